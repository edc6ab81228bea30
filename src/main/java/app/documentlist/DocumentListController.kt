/*
 * Wires a document list to a recycler view. It builds the adapter with a DocumentItemListener that
 * points back at this controller, restores the saved sort and filter, starts a reload and preloads
 * the screen's native ad. Later calls push their work to the adapter and report the item count
 * through the optional Listener. Sort state is restored only when isManageScreen is true.
 */
package app.documentlist

import analytics.BaseAppActivity
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.documents.adapter.DocumentAdapter
import helper.AdHelper
import com.norvarex.documentreader.model.DocumentModel
import com.norvarex.documentreader.utils.CustomRecyclerView
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import kotlinx.coroutines.launch
import prefs.AdPrefs
import sorting.FilterType
import sorting.SortType

/**
 * Binds a document list to the given recycler view and reports loading, selection and count
 * changes through listener. tintColorRes is the list's colour resource.
 */
class DocumentListController(
    activity: FragmentActivity,
    documentList: ArrayList<DocumentModel>,
    rcvDocument: CustomRecyclerView,
    isManageScreen: Boolean = false,
    tintColorRes: Int = R.color.colorAccent,
    screenAd: String = "Office_native_listfile_top_240423",
) {

    val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Copied from isManageScreen; it gates restoreSortState and is passed on to
     * adapter.updateDocument.
     */
    private val sortEnabled: Boolean
    val activity: Activity
    /**
     * Counts item opens through DocumentItemListener; its remainder against AdConfig.countClickOpen
     * picks the open route.
     */
    var clickCount: Long = 0
    val adapter: DocumentAdapter
    var adHelper: AdHelper? = null
    /**
     * Null until a caller assigns it, so the onSelectionChanged call that restoreSortState makes
     * during init reaches no listener.
     */
    var listener: Listener? = null
    interface Listener {
        fun onItemsLoaded()
        fun onSelectionChanged()
        fun onCountChanged(count: Int)
    }


    init {
        this.sortEnabled = isManageScreen
        this.activity = activity
        // activity is assigned on the line above, so the item listener can read it from its first
        // callback.
        val itemListener = DocumentItemListener(this, rcvDocument)
        adapter = DocumentAdapter(
            documentList,
            itemListener,
            activity,
            tintColorRes,
            screenAd,
        )
        rcvDocument.setAdapter(adapter)
        rcvDocument.setLayoutManager(LinearLayoutManager(activity))


        restoreSortState()

        // Native ad for this screen
        BaseAppActivity.getInstance().currentActivity = activity
        BaseAppActivity.getInstance().adsManager.preloadNativeAd(screenAd)
    }

    fun restoreSortState() {
        if (!sortEnabled) return
        listener?.onSelectionChanged()

        // A missing name fails at !! and an unknown one at valueOf; both are caught and keep the
        // adapter's current value, and the filter below works the same way.
        val sortTypeName = AdPrefs.getString(activity, "tag_sort_type")
        adapter.sortOrder =
            try {
                SortType.valueOf(sortTypeName!!)
            } catch (e: Exception) {
                adapter.sortOrder
            }

        val filterName = AdPrefs.getString(activity, "tag_filter_type")
        adapter.sortField =
            try {
                FilterType.valueOf(filterName!!)
            } catch (e: Exception) {
                adapter.sortField
            }

        // The reload runs on the adapter's IO scope, so this method returns before the reordered
        // list is ready.
        adapter.ioScope.launch { adapter.reloadDocuments() }
    }

    /**
     * Shows the repository's list again; a sorted list is sorted anew.
     */
    fun refresh() {
        adapter.refreshList(false)
        restoreSortState()
        notifyCountChanged()
    }

    fun addDocument(documentModelNew: DocumentModel) {
        adapter.ioScope.launch {
            adapter.updateDocument(documentModelNew, sortEnabled)
        }
        // The count is read at once, without waiting for the launched update.
        notifyCountChanged()
    }

    fun notifyCountChanged() {
        listener?.onCountChanged(adapter.getItemCount())
    }

}
