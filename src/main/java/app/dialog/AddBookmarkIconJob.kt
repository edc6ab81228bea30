package app.dialog

import android.view.View
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import h0.f_2

class AddBookmarkIconJob(private val fragment: MoreDocumentReader, private val view: View) {
    fun run() {
        // Shows the added-bookmark icon; a detached fragment passes a null theme.
        fragment.binding.imgBookmark.setImageDrawable(
            f_2.a_2.a(
                view.resources,
                R.drawable.bookmark_added,
                fragment.context?.theme
            )
        )
    }
}
