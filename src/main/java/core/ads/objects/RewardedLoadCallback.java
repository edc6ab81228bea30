/*
 * Reports a rewarded ad load to the callback. On success the RewardedAd is stored on the MyAd with
 * state Loaded. On failure the state is set to Error with no ad object.
 */
package core.ads.objects;

import callbacks.AdCallback;

import core.ads.enums.AdState;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdCallback callback;
    public final AdProvider owner;
    public final MyAd ad;

    public RewardedLoadCallback(ErrorRetryCallback errorRetryCallback, AdProvider adProvider, MyAd adVar) {
        this.owner = adProvider;
        this.ad = adVar;
        this.callback = errorRetryCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.ad.setEvent(null, AdState.Error, this.ad.isNextAd());
        // Unlike the interstitial callback, no provider field is cleared on failure; only the ad's
        // state changes.
        callback.onAd(this.ad);
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        this.ad.setEvent(rewardedAd, AdState.Loaded, this.ad.isNextAd());
        callback.onAd(this.ad);
    }
}
