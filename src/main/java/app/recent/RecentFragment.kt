/*
 * Shows the recent-documents list, backed by a DocumentListController over
 * DocumentRepository.recentDocuments. While the view exists, the fragment is registered as a
 * repository listener. Each repository event is handled by launching on scope, which either
 * refreshes the controller or adds a document to it. showList hides the progress bar, shows the
 * list and refreshes it. It runs once when the view is created and again after each successful
 * load.
 */
package app.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.documentlist.DocumentListController
import app.documentlist.DocumentRepository
import com.norvarex.documentreader.model.DocumentModel
import databinding.RecentBinding
import kotlinx.coroutines.launch

class RecentFragment : ScopedFragment() {
    lateinit var binding: RecentBinding
    /**
     * Built on first use rather than at construction because it reads binding.rcv, so it must not
     * be touched before onCreateView sets binding. It stays null if the fragment has no activity
     * at that moment, which is why every use goes through ?.
     */
    private val adapter by lazy {
        activity?.let {
            DocumentListController(
                activity = it,
                documentList = DocumentRepository.recentDocuments,
                rcvDocument = binding.rcv,
                screenAd = "Office_native_home_centre_240423"
            )
        }
    }

    private val documentLoaderListener = object : DocumentRepository.DocumentListener {
        override fun onLoadedSuccess() {
            scope.launch {
                showList()
            }
        }

        override fun onFavoriteRemoved(documentModel: DocumentModel) {
            scope.launch {
                adapter?.addDocument(documentModel)
            }

        }

        override fun onFavoriteAdded(documentModel: DocumentModel) {
            scope.launch {
                adapter?.addDocument(documentModel)

            }
        }

        override fun onOpened(model: DocumentModel) {
            scope.launch {
                adapter?.refresh()

            }
        }

        override fun onDocumentRemoved(model: DocumentModel) {
            scope.launch {
                adapter?.refresh()
            }
        }

        override fun onItemReplaced(oldModel: DocumentModel, newModel: DocumentModel) {
            scope.launch {
                adapter?.refresh()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the add in onViewCreated, so the repository stops calling back into a
        // fragment whose views are gone.
        DocumentRepository.listeners.remove(documentLoaderListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DocumentRepository.listeners.add(documentLoaderListener)
        adapter?.listener = ViewStateListener(this)
        showList()

    }

    private fun showList() {
        binding.progressBar.visibility = View.GONE
        binding.rcv.visibility = View.VISIBLE
        adapter?.refresh()
    }

}
