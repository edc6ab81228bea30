/*
 * Maps DocumentListController callbacks onto which of the fragment's list, progress bar and empty
 * view is visible. It reads fragment.binding on every call, so callbacks must only arrive after
 * the binding is set.
 */
package app.recent

import android.view.View
import app.documentlist.DocumentListController

class ViewStateListener(private val fragment: RecentFragment) :
    DocumentListController.Listener {
    override fun onItemsLoaded() {
        fragment.binding.rcv.visibility = View.VISIBLE
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.emptyView.visibility = View.GONE
    }

    override fun onSelectionChanged() {
        fragment.binding.rcv.visibility = View.INVISIBLE
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.binding.emptyView.visibility = View.GONE
    }

    /**
     * Zero shows the empty view instead of the list. Any other count, negative included, shows the
     * list.
     */
    override fun onCountChanged(count: Int) {
        if (count == 0) {
            fragment.binding.rcv.visibility = View.INVISIBLE
            fragment.binding.progressBar.visibility = View.GONE
            fragment.binding.emptyView.visibility = View.VISIBLE
        } else {
            fragment.binding.rcv.visibility = View.VISIBLE
            fragment.binding.progressBar.visibility = View.GONE
            fragment.binding.emptyView.visibility = View.GONE
        }
    }
}
