/*
 * The unpinned branch of PinDocumentJob: run on the sheet's mainScope, it adds a home shortcut for
 * the model and then closes the More sheet.
 */
package app.dialog

import app.documentlist.DocumentUtils

class AddHomeShortcutJob(
    private val activity: androidx.fragment.app.FragmentActivity,
    private val fragment: MoreDocumentDialog,
    private val model: com.norvarex.documentreader.model.DocumentModel
) {
    fun run() {
        // The shortcut is added before dismiss, while the sheet is still showing.
        DocumentUtils.addHomeShortcut(activity, model)
        fragment.dismiss()
    }
}
