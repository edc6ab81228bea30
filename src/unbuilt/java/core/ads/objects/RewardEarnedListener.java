package core.ads.objects;

import android.util.Log;

import callbacks.AdCallback;

import com.google.android.gms.internal.ads.wm0;

import core.ads.enums.AdState;

/**
 * Marks the ad Done when the reward is earned. The callback is optional.
 */
public final class RewardEarnedListener implements a6.m_2 {
    public final MyAd ad;
    public final AdCallback callback;

    public RewardEarnedListener(AdCallback callback, MyAd ad) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final void b(wm0 reward) {
        this.ad.setEvent(null, AdState.Done, this.ad.isNextAd());
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAd(this.ad);
        }
        // The reward's amount and type are read but not passed on.
        Log.d("TAG", "The user earned the reward.");
        reward.getAmount();
        reward.getType();
    }
}
