package app.dialog

import kotlinx.coroutines.launch
import app.documentlist.DocumentUtils

class RenameDocumentJob(
    private val activity: androidx.fragment.app.FragmentActivity,
    private val fragment: MoreDocumentReader,
    private val model: com.norvarex.documentreader.model.DocumentModel
) {
    fun run() {
        // An unpinned model gets a home shortcut; a pinned one only gets the rename-success toast.
        // Both paths then dismiss the sheet.
        val pinned = DocumentUtils.isPinned(activity, model)
        if (!pinned) {
            fragment.mainScope.launch {
                MoveDocumentJob(activity, fragment, model).run()
            }
        } else {
            fragment.mainScope.launch {
                ShowRenameToastJob(activity, fragment, model).run()
            }
        }
    }
}
