/*
 * Launch screen for a pinned shortcut. It forwards the shortcut's data URI and its
 * "tag_model_reader" extra to DocumentReaderActivity under action "action_open_from_short_cut". A
 * stored flag, defaulting from AdConfig, picks between the AOA and Full ad tags, and the screen
 * logs "open_from_pined".
 */
package com.norvarex.documentreader.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import config.AdConfig
import prefs.AdPrefs
import app.language.LocaleWrapper
import app.ads.BaseOpenAdActivity
import com.norvarex.documentreader.screen.DocumentReaderActivity
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

class SplashOpenPinedActivity : BaseOpenAdActivity() {

    override fun buildLaunch(): Launch {
        val intent = Intent(this, DocumentReaderActivity::class.java)
        // Data and the reader extra are copied as they are. A missing extra arrives in the reader
        // as null.
        intent.data = this.intent.data
        intent.action = "action_open_from_short_cut"
        intent.putExtra("tag_model_reader", this.intent.getStringExtra("tag_model_reader"))

        val defaultAOA = AdConfig.isAllowShowOpenFromPin
        // Initialised here, before the preferences lookup that picks the ad tag.
        AdPrefs.init(this)
        // The stored "isAllowShowOpenFromPin" flag overrides AdConfig.isAllowShowOpenFromPin and picks between
        // the AOA and Full tags.
        val tag = if (AdPrefs.preferences.getBoolean("isAllowShowOpenFromPin", defaultAOA)
        ) {
            "Office_AOA_OpenFileFromPin_240423"
        } else {
            "Office_Full_OpenFileFromPin_240423"
        }

        return Launch(tag, intent, R.color.colorBlack, getString(R.string.loading_app_ads))
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleWrapper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBaseApp().trackEvent("open_from_pined")
    }
}
