/*
 * Shows the favorite documents in a list and keeps it current from DocumentRepository callbacks.
 * onViewCreated registers the listener in the repository's shared listener collection, hands the
 * adapter a FavoriteVisibilityListener and shows the list; onDestroyView unregisters it. Each
 * callback launches its adapter work in the main-dispatcher scope before touching the adapter. The
 * adapter is built lazily from the activity, the favorites collection and binding.rcv, so binding
 * must be inflated before its first access.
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

class FavoriteFragment : ScopedFragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, and
     * FavoriteVisibilityListener reads it too.
     */
    lateinit var binding: RecentBinding

    /**
     * Kept as one field so the exact instance added in onViewCreated can be removed in
     * onDestroyView.
     */
    private val documentLoaderListener = object : DocumentRepository.DocumentListener {
        override fun onOpened(documentModel: DocumentModel) {
            scope.launch {

            }
        }

        // Only newModel reaches the adapter; oldModel is not used here.
        override fun onItemReplaced(oldModel: DocumentModel, newModel: DocumentModel) {
            scope.launch {
                adapter?.addDocument(newModel)
            }
        }

        override fun onLoadedSuccess() {
            scope.launch {
                showList()
            }
        }

        // Removals trigger a full refresh instead of a targeted removal.
        override fun onDocumentRemoved(documentModel: DocumentModel) {
            scope.launch {
                adapter?.refresh()
            }
        }

        override fun onFavoriteAdded(documentModel: DocumentModel) {
            scope.launch {
                adapter?.addDocument(documentModel)
            }
        }

        override fun onFavoriteRemoved(documentModel: DocumentModel) {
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
        // Without this the repository would keep calling into a fragment whose binding belongs to
        // a destroyed view.
        DocumentRepository.listeners.remove(documentLoaderListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DocumentRepository.listeners.add(documentLoaderListener)
        adapter?.listener = FavoriteVisibilityListener(this)
        showList()
    }

    /**
     * Also called from onLoadedSuccess, so the progress bar is hidden once loading finishes.
     */
    fun showList() {
        binding.progressBar.visibility = View.GONE
        binding.rcv.visibility = View.VISIBLE
        adapter?.refresh()
    }

    /**
     * If activity is null at first access, lazy caches null and every adapter?. call becomes a
     * no-op.
     */
    private val adapter by lazy {
        activity?.let {
            DocumentListController(
                activity = it,
                DocumentRepository.favoriteDocuments,
                binding.rcv,
                screenAd = "Office_native_home_centre_240423"
            )
        }
    }
}
