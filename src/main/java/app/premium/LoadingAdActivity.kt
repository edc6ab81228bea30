/*
 * Each subclass supplies a Launch in onCreate. With no ad tag the next screen starts at once.
 * Otherwise a timeout races the ad load, and goOn, guarded by isFinishRequested, makes sure the
 * intent starts at most once. Once the ad reports Show, the timeout no longer moves on, and any
 * later state other than Init, AdClick, Loaded or Show ends the wait.
 */
package app.premium

import analytics.BaseAppActivity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import callbacks.AdCallback
import config.AdConfig
import core.ads.enums.AdState
import core.ads.objects.MyAd
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

/**
 * A screen that shows its waiting text while the ad of its tag loads and shows, then starts the
 * intent of its [Launch] and finishes. No ad, a failed load or the wait running out goes on too.
 */
abstract class LoadingAdActivity : AppCompatActivity() {

    /**
     * The two-argument form has no ad tag and a black background, so a screen built with it never
     * waits for an ad.
     */
    class Launch(val adTag: String?, val intent: Intent, @ColorRes val bgColor: Int, val message: String) {
        constructor(intent: Intent, message: String) : this(null, intent, R.color.black, message)
    }

    /**
     * Set by goOn; every later call returns at once.
     */
    var isFinishRequested = false
    /**
     * Set once the ad is showing; after that the timeout does nothing.
     */
    var isExitShown = false
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var launch: Launch

    abstract fun buildLaunch(): Launch

    fun getBaseApp(): BaseAppActivity = application as BaseAppActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launch = buildLaunch()
        setContentView(TextView(this).apply {
            text = launch.message
            gravity = Gravity.CENTER
            setBackgroundResource(launch.bgColor)
            setTextColor(getColor(R.color.white))
        })
        val adTag = launch.adTag
        if (adTag == null) {
            goOn()
            return
        }
        // The timer starts before the load is requested, so slow loading counts against the wait
        // too.
        handler.postDelayed({ if (!isExitShown) goOn() }, AdConfig.timeOutOfWait)
        getBaseApp().currentActivity = this
        getBaseApp().adsManager.loadAd(adTag, null, object : AdCallback {
            override fun onAd(ad: MyAd) {
                when (ad.ad_state) {
                    // These states change nothing and keep the wait going.
                    AdState.Init, AdState.AdClick -> {}
                    // The same callback is handed to showAd, so the showing and closing states
                    // arrive here as well.
                    AdState.Loaded -> getBaseApp().adsManager.showAd(ad, null, this)
                    AdState.Show -> isExitShown = true
                    else -> goOn()
                }
            }
        })
    }

    private fun goOn() {
        // isFinishing also covers a finish started by anything else.
        if (isFinishRequested || isFinishing) {
            return
        }
        isFinishRequested = true
        // Drops the pending timeout so it can't call goOn again.
        handler.removeCallbacksAndMessages(null)
        startActivity(launch.intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the timeout so it can't start the next screen after this activity is gone.
        handler.removeCallbacksAndMessages(null)
    }
}
