package app.dialog

import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import h0.f_2
import app.documentlist.DocumentUtils
import sc.CustomToast

class ShowRenameToastJob(
    private val activity: androidx.fragment.app.FragmentActivity,
    private val fragment: MoreDocumentReader,
    private val model: com.norvarex.documentreader.model.DocumentModel
) {
    fun run() {
        // When model.path is null, the type-colour argument is null instead of a colour.
        CustomToast.Companion.makeText(
            activity,
            fragment.getString(R.string.rename_success),
            R.drawable.ic_done_custom,
            R.font.nunito_regular,
            R.drawable.bg_toast_custom,
            f_2.b(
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
