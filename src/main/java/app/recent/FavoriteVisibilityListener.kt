/*
 * Maps DocumentListController list events onto FavoriteFragment's views. It holds the fragment and
 * reads its binding on every callback, so events must only arrive after onCreateView.
 */
package app.recent

import android.view.View
import app.documentlist.DocumentListController

/**
 * Sets rcv, progressBar and emptyView so that exactly one is shown for each list state.
 */
class FavoriteVisibilityListener(private val fragment: FavoriteFragment) :
    DocumentListController.Listener {
    override fun onItemsLoaded() {
        fragment.binding.rcv.visibility = View.VISIBLE
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.emptyView.visibility = View.GONE
    }

    override fun onSelectionChanged() {
        // INVISIBLE rather than GONE keeps the list's layout space while the progress bar shows.
        fragment.binding.rcv.visibility = View.INVISIBLE
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.binding.emptyView.visibility = View.GONE
    }

    override fun onCountChanged(itemCount: Int) {
        // Zero items shows emptyView; any other count, such as 3, shows rcv.
        if (itemCount == 0) {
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
