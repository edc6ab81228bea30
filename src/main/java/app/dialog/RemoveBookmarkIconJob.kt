/*
 * Sets the dialog binding's ivBookmark image to the bookmark_remove drawable when run() is called,
 * loading it through the given view's resources and the dialog context's theme.
 */
package app.dialog

import android.view.View
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import androidx.core.content.res.ResourcesCompat

class RemoveBookmarkIconJob(private val fragment: MoreDocumentDialog, private val view: View) {
    fun run() {
        fragment.binding.ivBookmark.setImageDrawable(
            ResourcesCompat.getDrawable(
                view.resources,
                R.drawable.bookmark_remove,
                fragment.context?.theme
            )
        )
    }
}
