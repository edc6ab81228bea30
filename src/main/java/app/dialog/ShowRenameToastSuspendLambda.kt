/*
 * Shows the rename success toast with a check icon, white text and an accent color derived from
 * the path, but only while the dialog is still attached to an activity.
 */
package app.dialog

import app.documentlist.DocumentUtils
import toast.CustomToast
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import androidx.core.content.res.ResourcesCompat

internal class ShowRenameToastSuspendLambda(private val dialog: RenameDialog, private val path: String) {

    fun run() {
        val activity = dialog.activity
        // If the dialog is already detached, no toast is shown and nothing is reported.
        if (activity != null) {
            // The accent color comes from the path's extension, which the rename keeps.
            CustomToast.makeText(
                activity,
                activity.getString(R.string.rename_success),
                R.drawable.ic_done_custom,
                R.font.nunito_regular,
                R.drawable.bg_toast_custom,
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.white,
                    null
                ),
                DocumentUtils.getTypeColor(activity, path), true
            ).show()
        }
    }
}
