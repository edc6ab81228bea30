package core.ads.objects;

import callbacks.AdCallback;

import core.ads.enums.AdState;

/**
 * Stores a loaded rewarded interstitial on the manager so it can be shown later. A failed load
 * leaves that field unchanged.
 */
public final class RewardedInterstitialCallback extends c6.a_2.a_3 {
    public final AdProvider manager;
    public final MyAd ad;
    public final AdCallback callback;

    public RewardedInterstitialCallback(ErrorRetryCallback errorRetryCallback, AdProvider adProvider, MyAd adVar) {
        this.manager = adProvider;
        this.ad = adVar;
        this.callback = errorRetryCallback;
    }

    @Override
    public final void d(a6.j_2 loadAdError) {
        this.ad.setEvent(null, AdState.Error, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }

    @Override
    public final void e(Object obj) {
        c6.a_2 rewardedInterstitialAd = (c6.a_2) obj;
        this.manager.rewardedInterstitialAd = rewardedInterstitialAd;
        this.ad.setEvent(rewardedInterstitialAd, AdState.Loaded, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }
}
