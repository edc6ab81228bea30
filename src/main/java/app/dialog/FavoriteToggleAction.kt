/*
 * Flips the favorite state of the dialog's document: when model.isFavorite is true it calls
 * DocumentRepository.removeFavorite, otherwise addFavorite, and then shows a CustomToast for the
 * new state. Both branches build the same toast except for the text and icon, and both color it
 * with the document type color taken from the path.
 */
package app.dialog

import androidx.core.content.res.ResourcesCompat
import app.documentlist.DocumentRepository
import app.documentlist.DocumentUtils
import toast.CustomToast
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads the document through dialog.model and the host through dialog.activity, so the dialog must
 * still hold its model when run is called.
 */
class FavoriteToggleAction(private val dialog: MoreDocumentDialog) {

    fun run() {
        // isFavorite is read once, before the change, so it picks the branch and not the state the
        // toast reports.
        if (dialog.model.isFavorite) {
            DocumentRepository.removeFavorite(dialog.model)

            // The repository call above has already run on the caller's thread; only the toast is
            // handed to a new scope on Dispatchers.Main.
            CoroutineScope(Dispatchers.Main).launch {
                // If the dialog is no longer attached, activity is null and no toast appears,
                // though the favorite change has already been made.
                dialog.activity?.apply {
                    CustomToast.makeText(
                        this,
                        getString(R.string.unbookmarked),
                        R.drawable.bookmark_remove,
                        R.font.nunito_regular,
                        R.drawable.bg_toast_custom,
                        ResourcesCompat.getColor(resources, R.color.white, null),
                        dialog.model.path?.let { path ->
                            DocumentUtils.getTypeColor(this, path)
                        },
                        true
                    ).show()
                }
            }
        } else {
            // The add branch mirrors the remove branch and differs only in the repository call,
            // string and drawable.
            DocumentRepository.addFavorite(dialog.model)

            CoroutineScope(Dispatchers.Main).launch {
                dialog.activity?.apply {
                    CustomToast.makeText(
                        this,
                        getString(R.string.bookmarked),
                        R.drawable.bookmark_added,
                        R.font.nunito_regular,
                        R.drawable.bg_toast_custom,
                        ResourcesCompat.getColor(resources, R.color.white, null),
                        dialog.model.path?.let { path ->
                            DocumentUtils.getTypeColor(this, path)
                        },
                        true
                    ).show()
                }
            }
        }
    }
}
