/*
 * Maps DocumentListController callbacks onto the visibility of three views of the list activity:
 * rcv, the loading indicator and layoutNoContent. Each callback sets all three views, so exactly
 * one is VISIBLE afterwards, whatever earlier callbacks did.
 */
package com.norvarex.documentreader.screen

import android.view.View
import app.documentlist.DocumentListController

class ListViewStateListener(val activity: ListDocumentActivity) : DocumentListController.Listener {
    override fun onItemsLoaded() {
        // Loaded items show the list and hide both the loading and empty views.
        activity.binding.rcv.visibility = View.VISIBLE
        activity.binding.loading.visibility = View.GONE
        activity.binding.layoutNoContent.visibility = View.GONE
    }

    override fun onSelectionChanged() {
        // INVISIBLE rather than GONE, so the list keeps its layout space.
        activity.binding.rcv.visibility = View.INVISIBLE
        // The loading indicator stays shown until another callback resets the three views.
        activity.binding.loading.visibility = View.VISIBLE
        activity.binding.layoutNoContent.visibility = View.GONE
    }

    override fun onCountChanged(selectedCount: Int) {
        // Zero shows the empty view. Any other count shows the list.
        if (selectedCount == 0) {
            // For example, a count of 0 leaves rcv INVISIBLE rather than GONE and shows
            // layoutNoContent. A count of 3 takes the else branch and shows rcv.
            activity.binding.rcv.visibility = View.INVISIBLE
            activity.binding.loading.visibility = View.GONE
            activity.binding.layoutNoContent.visibility = View.VISIBLE
        } else {
            activity.binding.rcv.visibility = View.VISIBLE
            activity.binding.loading.visibility = View.GONE
            activity.binding.layoutNoContent.visibility = View.GONE
        }
    }
}
