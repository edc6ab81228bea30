/*
 * The pinned branch of PinDocumentJob, run on the More sheet's mainScope. It shows a done toast
 * whose text is the rename_success string, tinted by the document's type, then closes the sheet.
 */
package app.dialog

import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import androidx.core.content.res.ResourcesCompat
import app.documentlist.DocumentUtils
import toast.CustomToast

/**
 * Tells that the document is already pinned, then closes the More sheet.
 */
class ShowPinnedToastJob(
    private val activity: androidx.fragment.app.FragmentActivity,
    private val fragment: MoreDocumentDialog,
    private val model: com.norvarex.documentreader.model.DocumentModel
) {
    /**
     * The context is the activity, but the string comes from the fragment, and Fragment.getString
     * throws unless the fragment is still attached.
     */
    fun run() {
        // When model.path is null, the type-colour argument is null instead of a colour.
        CustomToast.makeText(
            activity,
            fragment.getString(R.string.rename_success),
            R.drawable.ic_done_custom,
            R.font.nunito_regular,
            R.drawable.bg_toast_custom,
            ResourcesCompat.getColor(
                activity.resources,
                R.color.white, null
            ),
            model.path?.let { DocumentUtils.getTypeColor(activity, it) },
            true
        )
            .show()
        // Dismisses only after show(), so the toast is already queued.
        fragment.dismiss()
    }
}
