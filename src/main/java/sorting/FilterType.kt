/*
 * Sort keys; renaming a constant orphans a previously saved choice.
 */
package sorting

/**
 * What a document list is sorted by; saved by name under "tag_filter_type".
 */
enum class FilterType {
    Name, Date, Size
}
