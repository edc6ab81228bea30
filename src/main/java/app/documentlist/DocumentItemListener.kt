/*
 * Turns adapter callbacks from a document list into actions on its DocumentListController. Search
 * start and end are passed to the controller's listener and refresh the shown count. An item tap
 * opens the document in one of two activities, chosen by a click count kept on the controller. The
 * more button opens a bottom sheet for that document.
 */
package app.documentlist

import analytics.BaseAppActivity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BottomMoreItemDialog
import app.documents.adapter.DocumentAdapter
import com.norvarex.documentreader.ads.GoToOpenFileActivity
import com.norvarex.documentreader.model.DocumentModel
import com.norvarex.documentreader.screen.DocumentReaderActivity
import com.norvarex.documentreader.utils.CustomRecyclerView
import config.AdConfig

class DocumentItemListener(
        private val controller: DocumentListController,
        recyclerView: CustomRecyclerView,
) : DocumentAdapter.DocumentActionListener {

    private val recyclerView: RecyclerView = recyclerView

    override fun onSearchStarted() {
        controller.listener?.onSelectionChanged()
    }

    override fun onSearchEnded() {
        controller.listener?.onItemsLoaded()
        // Replays the list's layout animation on its next layout, once the search results are in.
        recyclerView.scheduleLayoutAnimation()
        controller.notifyCountChanged()
    }

    override fun onListChanged() {
        controller.notifyCountChanged()
    }

    override fun onItemSelected(documentModel: DocumentModel) {
        BaseAppActivity.getInstance().trackEvent("onItem_click")
        controller.clickCount++
        val remainder: Long = controller.clickCount % AdConfig.countClickOpen
        // Example: with AdConfig.countClickOpen at 3, clicks 3, 6 and 9 route through
        // GoToOpenFileActivity and all other clicks open DocumentReaderActivity directly; both
        // routes pass the model under tag_model_reader.
        if (remainder == 0L) {
            val intent = Intent(controller.activity, GoToOpenFileActivity::class.java)
            intent.putExtra("tag_model_reader", documentModel)
            controller.activity.startActivity(intent)
        } else {
            val intent = Intent(controller.activity, DocumentReaderActivity::class.java)
            intent.putExtra("tag_model_reader", documentModel)
            controller.activity.startActivity(intent)
        }
    }

    override fun onItemMoreClicked(documentModel: DocumentModel) {
        BaseAppActivity.getInstance().trackEvent("onMenuItem_click")
        // The controller stores the FragmentActivity it was built with, so this returns early only
        // for an activity of some other type.
        val activity = controller.activity as? FragmentActivity ?: return
        BottomMoreItemDialog(documentModel).show(
                activity.supportFragmentManager,
                BottomMoreItemDialog::class.simpleName,
        )
    }

}
