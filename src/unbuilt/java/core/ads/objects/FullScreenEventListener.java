package core.ads.objects;

import android.util.Log;

import core.ads.enums.AdState;

/**
 * Reads the ad and notifier from the holder at each event, so it sees whatever the holder holds at
 * that moment.
 */
public final class FullScreenEventListener extends a6.i_2 {
    public final AdLoadCallback holder;

    public FullScreenEventListener(AdLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void d() {
        Log.d("TAG", "The ad was dismissed.");
        MyAd ad_ = holder.ad;
        ad_.setEvent(null, AdState.Dismiss, ad_.isNextAd());
        holder.notifier.onAd(holder.ad);
    }

    /**
     * A show failure is reported as Not_Instanceof, not Error.
     */
    @Override
    public final void e(a6.a_2 adError) {
        MyAd ad_ = holder.ad;
        ad_.setEvent(null, AdState.Not_Instanceof, ad_.isNextAd());
        holder.notifier.onAd(holder.ad);
    }

    @Override
    public final void g() {
        MyAd ad_ = holder.ad;
        ad_.setEvent(null, AdState.Show, ad_.isNextAd());
        holder.notifier.onAd(holder.ad);
    }
}
