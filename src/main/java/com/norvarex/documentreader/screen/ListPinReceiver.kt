/*
 * Handles the same pin broadcast for the document list screen. The path extra is matched against
 * DocumentRepository.allDocuments in listActivity.ioScope, and the match is flagged as a shortcut
 * and passed to markOpened. A confirmation toast is then shown through mainScope. Unlike the home
 * receiver, no analytics event is tracked.
 */
package com.norvarex.documentreader.screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.res.ResourcesCompat
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import app.documentlist.DocumentRepository
import app.documentlist.DocumentUtils
import kotlinx.coroutines.launch
import toast.CustomToast

class ListPinReceiver(val listActivity: ListDocumentActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing tag_model_reader extra ends handling here.
        val path = intent?.getStringExtra("tag_model_reader") ?: return

        listActivity.ioScope.launch {
            // The first document with an equal path wins. With no match, the coroutine ends
            // without any change or toast.
            val model = DocumentRepository.allDocuments.firstOrNull { it.path == path }
            if (model != null) {
                // The shortcut flag is set before markOpened, so the model passed there already
                // carries it.
                model.isShortCut = true
                DocumentRepository.markOpened(model)
                listActivity.mainScope.launch {
                    // The arguments are the message, icon, font, background, white text colour, a
                    // path-derived type colour (null when path is null) and true.
                    CustomToast.makeText(
                        listActivity,
                        listActivity.getString(R.string.rename_success),
                        R.drawable.ic_done_custom,
                        R.font.nunito_regular,
                        R.drawable.bg_toast_custom,
                        ResourcesCompat.getColor(listActivity.resources, R.color.white, null),
                        model.path?.let { DocumentUtils.getTypeColor(listActivity, it) },
                        true
                    ).show()
                }
            }
        }
    }
}
