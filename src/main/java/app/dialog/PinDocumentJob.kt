/*
 * Entry point of the More sheet's pin action: it reads the pinned state once on the calling
 * thread, then launches AddHomeShortcutJob or ShowPinnedToastJob on the sheet's mainScope.
 */
package app.dialog

import kotlinx.coroutines.launch
import app.documentlist.DocumentUtils

/**
 * Pin action of the reader's More sheet.
 */
class PinDocumentJob(
    private val activity: androidx.fragment.app.FragmentActivity,
    private val fragment: MoreDocumentDialog,
    private val model: com.norvarex.documentreader.model.DocumentModel
) {
    fun run() {
        // An unpinned model gets a home shortcut; a pinned one only gets the rename-success toast.
        // Both paths then dismiss the sheet.
        val pinned = DocumentUtils.isPinned(activity, model)
        if (!pinned) {
            // Each job dismisses the sheet itself, so nothing here runs after the launch.
            fragment.mainScope.launch {
                AddHomeShortcutJob(activity, fragment, model).run()
            }
        } else {
            fragment.mainScope.launch {
                ShowPinnedToastJob(activity, fragment, model).run()
            }
        }
    }
}
