package app.documents.adapter

import kotlinx.coroutines.launch
import sorting.SortType

fun ResortCoroutine(adapter: DocumentAdapter) {
    // Stays true until the main-thread refresh below finishes.
    adapter.isSearching = true
    val documents = adapter.filteredDocuments
    try {
        // Every sort field other than the second and third sorts by modification time
        when (adapter.sortField.ordinal) {
            1 -> {
                if (documents.size > 1) documents.sortWith(NameComparator())
            }
            2 -> {
                if (documents.size > 1) documents.sortWith(SizeComparator())
            }
            else -> {
                if (documents.size > 1) documents.sortWith(ModifiedTimeComparator())
            }
        }
    } catch (e: Exception) {
        // A failed sort is only logged; reversing and refreshing still run.
        e.printStackTrace()
    }
    // Descending reverses the ascending sort in place.
    if (adapter.sortOrder == SortType.Descending)
        documents.reverse()
    adapter.mainScope.launch {
        adapter.notifyDataSetChanged()
        adapter.listener.update()
        adapter.isSearching = false
    }
}
