package app.documents.adapter

import com.norvarex.documentreader.model.DocumentModel
import kotlinx.coroutines.launch

class AddItemJob(
    private val adapter: DocumentAdapter,
    private val model: DocumentModel,
    private val fromSearch: Boolean
) {
    /**
     * A path already shown only triggers a redraw. A path found only in the full list triggers a
     * refresh that keeps the filter when fromSearch is true. Unknown paths do nothing.
     */
    fun run() {
        val index1 = adapter.filteredDocuments.indexOfFirst { it.path == model.path }

        if (index1 > -1) {
            adapter.mainScope.launch {
                adapter.listener.onListChanged()
                adapter.notifyDataSetChanged()
            }
        } else {
            val index = adapter.documents.indexOfFirst {
                it.path == model.path
            }

            if (index > -1) {
                adapter.mainScope.launch {
                    adapter.refreshList(fromSearch)
                    adapter.listener.onListChanged()
                }
            }
        }
    }
}
