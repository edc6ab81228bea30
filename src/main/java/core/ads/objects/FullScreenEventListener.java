/*
 * Full-screen listener that InterstitialLoadCallback attaches to each loaded interstitial. It
 * reads the ad and the notifier from that holder, sets the AdState and then calls the notifier.
 */
package core.ads.objects;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import core.ads.enums.AdState;

public final class FullScreenEventListener extends FullScreenContentCallback {
    public final InterstitialLoadCallback holder;

    public FullScreenEventListener(InterstitialLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        MyAd ad = holder.ad;
        ad.setEvent(null, AdState.Dismiss, ad.isNextAd());
        holder.notifier.onAd(holder.ad);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        MyAd ad = holder.ad;
        // A failed show is recorded here as AdState.Not_Instanceof, not as Error.
        ad.setEvent(null, AdState.Not_Instanceof, ad.isNextAd());
        holder.notifier.onAd(holder.ad);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        MyAd ad = holder.ad;
        ad.setEvent(null, AdState.Show, ad.isNextAd());
        holder.notifier.onAd(holder.ad);
    }
}
