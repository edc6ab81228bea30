/*
 * Routes each event by the ad's state. Init lets the builder put its placeholder into group.
 * Loaded hands the ad back to adManager to show, with this same callback. Error and Not_Instanceof
 * go to the caller. All other states are dropped.
 */
package core.ads.objects

import android.view.ViewGroup
import callbacks.AdCallback
import core.ads.enums.AdState

/**
 * Puts a banner or native ad into group: the ad zone while it loads, the ad once loaded. The
 * caller's callback hears only of failures, so it can give up the space.
 */
class ForwardingCallback(
    private val adCallback: AdCallback?,
    private val nativeAdBuilder: NativeAdBuilder?,
    private val group: ViewGroup?,
    private val adManager: AdManager,
) : AdCallback {
    override fun onAd(ad: MyAd) {
        when (ad.ad_state) {
            AdState.Init -> nativeAdBuilder?.bindAd(ad, group)
            AdState.Loaded -> adManager.showAd(ad, group, this)
            AdState.Error, AdState.Not_Instanceof -> adCallback?.onAd(ad)
            else -> {}
        }
    }
}
