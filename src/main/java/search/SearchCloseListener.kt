/*
 * Listens for the list screen's SearchView closing and clears the adapter's search through the
 * activity's controller by passing null.
 */
package search

import androidx.appcompat.widget.SearchView
import com.norvarex.documentreader.screen.ListDocumentActivity

/**
 * Closing the list screen's search shows the whole list again.
 */
class SearchCloseListener(private val activity: ListDocumentActivity) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        activity.controller().adapter.updateSearch(null)
        // false lets the SearchView collapse as usual.
        return false
    }
}
