/*
 * Keeps the remotely fetched list of ad placements, picks the placement for a screen, loads it
 * through the Google Mobile Ads SDK and later shows the loaded object. A request starts at loadAd,
 * which launches loadAdsFromRemote on the main thread. That call either answers at once from the
 * existing list or fetches in the background and reports through RemoteLoadCallback, which hands
 * the status to loadAdxAds. On success loadRobin takes the first sorted placement and starts a
 * format-specific load. showAd later puts the cached object into a ViewGroup or opens it full
 * screen. The ads list and the AdProvider in loader (last interstitial time, current full-screen
 * ads) are shared across all of these.
 */
package core.ads.objects

import android.util.Log
import android.view.View
import android.view.ViewGroup
import analytics.BaseAppActivity
import callbacks.AdCallback
import callbacks.AdxCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import comparators.AdComparator
import config.AdConfig
import core.ads.enums.AdFormat
import core.ads.enums.AdNet
import core.ads.enums.AdState
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import prefs.AdPrefs
import java.io.File
import java.util.ArrayList
import java.util.Collections

/**
 * debug_mode is accepted by the constructor but not stored or read in this class.
 */
class AdManager(val teamApplication: BaseAppActivity, debug_mode: Boolean) {
    /**
     * Every placement known to the manager; getAdsFromScreen filters it, and loadAdsFromRemote
     * skips fetching while it holds any entry.
     */
    val ads: ArrayList<MyAd> = ArrayList()
    val loader: AdProvider
    /**
     * Starts empty and is filled from the application on each loadAdsFromRemote call.
     */
    var packageName = ""

    init {
        // The provider gets this manager back, which is how preloadNativeAd reaches
        // getAdsFromScreen through loader.adManager.
        loader = AdProvider(teamApplication, this)
    }

    /**
     * Ensures the placement list is available, then reports through onAdRemoteLoader by way of
     * RemoteLoadCallback, on both the cached and the fetched path.
     */
    fun loadAdsFromRemote(onAdRemoteLoader: AdxCallback) {
        packageName = teamApplication.packageName
        val remoteLoadCallback = RemoteLoadCallback(onAdRemoteLoader)
        // Any existing entry counts as loaded: the callback gets true and no file or network work
        // is started.
        if (ads.size > 0) {
            Log.d("AdManager", "============return")
            remoteLoadCallback.invoke(true)
            return
        }
        // The cache file sits under the app's private files directory; mkdirs makes sure its
        // parent exists before loadRemoteAds uses it.
        val file = File(teamApplication.filesDir.absoluteFile.toString() + "/ad_app_cached.json")
        val cacheDir = file.getParentFile()
        cacheDir?.mkdirs()
        // A fresh list, separate from the ads field, is passed to loadRemoteAds together with this
        // manager, the cache file and the callback.
        val ads: ArrayList<MyAd> = ArrayList<MyAd>()
        // GlobalScope is not tied to any screen, so the fetch continues even if the caller goes
        // away; the result comes back on the main thread through remoteLoadCallback.
        GlobalScope.launch {
            loadRemoteAds(ads, file, this@AdManager, remoteLoadCallback)
        }
    }

    /**
     * Collects the enabled placements whose name equals screen and whose app_id equals the
     * context's package, sorts them and numbers them by position.
     */
    fun getAdsFromScreen(context: BaseAppActivity, screen: String): ArrayList<MyAd> {
        val myAds = ArrayList<MyAd>()
        try {
            for (myAd in ads) {
                if (myAd.ad_name == screen && myAd.isAd_enable() && myAd.app_id == context.packageName) {
                    myAds.add(myAd)
                }
            }
            // Ordering comes from AdComparator(1); callers such as loadRobin and preloadNativeAd
            // rely on index 0 being the placement to use.
            Collections.sort(myAds, AdComparator(1))
            for (sortedAd in myAds) {
                // After sorting, ad_index is the position, so three matching ads get 0, 1 and 2 in
                // sorted order.
                sortedAd.ad_index = myAds.indexOf(sortedAd)
            }
        } catch (e: Exception) {
            // On an exception the list gathered so far is still returned, possibly unsorted or
            // unnumbered.
            Log.d("getAdxsFromScreen", e.toString())
        }
        return myAds
    }

