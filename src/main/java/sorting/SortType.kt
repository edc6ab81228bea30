/*
 * Sort directions; renaming a constant orphans a previously saved choice.
 */
package sorting

/**
 * The direction of a document list's sort; saved by name under "tag_sort_type".
 */
enum class SortType {
    Ascending, Descending
}
