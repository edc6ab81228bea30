/*
 * Loading-ad screen that leads to ListDocumentActivity. It forwards every extra it received and
 * passes an ad tag, a black background and the loading text.
 */
package com.norvarex.documentreader.ads

import android.content.Context
import android.content.Intent
import app.language.LocaleWrapper
import app.premium.LoadingAdActivity
import com.norvarex.documentreader.screen.ListDocumentActivity
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

class GoToDocument : LoadingAdActivity() {

    override fun buildLaunch(): Launch {
        val intent = Intent(this, ListDocumentActivity::class.java)

        // Extras are copied only when present, which keeps the !! from failing on an intent that
        // has no extras.
        if (this.intent.extras != null) {
            intent.putExtras(this.intent.extras!!)
        }

        return Launch("Office_full_MainGoToListFile_240423", intent, R.color.black, getString(R.string.loading_content_ads))
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleWrapper.onAttach(base))
    }

}
