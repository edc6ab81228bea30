/*
 * Handles a broadcast that carries a document path. It looks up the matching document in
 * DocumentRepository inside the home screen's ioScope, flags it as a shortcut and passes it to
 * markOpened. It then shows a confirmation toast through mainScope.
 */
package com.norvarex.documentreader.screen

import analytics.BaseAppActivity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.res.ResourcesCompat
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import app.documentlist.DocumentRepository
import app.documentlist.DocumentUtils
import kotlinx.coroutines.launch
import toast.CustomToast

class HomePinReceiver(val home: Home) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing tag_model_reader string extra returns at once, before any
        // tracking or coroutine launch.
        val path = intent?.getStringExtra("tag_model_reader") ?: return
        // The pin_success event is tracked before the lookup, so it is recorded even when no
        // document matches the path.
        BaseAppActivity.instance.trackEvent("pin_success")
        home.ioScope.launch {
            // Only the first document whose path equals the extra is used. If none matches,
            // nothing changes and no toast appears.
            val model = DocumentRepository.allDocuments.firstOrNull { it.path == path }
            if (model != null) {
                // The flag is set on the model before markOpened, so that call receives the model
                // with isShortCut already true.
                model.isShortCut = true
                DocumentRepository.markOpened(model)
                home.mainScope.launch {
                    CustomToast.makeText(
                        home, home.getString(R.string.rename_success),
                        R.drawable.ic_done_custom, R.font.nunito_regular, R.drawable.bg_toast_custom,
                        ResourcesCompat.getColor(home.resources, R.color.white, null), model.path?.let {
                            // The type colour is derived from the document path. A null path
                            // passes null instead.
                            DocumentUtils.getTypeColor(home, it)
                        }, true
                    ).show()
                }
            }
        }
    }
}
