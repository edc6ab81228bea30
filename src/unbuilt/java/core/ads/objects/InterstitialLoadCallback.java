package core.ads.objects;

import callbacks.AdCallback;

import com.google.android.gms.internal.ads.g10;

import core.ads.enums.AdState;

/**
 * Keeps the provider's stored ad in step with the latest load: set on success and cleared on
 * failure.
 */
public final class InterstitialLoadCallback extends k6.b_2 {
    public final AdCallback callback;
    public final AdProvider owner;
    public final MyAd ad;

    public InterstitialLoadCallback(ErrorRetryCallback errorRetryCallback, AdProvider adProvider, MyAd adVar) {
        this.owner = adProvider;
        this.ad = adVar;
        this.callback = errorRetryCallback;
    }

    @Override
    public final void d(a6.j_2 loadAdError) {
        g10.k("onAdFailedToLoad: " + loadAdError.b);
        // Clearing it means a failed load never leaves an older ad available to show.
        owner.rewardedAd = null;
        ad.setEvent(null, AdState.Error, ad.isNextAd());
        callback.onAd(ad);
    }

    @Override
    public final void e(Object obj) {
        s6.a_2 interstitialAd = (s6.a_2) obj;
        g10.k("onAdLoaded");
        owner.rewardedAd = interstitialAd;
        ad.setEvent(interstitialAd, AdState.Loaded, ad.isNextAd());
        callback.onAd(ad);
    }
}
