/*
 * Relays the full-screen events of a shown app-open ad to an AdCallback. Each event is first
 * stamped as a state on the shared MyAd, so the callback reads the new state from the ad it
 * receives. On dismiss, the provider's appOpenAd is cleared, and setEvent drops the ad's cached
 * object. Show and Not_Instanceof keep both. next_ad is passed through unchanged every time.
 */
package core.ads.objects;

import callbacks.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;

import core.ads.enums.AdState;

/**
 * The callback is called without a null check, so it must not be null.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AdProvider manager;
    public final MyAd ad;
    public final AdCallback callback;

    public AppOpenContentCallback(AdCallback adCallback, AdProvider adProvider, MyAd adVar) {
        this.manager = adProvider;
        this.ad = adVar;
        this.callback = adCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The stored ad is cleared only on dismiss. After a show failure it stays in place.
        this.manager.appOpenAd = null;
        Log.d("FullScreenContentCallback", "onAdDismissedFullScreenContent");
        // Dismiss makes setEvent set ad_cache to null, so the used app-open object no longer hangs
        // on the MyAd.
        this.ad.setEvent(null, AdState.Dismiss, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("FullScreenContentCallback", "onAdFailedToShowFullScreenContent");
        // A show failure is reported as Not_Instanceof, not Error.
        this.ad.setEvent(null, AdState.Not_Instanceof, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("FullScreenContentCallback", "onAdShowedFullScreenContent");
        this.ad.setEvent(null, AdState.Show, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }
}
