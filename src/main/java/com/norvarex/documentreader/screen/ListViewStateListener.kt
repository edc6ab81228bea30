package com.norvarex.documentreader.screen

import android.view.View
import app.documentlist.DocumentListController

/**
 * Each callback leaves exactly one of the loading, empty and list views visible.
 */
class ListViewStateListener(val activity: ListDocumentActivity) : DocumentListController.Listener {
    override fun onItemsLoaded() {
        activity.binding.loadingView.visibility = View.VISIBLE
        activity.binding.emptyView.visibility = View.GONE
        activity.binding.listView.visibility = View.GONE
    }

    override fun onSelectionChanged() {
        // INVISIBLE rather than GONE, so the loading view keeps its layout space.
        activity.binding.loadingView.visibility = View.INVISIBLE
        activity.binding.emptyView.visibility = View.VISIBLE
        activity.binding.listView.visibility = View.GONE
    }

    override fun onCountChanged(selectedCount: Int) {
        // Zero shows the list. Any other count hides it behind the loading view.
        if (selectedCount == 0) {
            activity.binding.loadingView.visibility = View.INVISIBLE
            activity.binding.emptyView.visibility = View.GONE
            activity.binding.listView.visibility = View.VISIBLE
        } else {
            activity.binding.loadingView.visibility = View.VISIBLE
            activity.binding.emptyView.visibility = View.GONE
            activity.binding.listView.visibility = View.GONE
        }
    }
}
