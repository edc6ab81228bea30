package core.ads.objects;

import callbacks.AdCallback;

import com.google.android.gms.internal.ads.g10;

import core.ads.enums.AdState;

/**
 * The callback is called without a null check, so it must not be null.
 */
public final class InterstitialFullScreenCallback extends a6.i_2 {
    public final AdProvider manager;
    public final MyAd ad;
    public final AdCallback callback;

    public InterstitialFullScreenCallback(AdCallback adCallback, AdProvider adProvider, MyAd adVar) {
        this.manager = adProvider;
        this.ad = adVar;
        this.callback = adCallback;
    }

    @Override
    public final void d() {
        // The stored ad is cleared only on dismiss. After a show failure it stays in place.
        this.manager.rewardedInterstitialAd = null;
        g10.k("FullScreenContentCallback", "onAdDismissedFullScreenContent");
        this.ad.setEvent(null, AdState.Dismiss, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }

    @Override
    public final void e(a6.a_2 adError) {
        g10.k("FullScreenContentCallback", "onAdFailedToShowFullScreenContent");
        // A show failure is reported as Not_Instanceof, not Error.
        this.ad.setEvent(null, AdState.Not_Instanceof, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }

    @Override
    public final void g() {
        g10.k("FullScreenContentCallback", "onAdShowedFullScreenContent");
        this.ad.setEvent(null, AdState.Show, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }
}
