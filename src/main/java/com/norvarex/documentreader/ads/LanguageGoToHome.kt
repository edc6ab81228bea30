/*
 * Loading-ad screen shown after language selection. It leads to Home with its own ad tag, a black
 * background and the app-loading text.
 */
package com.norvarex.documentreader.ads

import android.content.Context
import android.content.Intent
import app.language.LocaleWrapper
import app.premium.LoadingAdActivity
import com.norvarex.documentreader.screen.Home
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

class LanguageGoToHome : LoadingAdActivity() {
    override fun buildLaunch(): Launch {
        // Unlike GoToDocument, no incoming extras are forwarded to Home.
        val intent = Intent(this, Home::class.java)
        return Launch("Office_full_languagegotohome_240423", intent, R.color.black, getString(R.string.loading_app_ads))
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleWrapper.onAttach(base))
    }
}
