/*
 * Handles the rename dialog's confirm button. It builds the new file name from the typed text plus
 * the old extension and checks that the name resolves as a path. It then renames the file on disk
 * and hands an updated copy of the model to RenameDocumentSuspendLambda on an IO coroutine. A
 * resolvable name closes the dialog. An empty, unchanged or unresolvable name leaves the dialog
 * open and shows a warning toast, and a document with no path does nothing at all.
 */
package app.dialog

import android.view.View
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.documentlist.DocumentUtils
import toast.CustomToast
import java.io.File
import java.io.IOException

class ConfirmRenameClickListener(private val dialog: RenameDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val document = dialog.documentModel
        val oldPath = document.path
        // A document with no path gets no rename and no toast.
        if (oldPath != null) {
            // Only the part after the last dot of this name is kept. A name with no dot yields an
            // empty extension, so typed "draft" becomes "draft.".
            val oldFile = File(oldPath)
            // The new name keeps the old file's extension. Typed "draft" with old extension "pdf"
            // gives "draft.pdf".
            val newName = StringBuilder().append(dialog.binding.editName.text).append('.')
                .append(oldFile.name.substringAfterLast('.', "")).toString()
            // Stays empty when the old file has no parent, so the check below then resolves
            // newName on its own.
            var directory = ""
            // An unchanged name takes the same path as an invalid one and ends in the failure
            // toast.
            if (dialog.binding.editName.text.isNotEmpty() && newName != document.name) {
                val parent = oldFile.parent
                if (parent != null) {
                    // The trailing separator lets directory + newName form a full path.
                    directory = StringBuilder(parent).append(File.separator).toString()
                }
                // The new name is only accepted if it forms a resolvable path
                var valid = false
                try {
                    // Only a thrown IOException matters here; the canonical path itself is
                    // discarded.
                    File(directory + newName).canonicalPath
                    valid = true
                } catch (e: IOException) {
                }
                if (valid) {
                    val parentPath = oldFile.parent
                    if (parentPath != null) {
                        // newFile sits in the same directory as oldFile, so renameTo only changes
                        // the name.
                        val newFile = File(StringBuilder(parentPath).append(File.separator).append(newName).toString())
                        // renameTo reports failure by returning false rather than throwing, and
                        // then no record is updated.
                        if (oldFile.renameTo(newFile)) {
                            // The record update runs on IO with a copy holding the new name and
                            // absolute path. oldPath is passed along with it.
                            val model = dialog.documentModel.copy()
                            model.name = newName
                            model.path = newFile.absolutePath

                            // This scope has its own job and is not tied to the dialog, so the
                            // dismiss that follows doesn't cancel the update.
                            CoroutineScope(Dispatchers.IO).launch { RenameDocumentSuspendLambda(dialog, model, oldPath).run() }
                        }
                    }
                    // The dialog closes whenever the name resolves, even if the parent is null and
                    // no rename happens.
                    dialog.dismiss()
                    // Returning here skips the failure toast below.
                    return
                }
            }
            // The failure toast needs an attached activity. It is tinted with the color for the
            // file's type.
            val activity = dialog.activity
            if (activity != null) {
                val message = activity.getString(R.string.rename_not_success)
                CustomToast.makeText(
                    activity, message, R.drawable.ic_warning_custom, R.font.nunito_regular,
                    R.drawable.bg_toast_custom, ResourcesCompat.getColor(activity.resources, R.color.white, null),
                    DocumentUtils.getTypeColor(activity, oldPath), true
                ).show()
            }
        }
    }
}
