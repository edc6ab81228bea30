package core.ads.objects;

import callbacks.AdCallback;

import com.google.android.gms.internal.ads.g10;

import core.ads.enums.AdState;

/**
 * Clears the provider's stored ad on dismiss and on show failure, so a used ad is never shown
 * again.
 */
public final class InterstitialCallback extends a6.i_2 {
    public final AdCallback callback;
    public final AdProvider owner;
    public final MyAd ad;

    public InterstitialCallback(AdCallback adCallback, AdProvider adProvider, MyAd adVar) {
        this.owner = adProvider;
        this.ad = adVar;
        this.callback = adCallback;
    }

    @Override
    public final void d() {
        owner.rewardedAd = null;
        g10.k("onAdDismissedFullScreenContent");
        ad.setEvent(null, AdState.Dismiss, ad.isNextAd());
        AdCallback adCallback = callback;
        if (adCallback != null) {
            adCallback.onAd(ad);
        }
    }

    @Override
    public final void e(a6.a_2 adError) {
        g10.k("onAdFailedToShowFullScreenContent " + adError.b);
        owner.rewardedAd = null;
        ad.setEvent(null, AdState.Error, ad.isNextAd());
        AdCallback adCallback = callback;
        if (adCallback != null) {
            adCallback.onAd(ad);
        }
    }

    /**
     * Showing leaves the stored ad in place until it is dismissed.
     */
    @Override
    public final void g() {
        g10.k("onAdShowedFullScreenContent");
        ad.setEvent(null, AdState.Show, ad.isNextAd());
        AdCallback adCallback = callback;
        if (adCallback != null) {
            adCallback.onAd(ad);
        }
    }
}
