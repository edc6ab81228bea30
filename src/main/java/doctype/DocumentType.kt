/*
 * Five document kinds; renaming a constant breaks rows already stored under its old name.
 */
package doctype

/**
 * The kind of a document. The constant names are stored in the documents table.
 */
enum class DocumentType {
    WORD, POWERPOINT, EXCEL, PDF, TXT
}
