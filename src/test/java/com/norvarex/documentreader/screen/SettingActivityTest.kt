/*
 * Exercises the settings screen and the screens it leads to (language, policy page, rating, more
 * apps, purchase and feedback), starting from a Home built in setUp. A local HttpServer serves
 * files under stubs/server, and AdConfig.urlRoot is pointed at it before Home is built, so every
 * remote fetch lands there. Navigation is checked by reading the intent a screen started and then
 * building that screen from it with opened. Rating and feedback go through dialogs found as the
 * latest dialog or by fragment tag, and FirebaseAnalytics.loggedEvents holds what was reported.
 */
package com.norvarex.documentreader.screen

import com.norvarex.documentreader.StartApp.Companion.idleUntil
import analytics.BaseAppActivity
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RatingBar
import androidx.core.view.children
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.dialog.FeedbackDialog
import app.dialog.FeedbackSubmitDialog
import app.dialog.MoreAppDialog
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.sun.net.httpserver.HttpServer
import config.AdConfig
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import prefs.AdPrefs
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private lateinit var server: HttpServer
    private lateinit var home: Home

    /** Serves stubs/server on a free port, its own address in place of the one the files name. */
    @Before
    fun setUp() {
        // Gives the app an external storage directory before any screen is built.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("emulated").toPath())
        // Creates the androidx initializer provider, which sets up the process lifecycle owner
        // before Home is built.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        shadowOf(Looper.getMainLooper()).idle() // remote config defaults are in AdConfig
        // Port 0 lets the system choose a free port, which is read back below from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val file = File("stubs/server" + exchange.requestURI.path)
            val body = if (!file.isFile) null else if (file.extension != "json") file.readBytes()
            else file.readText().replace("http://127.0.0.1:8765/", AdConfig.urlRoot).toByteArray()
            // A missing file answers 404 with length -1, which HttpServer takes to mean no body.
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        // Set before Home is built, so its first requests already use this server.
        AdConfig.urlRoot = "http://127.0.0.1:${server.address.port}/"
        home = Robolectric.buildActivity(Home::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop(0)

    /** Starts the screen the given one asked for. */
    private fun <T : Activity> opened(from: Activity, screen: Class<T>): T {
        // nextStartedActivity removes the intent from the queue; the class name check fails when a
        // different screen, or none, was started.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun settings(): SettingActivity {
        home.binding.ivSetting.performClick()
        return opened(home, SettingActivity::class.java)
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * Depth-first: this view if it has the type, otherwise the first match among its children in
     * order; null when there is none.
     */
    private fun <T : View> View.find(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this) else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(type) }

    private fun rate(settings: SettingActivity, stars: Float) {
        settings.tap(R.id.tv_rate)
        // The rating dialog is the latest one shown, and its RatingBar is found inside the decor
        // view; idling afterwards lets the rating take effect.
        ShadowDialog.getLatestDialog().window!!.decorView.find(RatingBar::class.java)!!.rating = stars
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun feedbackSheet(): FeedbackDialog {
        val settings = settings()
        rate(settings, 2f)
        // A rating of 2 leaves FeedbackDialog under this tag, as the low-rating test checks.
        return settings.supportFragmentManager.findFragmentByTag("FeedbackDialog") as FeedbackDialog
    }

    private fun adsRemoved(): Boolean {
        AdPrefs.init(home)
        // Read from AdPrefs after init loads it; false when the key was never written.
        return AdPrefs.preferences.getBoolean("com.module.REMOVE_AD", false)
    }

    @Test
    fun rowsOpenTheirScreens() {
        val settings = settings()
        settings.tap(R.id.tv_language)
        val language = shadowOf(settings).nextStartedActivity
        assertEquals(ImplementSelectLanguageActivity::class.java.name, language.component?.className)
        // Opened from settings, the language screen gets no splash extra.
        assertFalse(language.hasExtra("EXTRA_IS_FROM_SPLASH"))
        settings.tap(R.id.tv_more_app)
        assertEquals(MoreApp::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        settings.tap(R.id.tv_remove_ads)
        assertEquals(ProActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        settings.tap(R.id.iv_back)
        // Back finishes the settings screen.
        assertTrue(settings.isFinishing)
    }

    @Test
    fun policyPageShowsItsUrlAndCloses() {
        val settings = settings()
        settings.tap(R.id.tv_policy)
        val policy = opened(settings, TeamPolicyActivity::class.java)

        // The page URL is what the WebView was last asked to load.
        assertEquals("https://policy.example/home", shadowOf(policy.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        policy.tap(R.id.ic_close)
        assertTrue(policy.isFinishing)
    }

    @Test
    fun lowRatingOpensTheFeedbackSheetAndHighOneTheStore() {
        val settings = settings()
        rate(settings, 2f)
        assertTrue(settings.supportFragmentManager.findFragmentByTag("FeedbackDialog") is FeedbackDialog)

        // A rating of 5 goes to the store instead: a VIEW intent on the store page for this
        // package.
        rate(settings, 5f)
        val store = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${settings.packageName}", store.dataString)
    }

    @Test
    fun moreAppsComeFromTheServerWithoutThisApp() {
        val settings = settings()
        settings.tap(R.id.tv_more_app)
        val moreApp = opened(settings, MoreApp::class.java)
        // Polls until the list is fetched from the server and its adapter is set.
        idleUntil { moreApp.recyclerView.adapter != null }

        // The server's list without this app, kept in the server's order.
        assertEquals(listOf("com.example.quicknotes", "com.example.photoscanner", "com.example.unitcalculator"), moreApp.moreApps.map { it.app })
        // The fetched JSON is also saved under filesDir.
        assertTrue(File(moreApp.filesDir, "tmp/more_app.json").isFile)
        // Measured and laid out at 1080 by 1920 so that view holders exist to click.
        moreApp.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        moreApp.recyclerView.layout(0, 0, 1080, 1920)
        // Position 1 is the second entry, com.example.photoscanner, which the confirm dialog then
        // opens in the store.
        moreApp.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        moreApp.supportFragmentManager.executePendingTransactions()
        (moreApp.supportFragmentManager.fragments.single() as MoreAppDialog).binding.tvOk.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.example.photoscanner", shadowOf(moreApp).nextStartedActivity.dataString)
    }

    @Test
    fun purchaseScreenWithTheStandInStaysUnpaid() {
        home.binding.icRmAd.performClick()
        val pro = opened(home, ProActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()

        // The price shows on the button, and no progress dialog is up.
        assertEquals("$0.99", pro.purchaseButton.text)
        assertFalse(pro.progressDialog.isShowing)
        pro.purchaseButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping buy here neither finishes the screen nor sets the remove-ads flag.
        assertFalse(pro.isFinishing)
        assertFalse(adsRemoved())
        // Home still receives a banner.
        idleUntil { home.binding.llAd.find(AdView::class.java) != null }
        assertTrue(home.binding.llAd.find(AdView::class.java) != null)
    }

    @Test
    fun completedPurchaseRemovesAdsAndShowsHome() {
        home.binding.icRmAd.performClick()
        val pro = opened(home, ProActivity::class.java)
        // The open-ad setup below needs the placements loaded, so this waits for them first.
        idleUntil { BaseAppActivity.instance.adsManager.ads.isNotEmpty() }
        BaseAppActivity.instance.initOpenAds()
        assertTrue(BaseAppActivity.instance.appOpenManager != null)
        // Cleared so the last check shows that a new Home does not set it again once ads are
        // removed.
        BaseAppActivity.openAdsInitialized = false

        // Completing the purchase for this screen's sku drops the open-ad manager, sets the
        // remove-ads flag, finishes the screen and starts Home.
        pro.purchaseService.client.completePurchase(pro.sku)
        assertEquals(null, BaseAppActivity.instance.appOpenManager)
        assertTrue(adsRemoved())
        assertTrue(pro.isFinishing)
        val newHome = opened(pro, Home::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        // The new Home gets no banner.
        assertEquals(null, newHome.binding.llAd.find(AdView::class.java))
        assertFalse(BaseAppActivity.openAdsInitialized)
    }

    @Test
    fun feedbackSubmitReportsTheChosenReason() {
        val sheet = feedbackSheet()
        sheet.binding.rbManyAds.isChecked = true
        sheet.binding.tvSubmit.performClick()

        // The reported event is the id name of the chosen option.
        assertEquals("rb_many_ads", FirebaseAnalytics.loggedEvents.last())
    }

    @Test
    fun otherReasonSendsTheTextCutWhenLong() {
        val sheet = feedbackSheet()
        sheet.binding.rbOther.isChecked = true
        val activity = sheet.requireActivity()
        // Checking other shows FeedbackSubmitDialog through a pending transaction, which is run
        // here so the tag lookup finds it.
        activity.supportFragmentManager.executePendingTransactions()
        val textSheet = activity.supportFragmentManager.findFragmentByTag("FeedbackSubmitDialog") as FeedbackSubmitDialog
        textSheet.binding.txtFeedback.setText("The pages scroll too slowly on my old phone, please")
        textSheet.binding.btnSubmitFeed.performClick()

        // Only the first 39 characters are reported, so the text is cut right after the "p" of
        // "phone".
        assertEquals("The pages scroll too slowly on my old p", FirebaseAnalytics.loggedEvents.last())
    }
}
