/*
 * Loading-ad screen in front of DocumentReaderActivity. It copies the caller's extras onto the
 * reader intent so the reader gets the same data, and it shows an ad tag, a black background and
 * the loading text. It logs "open_file_ads" once on creation.
 */
package com.norvarex.documentreader.ads

import analytics.BaseAppActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.language.LocaleWrapper
import app.premium.LoadingAdActivity
import com.norvarex.documentreader.screen.DocumentReaderActivity
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

class GoToOpenFileActivity : LoadingAdActivity() {



    override fun buildLaunch(): Launch {
        val intent = Intent(this, DocumentReaderActivity::class.java)

        // Without this copy, the reader would start without the data that the caller passed in.
        if (this.intent.extras != null) {
            intent.putExtras(this.intent.extras!!)
        }

        return Launch("Office_Full_OpenFile_240423", intent, R.color.black, getString(R.string.loading_content_ads))
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleWrapper.onAttach(base))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged after super.onCreate, so the base-class setup has already run.
        BaseAppActivity.instance.trackEvent("open_file_ads")
    }


}
