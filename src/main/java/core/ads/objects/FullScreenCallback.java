/*
 * Maps full-screen ad events to AdState values on the given MyAd (dismissed to Dismiss, failed
 * show to Error, shown to Show) and passes the ad to an optional AdCallback.
 */
package core.ads.objects;

import callbacks.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import core.ads.enums.AdState;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final MyAd ad;
    public final AdCallback callback;

    public FullScreenCallback(AdCallback adCallback, MyAd adVar) {
        this.ad = adVar;
        this.callback = adCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        ad.setEvent(null, AdState.Dismiss, ad.isNextAd());
        // The callback may be null; the state is still recorded on the ad even when no one is
        // told.
        AdCallback adCallback = callback;
        if (adCallback != null) {
            adCallback.onAd(ad);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        ad.setEvent(null, AdState.Error, ad.isNextAd());
        AdCallback adCallback = callback;
        if (adCallback != null) {
            adCallback.onAd(ad);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        ad.setEvent(null, AdState.Show, ad.isNextAd());
        AdCallback adCallback = callback;
        if (adCallback != null) {
            adCallback.onAd(ad);
        }
    }
}
