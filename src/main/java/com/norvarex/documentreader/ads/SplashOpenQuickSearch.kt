/*
 * Launch screen for quick search. It starts ListDocumentActivity with action "tag_quick_search"
 * and a fixed "tag_open_type" value, and forwards none of its own extras. A stored flag,
 * defaulting from AdConfig, picks between the AOA and Full ad tags, and the screen logs
 * "open_from_quick_search".
 */
package com.norvarex.documentreader.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ads.BaseOpenAdActivity
import app.language.LocaleWrapper
import com.norvarex.documentreader.screen.ListDocumentActivity
import config.AdConfig
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import prefs.AdPrefs

class SplashOpenQuickSearch : BaseOpenAdActivity() {

    override fun buildLaunch(): Launch {
        val intent = Intent(this, ListDocumentActivity::class.java)
        // This fixed extra and the action are all the list screen receives from this path.
        intent.putExtra("tag_open_type", 1234)
        intent.action = "tag_quick_search"

        val defaultAOA = AdConfig.isAllowShowOpenFromSearch
        // AdPrefs must be initialised before its preferences are read for the tag choice.
        AdPrefs.init(this)
        // The stored "isAllowShowOpenFromSearch" flag overrides AdConfig.isAllowShowOpenFromSearch and picks
        // between the AOA and Full tags.
        val tag = if (AdPrefs.preferences.getBoolean("isAllowShowOpenFromSearch", defaultAOA
                )
        ) {
            "Office_AOA_OpenFileFromQuickSearch_240423"
        } else {
            "Office_Full_OpenFileFromQuicksearch_240423"
        }

        return Launch(tag, intent, R.color.colorBlack, getString(R.string.loading_app_ads))
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleWrapper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBaseApp().trackEvent("open_from_quick_search")
    }
}
