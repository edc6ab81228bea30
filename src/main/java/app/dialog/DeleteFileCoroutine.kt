/*
 * Runs after a file is deleted: it scrubs the model from the in-memory lists and the row from the
 * database, tells every listener, then shows a toast. Everything up to the listeners runs on
 * whatever thread calls run(), including the Room query, which Room refuses on the main thread
 * unless that is allowed. The toast scope has its own job and is not tied to the fragment, so it
 * runs even once the dialog is gone.
 */
package app.dialog

import androidx.core.content.res.ResourcesCompat
import app.db.DatabaseHolder
import app.documentlist.DocumentRepository
import app.documentlist.DocumentUtils
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.CustomToast

/**
 * Removes the dialog's document from all eight repository lists, notifies every listener, then
 * shows a success toast. Follow-up of a deleted file, whose database row goes too.
 */
class DeleteFileCoroutine(private val fragment: SureDialog, private val path: String) {
    fun run() {
        // The lists are matched by the dialog's model, but the database row is matched by the path
        // passed to the constructor.
        val documentModel = fragment.documentModel
        DocumentRepository.removeFromList(DocumentRepository.allDocuments, documentModel)
        DocumentRepository.removeFromList(DocumentRepository.recentDocuments, documentModel)
        DocumentRepository.removeFromList(DocumentRepository.favoriteDocuments, documentModel)
        DocumentRepository.removeFromList(DocumentRepository.powerPointFiles, documentModel)
        DocumentRepository.removeFromList(DocumentRepository.wordFiles, documentModel)
        DocumentRepository.removeFromList(DocumentRepository.excelFiles, documentModel)
        DocumentRepository.removeFromList(DocumentRepository.pdfFiles, documentModel)
        DocumentRepository.removeFromList(DocumentRepository.txtFiles, documentModel)
        // Removes every row with this path, before any listener is told.
        DatabaseHolder.db.documentDao().deleteByPath(path)
        // Listeners are called only after every list has dropped the document, so none of them
        // sees it half removed.
        for (listener in DocumentRepository.listeners) {
            listener.onDocumentRemoved(documentModel)
        }
        // The toast is launched on the main dispatcher because it touches views, whatever thread
        // run() was called on.
        CoroutineScope(Dispatchers.Main).launch {
            // A detached fragment has no activity, so the toast is skipped.
            fragment.activity?.let { context ->
                CustomToast.makeText(
                    context,
                    context.getString(R.string.rename_success),
                    R.drawable.ic_delete,
                    R.font.nunito_regular,
                    R.drawable.bg_toast_custom,
                    ResourcesCompat.getColor(context.resources, R.color.white, null),
                    DocumentUtils.getTypeColor(context, path),
                    true
                ).show()
            }
        }
    }
}
