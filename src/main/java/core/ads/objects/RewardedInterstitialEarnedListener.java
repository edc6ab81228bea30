/*
 * Reports the earned reward as Done on the shared MyAd and forwards it when a callback exists.
 * Done passes a null object, so the cached ad stays. The reward is told apart from show and
 * dismiss, which arrive on the same MyAd, only by its state.
 */
package core.ads.objects;

import callbacks.AdCallback;

import android.util.Log;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import core.ads.enums.AdState;

/**
 * Records Done when the reward is earned. Nothing is sent if the callback is null.
 */
public final class RewardedInterstitialEarnedListener implements OnUserEarnedRewardListener {
    public final MyAd ad;
    public final AdCallback callback;

    public RewardedInterstitialEarnedListener(AdCallback adCallback, MyAd adVar) {
        this.ad = adVar;
        this.callback = adCallback;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        Log.d("RewardedInterstitial", "The user earned the reward.");
        // This can run before the dismiss event, so a callback may see Done and then Dismiss for
        // one show.
        ad.setEvent(null, AdState.Done, ad.isNextAd());
        AdCallback adCallback = callback;
        if (adCallback != null) {
            adCallback.onAd(ad);
        }
    }
}
