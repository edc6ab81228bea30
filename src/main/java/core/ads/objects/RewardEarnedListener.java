/*
 * When the user earns a reward, marks the MyAd as Done, keeping its isNextAd flag, and tells the
 * callback if one was given.
 */
package core.ads.objects;

import android.util.Log;

import callbacks.AdCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import core.ads.enums.AdState;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final MyAd ad;
    public final AdCallback callback;

    public RewardEarnedListener(AdCallback callback, MyAd ad) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        this.ad.setEvent(null, AdState.Done, this.ad.isNextAd());
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAd(this.ad);
        }
        Log.d("TAG", "The user earned the reward.");
        // Listeners learn only of the Done state; the amount and type from the RewardItem are not
        // stored on the ad.
        reward.getAmount();
        reward.getType();
    }
}
