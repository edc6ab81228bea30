/*
 * Forwards every load state to adCallback, or drops it when adCallback is null. adManager is only
 * held.
 */
package core.ads.objects

import callbacks.AdCallback

/**
 * Hands every state of a load started by AdManager.loadAd to the caller's callback, if any.
 */
class LoadResultCallback(val adManager: AdManager, private val adCallback: AdCallback?) : AdCallback {
    override fun onAd(ad: MyAd) {
        adCallback?.onAd(ad)
    }
}
