package core.ads.objects;

import callbacks.AdCallback;

import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.ads.wm0;

import core.ads.enums.AdState;

/**
 * Records Done when the reward is earned. Nothing is sent if the callback is null.
 */
public final class RewardEarnedHandler implements a6.m_2 {
    public final MyAd ad;
    public final AdCallback callback;

    public RewardEarnedHandler(AdCallback adCallback, MyAd adVar) {
        this.ad = adVar;
        this.callback = adCallback;
    }

    @Override
    public final void b(wm0 reward) {
        g10.k("The user earned the reward.");
        ad.setEvent(null, AdState.Done, ad.isNextAd());
        AdCallback adCallback = callback;
        if (adCallback != null) {
            adCallback.onAd(ad);
        }
    }
}
