/*
 * Screen shown when the user comes back to the app from outside. It logs "back_from_out_app" and
 * offers a Launch to Home with a wait message. A countdown of AdConfig.timeOutOfWait closes the
 * screen on its own, unless a finish was already requested or the exit screen is showing. The
 * timer is cancelled in onDestroy so it cannot fire after the activity is gone.
 */
package com.norvarex.documentreader.ads

import analytics.BaseAppActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import app.language.LocaleWrapper
import app.premium.BackFromAdActivity
import com.norvarex.documentreader.screen.Home
import config.AdConfig
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

class BackFromDocumentReaderActivity : BackFromAdActivity() {

    /**
     * Assigned only in onCreate; onDestroy checks isInitialized before touching it.
     */
    private lateinit var exitTimer: CountDownTimer

    override fun buildLaunch(): Launch {
        return Launch(Intent(this, Home::class.java), getString(R.string.wait_moment))
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleWrapper.onAttach(base))
    }

    override fun onDestroy() {
        super.onDestroy()
        // If onCreate never reached the assignment, reading the lateinit field would throw, so the
        // method returns early instead.
        if (!::exitTimer.isInitialized) {
            return
        }
        exitTimer.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseAppActivity.instance.trackEvent("back_from_out_app")
        // It ticks every 500 ms, but the ticks do nothing; only onFinish acts once
        // timeOutOfWait runs out.
        exitTimer = object : CountDownTimer(AdConfig.timeOutOfWait, 500) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // These base-class flags stop a second finish, or a finish while the exit screen
                // is up.
                if (isFinishRequested || isExitShown) {
                    return
                }
                // The flag is raised before finish() so that other paths in the base class see the
                // request.
                isFinishRequested = true
                finish()
            }
        }.start()
    }
}
