/*
 * Splash screen. It sends first-time users to language selection and everyone else to Home. It
 * sets BaseAppActivity.isStarted for as long as it is alive. On a first launch it also preloads
 * the native ad for the language screen and logs a first-open event. Both buildLaunch and onCreate
 * read IS_FIRST_TIME_LAUNCH, which defaults to true, but neither one writes it.
 */
package com.norvarex.documentreader.ads

import analytics.BaseAppActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.language.LocaleWrapper
import app.premium.SplashLoadingActivity
import com.norvarex.documentreader.screen.Home
import com.norvarex.documentreader.screen.ImplementSelectLanguageActivity
import core.ads.objects.MyAd
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

class SplashActivity : SplashLoadingActivity() {

    override fun buildLaunch(): Launch {
        var intent = Intent(this, Home::class.java)
        val isFirstTimeLaunch = getSharedPreferences("TAG_PREFERENCES", Context.MODE_PRIVATE).getBoolean("IS_FIRST_TIME_LAUNCH", true)
        // A missing key counts as a first launch, so a fresh install goes to
        // ImplementSelectLanguageActivity with EXTRA_IS_FROM_SPLASH set to true.
        if (isFirstTimeLaunch) {
            intent = Intent(this, ImplementSelectLanguageActivity::class.java)
            intent.putExtra("EXTRA_IS_FROM_SPLASH", true)
        }
        return Launch(
            intent,
            getString(R.string.loading_app_ads)
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base class already sees the flag during its own setup;
        // onDestroy clears it.
        BaseAppActivity.isStarted = true
        super.onCreate(savedInstanceState)
        val isFirstTimeLaunch = getSharedPreferences("TAG_PREFERENCES", Context.MODE_PRIVATE).getBoolean("IS_FIRST_TIME_LAUNCH", true)
        if (isFirstTimeLaunch) {
            // currentActivity is set before loadAd. The ad is requested with a null second
            // argument and an empty callback.
            getBaseApp().currentActivity = this
            getBaseApp().adsManager.loadAd("Office_native_selectlanguage_bottom_240423", null) { }
            getBaseApp().trackEvent("fist_open_custom")
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleWrapper.onAttach(base))
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseAppActivity.isStarted = false
    }

    companion object {
        var interstitialAd: MyAd? = null
    }
}
