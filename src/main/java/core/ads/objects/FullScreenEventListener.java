package core.ads.objects;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import core.ads.enums.AdState;

/**
 * Reads the ad and notifier from the holder at each event, so it sees whatever the holder holds at
 * that moment.
 */
public final class FullScreenEventListener extends FullScreenContentCallback {
    public final InterstitialLoadCallback holder;

    public FullScreenEventListener(InterstitialLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        MyAd ad_ = holder.ad;
        ad_.setEvent(null, AdState.Dismiss, ad_.isNextAd());
        holder.notifier.onAd(holder.ad);
    }

    /**
     * A show failure is reported as Not_Instanceof, not Error.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        MyAd ad_ = holder.ad;
        ad_.setEvent(null, AdState.Not_Instanceof, ad_.isNextAd());
        holder.notifier.onAd(holder.ad);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        MyAd ad_ = holder.ad;
        ad_.setEvent(null, AdState.Show, ad_.isNextAd());
        holder.notifier.onAd(holder.ad);
    }
}
