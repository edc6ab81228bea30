/*
 * Relays the full-screen events of a shown rewarded interstitial. Each event is stamped on the
 * shared MyAd, and the MyAd is then forwarded to the callback only when one was given. The
 * provider's rewardedInterstitialAd is cleared on dismiss and on show failure, so it holds an ad
 * only until that ad has been used or has failed to show. A show failure is stamped Error, and the
 * MyAd's cache is kept.
 */
package core.ads.objects;

import callbacks.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;

import core.ads.enums.AdState;

/**
 * Clears the provider's stored ad on dismiss and on show failure, so a used ad is never shown
 * again.
 */
public final class RewardedInterstitialContentCallback extends FullScreenContentCallback {
    public final AdCallback callback;
    public final AdProvider owner;
    public final MyAd ad;

    public RewardedInterstitialContentCallback(AdCallback adCallback, AdProvider adProvider, MyAd adVar) {
        this.owner = adProvider;
        this.ad = adVar;
        this.callback = adCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.rewardedInterstitialAd = null;
        Log.d("FullScreenContentCallback", "onAdDismissedFullScreenContent");
        // Dismiss makes setEvent drop the cached ad as well.
        ad.setEvent(null, AdState.Dismiss, ad.isNextAd());
        AdCallback adCallback = callback;
        if (adCallback != null) {
            adCallback.onAd(ad);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("FullScreenContentCallback", "onAdFailedToShowFullScreenContent " + adError.getMessage());
        owner.rewardedInterstitialAd = null;
        // Error with a null object leaves ad_cache as it was, although the provider's field was
        // cleared above.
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
    public final void onAdShowedFullScreenContent() {
        Log.d("FullScreenContentCallback", "onAdShowedFullScreenContent");
        ad.setEvent(null, AdState.Show, ad.isNextAd());
        AdCallback adCallback = callback;
        if (adCallback != null) {
            adCallback.onAd(ad);
        }
    }
}
