/*
 * A fun interface, so a Kotlin lambda can serve as the callback.
 */
package callbacks

import core.ads.objects.MyAd

/**
 * Hears each state an ad goes through (MyAd.ad_state).
 */
fun interface AdCallback {
    fun onAd(ad: MyAd)
}
