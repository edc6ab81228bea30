/*
 * Exit-ad screen that uses the locale-wrapped context. It builds an ExitAdDialog with the wait
 * text, logs "exit_activity" on creation and closes itself once the ad is dismissed.
 */
package com.norvarex.documentreader.ads

import android.content.Context
import android.os.Bundle
import analytics.BaseAppActivity
import app.ads.ExitAdDialog
import app.language.LocaleWrapper
import app.premium.ExitAdActivity
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

class InterstitalExitActivity : ExitAdActivity() {
    /**
     * Closing the ad ends this screen, so control returns to whatever started it.
     */
    override fun onAdClosed() {
        finish()
    }

    override fun createExitDialog(): ExitAdDialog {
        return ExitAdDialog(this, getString(R.string.wait_moment))
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleWrapper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseAppActivity.instance.trackEvent("exit_activity")
    }
}
