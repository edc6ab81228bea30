/*
 * Checks AdManager: fetching placements from a local server and caching them, falling back to the
 * cache, choosing a screen's placements, and loading, showing or skipping ads. setUp serves
 * stubs/server unchanged on a free port and points AdConfig.urlRoot at it. loaded stays null until
 * remoteCallback reports, so tests poll with idleUntil until it is set. The ad tests drive the
 * app's own adsManager with a built Activity as currentActivity, and collect the reported states
 * or failures in lists.
 */
package core.ads.objects

import com.norvarex.documentreader.StartApp.Companion.idleUntil
import analytics.BaseAppActivity
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import callbacks.AdxCallback
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvarex.documentreader.ads.GoToDocument
import com.norvarex.documentreader.ads.GoToOpenFileActivity
import com.norvarex.documentreader.screen.ListDocumentActivity
import com.sun.net.httpserver.HttpServer
import config.AdConfig
import core.ads.enums.AdFormat
import core.ads.enums.AdNet
import core.ads.enums.AdState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AdPrefs
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private lateinit var app: BaseAppActivity
    private lateinit var server: HttpServer
    /**
     * Null until the remote load reports; then true for success and false for failure.
     */
    private var loaded: Boolean? = null
    private val remoteCallback = object : AdxCallback {
        override fun onLoaded() { loaded = true }
        override fun onFailed() { loaded = false }
    }

    /** Serves stubs/server as `python3 -m http.server -d stubs/server` would, on a free port. */
    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as BaseAppActivity
        shadowOf(Looper.getMainLooper()).idle() // remote config defaults are in AdConfig
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val file = File("stubs/server" + exchange.requestURI.path)
            // Bytes are sent exactly as stored, so the cached copy can be compared with the file.
            val body = if (file.isFile) file.readBytes() else null
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        AdConfig.urlRoot = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * A placement for a screen, with the app id, enabled flag and priority that the selection
     * filters and sorts by.
     */
    private fun ad(screen: String, appId: String, enabled: Boolean, priority: Int) = MyAd(screen).apply {
        app_id = appId
        ad_enable = enabled
        ad_priority = priority
    }

    @Test
    fun placementsComeFromTheServerAndAreCached() {
        val manager = AdManager(app, false)
        manager.loadAdsFromRemote(remoteCallback)
        idleUntil { loaded != null }

        assertEquals(true, loaded)
        assertEquals("ca-app-pub-3940256099942544/6300978111", manager.getAdsFromScreen(app, "Office_banner_home_bottom_240424")[0].ad_id)
        // The fetched JSON is written to ad_app_cached.json unchanged.
        assertEquals(File("stubs/server/ad_app.json").readText(), File(app.filesDir, "ad_app_cached.json").readText())
    }

    @Test
    fun withTheServerDownTheCacheIsRead() {
        // The cache is seeded with the served file and then the server is stopped, so only the
        // cache can supply the placements.
        File("stubs/server/ad_app.json").copyTo(File(app.filesDir, "ad_app_cached.json"), true)
        server.stop(0)
        val manager = AdManager(app, false)
        manager.loadAdsFromRemote(remoteCallback)
        idleUntil { loaded != null }

        assertEquals(true, loaded)
        assertEquals(1, manager.getAdsFromScreen(app, "Office_Full_OpenFile_240423").size)
    }

    @Test
    fun adsForAScreenAreItsEnabledOnesOfThisAppInPriorityOrder() {
        val manager = AdManager(app, false)
        val second = ad("Home", app.packageName, true, 2)
        val first = ad("Home", app.packageName, true, 1)
        // Of the five, only second and first are enabled, belong to this package and are for Home;
        // the others are disabled, belong to another app, or are for List.
        manager.ads.addAll(listOf(second, ad("Home", app.packageName, false, 0), ad("Home", "other.app", true, 0), ad("List", app.packageName, true, 0), first))

        val ads = manager.getAdsFromScreen(app, "Home")

        // Sorted by priority, 1 before 2, with ad_index numbered from 0 in that order.
        assertEquals(listOf(first, second), ads)
        assertEquals(listOf(0, 1), ads.map { it.ad_index })
    }

    @Test
    fun bannerIsLoadedIntoItsContainer() {
        app.currentActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(app.currentActivity)
        val failures = mutableListOf<MyAd>()
        // Failures passed to the listener are collected, and none are expected.
        app.adsManager.loadAdWithListener("Office_banner_home_bottom_240424", container, NativeAdBuilder(app.currentActivity)) { failures += it }
        idleUntil { container.childCount == 1 && container.getChildAt(0) is AdView }

        assertTrue(container.getChildAt(0) is AdView)
        assertEquals(emptyList<MyAd>(), failures)
    }

    @Test
    fun aNativeAdWithNoContainerIsAnError() {
        app.currentActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val native = MyAd("Home").apply { adNet = AdNet.Admob; adFormat = AdFormat.Native; ad_tag = "small"; ad_cache = object : NativeAd() {} }
        val states = mutableListOf<AdState>()
        // A native ad with a loaded NativeAd but a null container reports Error once.
        app.adsManager.showAd(native, null) { states += it.ad_state }

        assertEquals(listOf(AdState.Error), states)
    }

    @Test
    fun withAdsRemovedNoAdLoads() {
        // The remove-ads flag is set before loading.
        AdPrefs.putBoolean(app, "com.module.REMOVE_AD", true)
        val states = mutableListOf<AdState>()
        app.adsManager.loadAd("Office_Full_OpenFile_240423", null) { states += it.ad_state }
        idleUntil { states.size >= 2 }

        // The callback still reports Loaded and then Show, but no ad object is cached for the
        // placement.
        assertEquals(listOf(AdState.Loaded, AdState.Show), states)
        assertNull(app.adsManager.getAdsFromScreen(app, "Office_Full_OpenFile_240423")[0].ad_cache)
    }

    @Test
    fun loadingScreenShowsItsInterstitialThenGoesOn() {
        val screen = Robolectric.buildActivity(GoToDocument::class.java).setup().get()
        // Waits until the loading screen finishes after its exit interstitial.
        idleUntil { screen.isFinishing }

        assertTrue(screen.isExitShown)
        // It then starts the document list.
        assertEquals(ListDocumentActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Cleared so the check below sees only the events of the open-file screen.
        FirebaseAnalytics.loggedEvents.clear()
        Robolectric.buildActivity(GoToOpenFileActivity::class.java).setup()
        assertTrue("open_file_ads" in FirebaseAnalytics.loggedEvents)
    }
}
