/*
 * Turns AdMob banner events into AdState changes on one MyAd and forwards that same MyAd to a
 * callback, which tells events apart by reading ad_state. The AdView is kept so that the Loaded
 * event can cache it on the ad for display. Show and click pass null, so the cached view survives
 * them. Closing stamps Dismiss, which makes setEvent drop that view.
 */
package core.ads.objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import callbacks.AdCallback;

import android.util.Log;

import core.ads.enums.AdState;

/**
 * Each event stamps a state on the shared MyAd and then forwards it. Only onAdLoaded attaches the view.
 */
public final class BannerShowListener extends AdListener {
    public final MyAd ad;
    public final AdCallback callback;
    public final AdView adView;

    public BannerShowListener(MyAd ad, AdCallback callback, AdView view) {
        this.ad = ad;
        this.callback = callback;
        this.adView = view;
    }

    @Override
    public final void onAdClosed() {
        // Dismiss clears ad_cache, so the AdView stored at load is no longer reachable through the
        // MyAd.
        ad.setEvent(null, AdState.Dismiss, ad.isNextAd());
        callback.onAd(ad);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A load failure still reaches the callback, as Error with no attached object.
        Log.d("BannerShowListener", "onAdFailedToLoad----------->");
        ad.setEvent(null, AdState.Error, ad.isNextAd());
        callback.onAd(ad);
    }

    /**
     * This event changes no state and calls no callback.
     */
    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
        ad.setEvent(adView, AdState.Loaded, ad.isNextAd());
        callback.onAd(ad);
    }

    @Override
    public final void onAdOpened() {
        ad.setEvent(null, AdState.Show, ad.isNextAd());
        callback.onAd(ad);
    }

    @Override
    public final void onAdClicked() {
        // A click passes null, so the view cached at load stays in ad_cache.
        ad.setEvent(null, AdState.AdClick, ad.isNextAd());
        callback.onAd(ad);
    }
}
