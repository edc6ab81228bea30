/*
 * Reacts to a broadcast without reading the intent, acting on the document currently held by
 * DocumentReaderActivity. It flags that documentModel as a shortcut, passes it to markOpened
 * inside ioScope and shows a confirmation toast through mainScope. When documentModel is null,
 * only an empty coroutine is launched.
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

class ShortcutReceiver(val activity: DocumentReaderActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The flag is set immediately on receive, outside the coroutine. The ?. makes this do
        // nothing when documentModel is null.
        activity.documentModel?.isShortCut = true
        activity.ioScope.launch {
            // documentModel is read a second time here, inside the coroutine, rather than being
            // captured before launch.
            activity.documentModel?.let { model ->
                DocumentRepository.markOpened(model)
                activity.mainScope.launch {
                    CustomToast.makeText(
                        activity, activity.getString(R.string.rename_success),
                        R.drawable.ic_done_custom, R.font.nunito_regular, R.drawable.bg_toast_custom,
                        ResourcesCompat.getColor(activity.resources, R.color.white, null), model.path?.let {
                            // The type colour is computed only for a non-null path. Otherwise null
                            // is passed.
                            DocumentUtils.getTypeColor(
                                activity,
                                it
                            )
                        },
                      true
                    ).show()
                }
            }

        }
    }
}