    /**
     * Same as loadAd, but the caller's callback is wrapped in ForwardingCallback together with the
     * native builder, the group and this manager.
     */
    fun loadAdWithListener(adName: String, group: ViewGroup?, nativeAdBuilder: NativeAdBuilder?, adCallback: AdCallback?) {
        loadAd(adName, group, ForwardingCallback(adCallback, nativeAdBuilder, group, this))
    }

    /**
     * Only the first placement of the screen is preloaded, and only when it needs preloading and
     * is enabled.
     */
    fun preloadNativeAd(screen: String) {
        val adManager = loader.adManager
        val application = loader.application
        val myAds = adManager.getAdsFromScreen(application, screen)
        if (myAds.size > 0) {
            val myAd = myAds[0]
            if (myAd.isNeedPreload && myAd.isAd_enable()) {
                if (myAd.preloadNative == null) {
                    // The preloader is created once per placement and reused; AdConfig.maxSize is
                    // converted to Int for it.
                    myAd.preloadNative = NativePreloader(application, myAd.ad_id, AdConfig.maxSize.toInt())
                }
                // loadAd runs on every call, including when a preloader already exists.
                myAd.preloadNative!!.loadAd()
            }
        }
    }

    /**
     * Each outcome is reported by setEvent followed by onAd; a missing cache gives Error, and past
     * that check only AdNet.Admob placements are handled.
     */
    fun showAd(myAdToShow: MyAd, group: ViewGroup?, onAdStateEvent: AdCallback) {
        if (myAdToShow.ad_cache == null) {
            myAdToShow.setEvent(null, AdState.Error, myAdToShow.isNextAd)
            onAdStateEvent.onAd(myAdToShow)
        } else if (myAdToShow.adNet === AdNet.Admob) {
            val application = loader.application
            when (myAdToShow.adFormat) {
                // banner
                AdFormat.Banner -> {
                    val adCache = myAdToShow.ad_cache
                    if (adCache is AdView) {
                        try {
                            // BannerShowListener receives later banner events for this ad.
                            adCache.setAdListener(BannerShowListener(myAdToShow, onAdStateEvent, adCache))
                            // A null group throws here, which the catch below reports as Error.
                            group!!.removeAllViews()
                            // When the AdView already has a parent, that parent is added to the
                            // group instead of the AdView itself.
                            if (adCache.parent != null) {
                                group.addView(adCache.parent as ViewGroup)
                            } else {
                                group.addView(adCache)
                            }
                            myAdToShow.setEvent(null, AdState.Show, myAdToShow.isNextAd)
                            onAdStateEvent.onAd(myAdToShow)
                        } catch (e: Exception) {
                            Log.d("showBannerLoaded", e.toString())
                            if (group != null) {
                                group.visibility = View.GONE
                            }
                            myAdToShow.setEvent(null, AdState.Error, myAdToShow.isNextAd)
                            onAdStateEvent.onAd(myAdToShow)
                        }
                    } else {
                        myAdToShow.setEvent(null, AdState.Not_Instanceof, myAdToShow.isNextAd)
                        onAdStateEvent.onAd(myAdToShow)
                    }
                }
                // native
                AdFormat.Native -> {
                    val adCache = myAdToShow.ad_cache
                    if (adCache is NativeAd) {
                        val styles = NativeTemplateStyle()
                        // The medium template is the default; an ad_tag of exactly "small"
                        // switches to the small layout.
                        var view = View.inflate(application.currentActivity, R.layout.temp_native_ad_medium, null)
                        if (myAdToShow.ad_tag.equals("small")) {
                            view = View.inflate(application.currentActivity, R.layout.temp_native_ad_small, null)
                        }
                        val templateView = view.findViewById<TemplateView>(R.id.temp_view_native)
                        templateView.setCustomColor(myAdToShow.customColorMain)
                        templateView.setStyles(styles)
                        templateView.setNativeAd(adCache)
                        // A null group has nowhere to show the ad and is reported as Error.
                        if (group == null) {
                            myAdToShow.setEvent(null, AdState.Error, myAdToShow.isNextAd)
                        } else {
                            group.removeAllViews()
                            group.addView(view)
                            // The Show event carries the NativeAd object, while the Error case
                            // above passes null.
                            myAdToShow.setEvent(adCache, AdState.Show, myAdToShow.isNextAd)
                        }
                        onAdStateEvent.onAd(myAdToShow)
                    } else {
                        if (group != null) {
                            // A cache of the wrong type hides the group so no empty slot stays
                            // visible.
                            group.visibility = View.GONE
                        }
                        myAdToShow.setEvent(null, AdState.Not_Instanceof, myAdToShow.isNextAd)
                        onAdStateEvent.onAd(myAdToShow)
                    }
                }
                // rewarded
                AdFormat.Rewarded -> {
                    val adCache = myAdToShow.ad_cache
                    // FullScreenCallback and RewardEarnedListener report the later states of this
                    // ad to onAdStateEvent.
                    if (adCache is RewardedAd) {
                        // No state is set before showing. Later states arrive through
                        // FullScreenCallback and RewardEarnedListener.
                        adCache.setFullScreenContentCallback(FullScreenCallback(onAdStateEvent, myAdToShow))
                        adCache.show(application.currentActivity, RewardEarnedListener(onAdStateEvent, myAdToShow))
                    } else {
                        myAdToShow.setEvent(null, AdState.Not_Instanceof, myAdToShow.isNextAd)
                        onAdStateEvent.onAd(myAdToShow)
                    }
                }
                // interstitial, limited to one show per configured interval
                AdFormat.Interstitial -> {
                    // -1 means no interstitial has been shown yet. For example, with a 30000 ms
                    // delay and a last show 10000 ms ago, 10000 < 30000, so the ad is refused with
                    // Error.
                    if (loader.lastInterstitialShowTime != -1L &&
                        System.currentTimeMillis() - loader.lastInterstitialShowTime < AdConfig.timeDelayShowFullNew
                    ) {
                        myAdToShow.setEvent(null, AdState.Error, myAdToShow.isNextAd)
                        onAdStateEvent.onAd(myAdToShow)
                    } else {
                        // The timestamp is set before the type check, so a cache of the wrong type
                        // also starts a new interval.
                        loader.lastInterstitialShowTime = System.currentTimeMillis()
                        val adCache = myAdToShow.ad_cache
                        if (adCache is InterstitialAd) {
                            loader.interstitialAd = adCache
                            adCache.setFullScreenContentCallback(FullScreenCallback(onAdStateEvent, myAdToShow))
                            // The ad is read back from loader into a local value so the null check
                            // and the show use the same object.
                            val interstitialAd = loader.interstitialAd
                            if (interstitialAd != null) {
                                interstitialAd.show(application.currentActivity)
                            } else {
                                myAdToShow.setEvent(null, AdState.Error, myAdToShow.isNextAd)
                                onAdStateEvent.onAd(myAdToShow)
                            }
                        } else {
                            myAdToShow.setEvent(null, AdState.Not_Instanceof, myAdToShow.isNextAd)
                            onAdStateEvent.onAd(myAdToShow)
                        }
                    }
                }
                // app open
                AdFormat.AppOpen -> {
                    val adCache = myAdToShow.ad_cache
                    if (adCache is AppOpenAd) {
                        // The provider keeps the shown app-open ad, and AppOpenContentCallback
                        // receives the provider along with the ad.
                        loader.appOpenAd = adCache
                        adCache.setFullScreenContentCallback(AppOpenContentCallback(onAdStateEvent, loader, myAdToShow))
                        adCache.show(application.currentActivity)
                    } else {
                        myAdToShow.setEvent(null, AdState.Not_Instanceof, myAdToShow.isNextAd)
                        onAdStateEvent.onAd(myAdToShow)
                    }
                }
                // rewarded interstitial
                AdFormat.RewardedInterstitial -> {
                    val adCache = myAdToShow.ad_cache
                    if (adCache is RewardedInterstitialAd) {
                        // As with app open, the provider keeps the ad and its content callback
                        // receives the provider.
                        loader.rewardedInterstitialAd = adCache
                        adCache.setFullScreenContentCallback(RewardedInterstitialContentCallback(onAdStateEvent, loader, myAdToShow))
                        adCache.show(application.currentActivity, RewardedInterstitialEarnedListener(onAdStateEvent, myAdToShow))
                    } else {
                        myAdToShow.setEvent(null, AdState.Not_Instanceof, myAdToShow.isNextAd)
                        onAdStateEvent.onAd(myAdToShow)
                    }
                }
                else -> {
                    // Any other format is reported as Error.
                    myAdToShow.setEvent(null, AdState.Error, myAdToShow.isNextAd)
                    onAdStateEvent.onAd(myAdToShow)
                }
            }
        }
    }

