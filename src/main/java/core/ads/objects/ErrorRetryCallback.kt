/*
 * Forwards every ad event unchanged to stateCallback. myAd is only held as a property.
 */
package core.ads.objects

import callbacks.AdCallback

/**
 * Passes the AdMob load and show events of myAd on to the load's state callback.
 */
class ErrorRetryCallback(private val stateCallback: AdCallback, val myAd: MyAd) : AdCallback {
    override fun onAd(ad: MyAd) {
        stateCallback.onAd(ad)
    }
}
