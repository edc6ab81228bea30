package app.documents.adapter

import com.norvarex.documentreader.model.DocumentModel
import kotlinx.coroutines.launch

fun UpdateCoroutine(adapter: DocumentAdapter, model: DocumentModel, isAdd: Boolean) {
    val filtered = adapter.filteredDocuments.indexOfFirst {
        it.path == model.path
    }
    adapter.mainScope.launch {
        // Present in the filtered list: redraw its row; otherwise refresh the list with isAdd.
        if (filtered > -1) {
            adapter.notifyItemChanged(filtered)
        } else {
            adapter.refreshList(isAdd)
        }
    }
}
