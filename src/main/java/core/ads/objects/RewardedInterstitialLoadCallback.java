/*
 * Handles the load result of a rewarded interstitial. Success stores the ad on
 * owner.rewardedInterstitialAd and as the MyAd's cache with state Loaded. Failure clears the
 * owner's field and stamps Error. The ErrorRetryCallback given to the constructor hears both
 * outcomes. Together with RewardedInterstitialContentCallback, this keeps the owner's field
 * holding an ad only between a successful load and its dismiss or failed show.
 */
package core.ads.objects;

import callbacks.AdCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import android.util.Log;

import core.ads.enums.AdState;

/**
 * Keeps the provider's stored ad in step with the latest load: set on success and cleared on
 * failure.
 */
public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final AdCallback callback;
    public final AdProvider owner;
    public final MyAd ad;

    public RewardedInterstitialLoadCallback(ErrorRetryCallback errorRetryCallback, AdProvider adProvider, MyAd adVar) {
        this.owner = adProvider;
        this.ad = adVar;
        this.callback = errorRetryCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("RewardedInterstitialLoad", "onAdFailedToLoad: " + loadAdError.getMessage());
        // Clearing it means a failed load never leaves an older ad available to show.
        owner.rewardedInterstitialAd = null;
        // Only the provider field is cleared. The MyAd's ad_cache keeps its old value, because
        // setEvent ignores a null object for Error.
        ad.setEvent(null, AdState.Error, ad.isNextAd());
        callback.onAd(ad);
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd interstitialAd) {
        Log.d("RewardedInterstitialLoad", "onAdLoaded");
        owner.rewardedInterstitialAd = interstitialAd;
        ad.setEvent(interstitialAd, AdState.Loaded, ad.isNextAd());
        callback.onAd(ad);
    }
}
