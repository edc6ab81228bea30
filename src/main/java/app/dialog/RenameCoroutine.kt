package app.dialog

import androidx.core.content.res.ResourcesCompat
import app.documentlist.DocumentRepository
import app.documentlist.DocumentUtils
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.CustomToast

/**
 * Removes the dialog's document from all eight repository lists, notifies every listener, then
 * shows a success toast.
 */
class RenameCoroutine(private val fragment: SureDialog, private val newName: String) {
    fun run() {
        val documentModel = fragment.documentModel
        DocumentRepository.removeFromList(DocumentRepository.sixthDocuments, documentModel)
        DocumentRepository.removeFromList(DocumentRepository.seventhDocuments, documentModel)
        DocumentRepository.removeFromList(DocumentRepository.eighthDocuments, documentModel)
        DocumentRepository.removeFromList(DocumentRepository.fourthDocuments, documentModel)
        DocumentRepository.removeFromList(DocumentRepository.thirdDocuments, documentModel)
        DocumentRepository.removeFromList(DocumentRepository.fifthDocuments, documentModel)
        DocumentRepository.removeFromList(DocumentRepository.secondDocuments, documentModel)
        DocumentRepository.removeFromList(DocumentRepository.firstDocuments, documentModel)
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
                    DocumentUtils.getTypeColor(context, newName),
                    true
                ).show()
            }
        }
    }
}