    /**
     * Makes sure the placement list is ready before loading; on failure a new MyAd named after the
     * screen is reported as Error, so the callback always gets an ad object.
     */
    fun loadAd(screen: String, viewGroup: ViewGroup?, adCallback: AdCallback?) {
        val adxCallback = object : AdxCallback {
            override fun onLoaded() {
                Log.d("--------->", "onAdxLoaded")
                loadRobin(screen, viewGroup, adCallback)
            }

            override fun onFailed() {
                Log.d("--------->", "onAdxLoadFailed")
                val ad = MyAd(screen)
                ad.setEvent(null, AdState.Error, ad.isNextAd)
                adCallback?.onAd(ad)
            }
        }

        checkAdxLoader(adxCallback)
    }

    /**
     * Each call builds a new main-thread scope, which nothing in this class cancels.
     */
    private fun checkAdxLoader(adxCallback: AdxCallback) {
        CoroutineScope(Job() + Dispatchers.Main).launch {
            loadAdsFromRemote(adxCallback)
        }
    }

    /**
     * Loads the first placement for the screen and reports every state through LoadResultCallback;
     * format listeners report through ErrorRetryCallback wrapped around it.
     */
    private fun loadRobin(screen: String, group: ViewGroup?, adCallback: AdCallback?) {
        val stateCallback = LoadResultCallback(this, adCallback)
        val ad = MyAd(screen)
        val myAds = getAdsFromScreen(teamApplication, screen)
        val removeAdKey = AdPrefs.getKey(teamApplication, "com.module.REMOVE_AD")
        // AdPrefs is initialised before its preferences are read on the next line.
        AdPrefs.init(teamApplication)
        // With the remove-ads flag set, a new MyAd is reported as Loaded and then Show, so callers
        // carry on as if an ad had been shown.
        if (AdPrefs.preferences.getBoolean(removeAdKey, false)) {
            // ads were removed: report the placement as loaded and shown
            ad.setEvent(null, AdState.Loaded, ad.isNextAd)
            stateCallback.onAd(ad)
            ad.setEvent(null, AdState.Show, ad.isNextAd)
            stateCallback.onAd(ad)
        } else if (myAds.size == 0) {
            ad.setEvent(null, AdState.Error, ad.isNextAd)
            stateCallback.onAd(ad)
        } else {
            val myAd = myAds[0]
            // isCanShow decides whether this placement may run now; a refusal is reported as Error
            // on the placement itself.
            if (!myAd.isCanShow(teamApplication)) {
                myAd.setEvent(null, AdState.Error, myAd.isNextAd)
                stateCallback.onAd(myAd)
            } else {
                // Init is reported before any SDK request is made.
                myAd.setEvent(null, AdState.Init, myAd.isNextAd)
                stateCallback.onAd(myAd)
                if (myAd.adNet === AdNet.Admob) {
                    val loadCallback = ErrorRetryCallback(stateCallback, myAd)
                    val application = loader.application
                    when (myAd.adFormat) {
                        // banner
                        AdFormat.Banner -> {
                            val adView = AdView(application.currentActivity)
                            adView.setAdUnitId(myAd.ad_id)
                            // If banner setup throws, the load is reported as Error.
                            try {
                                // Both the size lookup and the listener setup are inside the try,
                                // so a failure in either one skips the request.
                                adView.setAdSize(loader.getAdSize(myAd.ad_tag, group))
                                adView.setAdListener(BannerAdListener(loader, group, myAd, loadCallback, adView))
                                adView.loadAd(AdRequest.Builder().build())
                            } catch (e: Exception) {
                                // a banner that cannot be set up is skipped
                                myAd.setEvent(null, AdState.Error, myAd.isNextAd)
                                loadCallback.onAd(myAd)
                            }
                        }
                        // native
                        AdFormat.Native -> {
                            val preloadNative = myAd.preloadNative
                            // A preloaded native ad is served by a task on NativePreloader's
                            // shared executor instead of a new AdLoader request.
                            if (myAd.isNeedPreload && preloadNative != null) {
                                val preloadListener = PreloadNativeListener(group, loadCallback, loader, myAd)
                                NativePreloader.executor.submit(PreloadNativeTask(preloadNative, preloadListener))
                            } else {
                                val builder = AdLoader.Builder(application.currentActivity, myAd.ad_id)
                                builder.forNativeAd(NativeAdLoadedListener(loadCallback, myAd))
                                // Native video starts muted.
                                val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                                builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                                builder.withAdListener(NativeAdListener(group, loadCallback, loader, myAd))
                                builder.build().loadAd(AdRequest.Builder().build())
                            }
                        }
                        // rewarded
                        AdFormat.Rewarded -> {
                            val adCache = myAd.ad_cache
                            // A cached RewardedAd is reported as Loaded without a new request;
                            // unlike Interstitial and AppOpen, null is passed as the first
                            // setEvent argument.
                            if (adCache != null && adCache is RewardedAd) {
                                myAd.setEvent(null, AdState.Loaded, myAd.isNextAd)
                                loadCallback.onAd(myAd)
                            } else {
                                RewardedAd.load(
                                    application.currentActivity,
                                    myAd.ad_id,
                                    AdRequest.Builder().build(),
                                    RewardedLoadCallback(loadCallback, loader, myAd)
                                )
                            }
                        }
                        // interstitial
                        AdFormat.Interstitial -> {
                            val adCache = myAd.ad_cache
                            if (adCache != null && adCache is InterstitialAd) {
                                // A cached interstitial is reused, registered with the provider,
                                // and passed in the Loaded event.
                                loader.interstitialAd = adCache
                                myAd.setEvent(adCache, AdState.Loaded, myAd.isNextAd)
                                loadCallback.onAd(myAd)
                            } else {
                                val adId = myAd.ad_id
                                Log.d("---------------> id ads load", adId.toString())
                                InterstitialAd.load(
                                    application.currentActivity,
                                    adId,
                                    AdRequest.Builder().build(),
                                    InterstitialLoadCallback(loadCallback, loader, myAd)
                                )
                            }
                        }
                        // app open
                        AdFormat.AppOpen -> {
                            val adCache = myAd.ad_cache
                            if (adCache != null && adCache is AppOpenAd) {
                                // A cached app-open ad is reused the same way as a cached
                                // interstitial.
                                loader.appOpenAd = adCache
                                myAd.setEvent(adCache, AdState.Loaded, myAd.isNextAd)
                                loadCallback.onAd(myAd)
                            } else {
                                AppOpenAd.load(
                                    application.currentActivity,
                                    myAd.ad_id,
                                    AdRequest.Builder().build(),
                                    AppOpenLoadCallback(loadCallback, loader, myAd)
                                )
                            }
                        }
                        // rewarded interstitial
                        AdFormat.RewardedInterstitial -> {
                            val request = AdRequest.Builder().build()
                            val adCache = myAd.ad_cache
                            // A cached RewardedInterstitialAd is reported as Loaded without a new
                            // request; the request built above is used only when a new load is
                            // needed.
                            if (adCache != null && adCache is RewardedInterstitialAd) {
                                myAd.setEvent(null, AdState.Loaded, myAd.isNextAd)
                                loadCallback.onAd(myAd)
                            } else {
                                RewardedInterstitialAd.load(
                                    application.currentActivity,
                                    myAd.ad_id,
                                    request,
                                    RewardedInterstitialLoadCallback(loadCallback, loader, myAd)
                                )
                            }
                        }
                        else -> {
                            // Unhandled formats report Error through stateCallback directly,
                            // without the ErrorRetryCallback wrapper.
                            myAd.setEvent(null, AdState.Error, myAd.isNextAd)
                            stateCallback.onAd(myAd)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adapts the Boolean result of the remote load to an AdxCallback; each invoke starts a new
     * main-thread scope and passes the status and the original callback to loadAdxAds.
     */
    private class RemoteLoadCallback(private val callback: AdxCallback) : (Boolean) -> Unit {
        override fun invoke(status: Boolean) {
            val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)

            coroutineScope.launch {
                loadAdxAds(
                    status = status,
                    adLoaderCallback = callback
                )
            }
        }
    }

}
