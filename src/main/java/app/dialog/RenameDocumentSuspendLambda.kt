/*
 * Applies a finished rename. It copies the new model's fields onto the in-memory document that has
 * the dialog model's path. It then replaces that document's database row keyed by oldPath, tells
 * repository listeners, and shows the success toast on the main dispatcher. The memory and
 * database steps run on the calling thread.
 */
package app.dialog

import app.db.DatabaseHolder
import app.documentlist.DocumentRepository
import com.norvarex.documentreader.model.DocumentModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RenameDocumentSuspendLambda(
    private val dialog: RenameDialog,
    private val model: DocumentModel,
    private val oldPath: String
) {

    fun run() {
        val lastDocumentModel = dialog.documentModel
        // Cập nhật trong memory
        val oldModel = DocumentRepository.allDocuments.find { it.path == lastDocumentModel.path }

        // The existing object is updated in place, so anything holding a reference to it sees the
        // new values.
        oldModel?.apply {
            path = model.path
            this.name = model.name
            timeOpen = model.timeOpen
            size = model.size
            cachePath = model.cachePath
            thumbnail = model.thumbnail
            type = model.type
            isFavorite = model.isFavorite
            timeModified = model.timeModified
        }

        // Cập nhật trong database
        oldModel?.let { oldModel ->
            oldModel.path?.let {
                // The old path's row goes and the entry is stored under its new path.
                DatabaseHolder.db.documentDao().deleteByPath(oldPath)
                DatabaseHolder.db.documentDao().insertAll(oldModel)
            }
        }
        // Listeners are told even when no in-memory entry matched and the database was left
        // unchanged.
        DocumentRepository.listeners.forEach {
            it.onItemReplaced(lastDocumentModel, model)
        }

        // Callback khi đổi tên xong
        CoroutineScope(Dispatchers.Main).launch {
            ShowRenameToastSuspendLambda(dialog, oldPath).run()
        }

    }
}
