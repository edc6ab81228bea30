/*
 * Pin action for the BottomMoreItemDialog sheet. It does inline, on the dialog's uiScope, what
 * PinDocumentJob does for the reader's More sheet through two helper jobs.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import app.documentlist.DocumentUtils
import com.norvarex.documentreader.model.DocumentModel
import androidx.core.content.res.ResourcesCompat
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import kotlinx.coroutines.launch
import toast.CustomToast

/**
 * Pinned state is read once, before launching. Unpinned documents get a home shortcut; pinned ones
 * only get a toast. The dialog is dismissed in both cases.
 */
fun pinDocument(
    activity: FragmentActivity, dialog: BottomMoreItemDialog, document: DocumentModel
) {
    val isPinned = DocumentUtils.isPinned(activity, document)
    if (!isPinned) {
        dialog.uiScope.launch {
            DocumentUtils.addHomeShortcut(
                activity, document
            )
            // Runs after the shortcut call in the same coroutine, so the sheet is still showing
            // while the shortcut is added.
            dialog.dismiss()
        }
    } else {
        dialog.uiScope.launch {
            // The text reuses the rename_success string, and a document with no path gets a null
            // type colour.
            val toast = CustomToast.makeText(activity,
                dialog.getString(R.string.rename_success),
                R.drawable.ic_done_custom,
                R.font.nunito_regular,
                R.drawable.bg_toast_custom,
                ResourcesCompat.getColor(activity.resources, R.color.white, null),
                document.path?.let { DocumentUtils.getTypeColor(activity, it) },
                true)
            toast.show()
            // Closing comes after show(), so the toast is already queued.
            dialog.dismiss()
        }
    }
}
