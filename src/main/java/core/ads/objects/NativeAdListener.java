/*
 * Handles the events of a native ad request other than a successful load, and reports them on the
 * shared MyAd to an ErrorRetryCallback. onAdLoaded is not overridden here. A failed load also
 * posts a task to the provider's mainHandler that hides the container so the empty slot takes no
 * room; a null container is skipped. Clicks and closes are forwarded, opens are only recorded, and
 * impressions are ignored.
 */
package core.ads.objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.view.View;
import android.view.ViewGroup;

import callbacks.AdCallback;

import core.ads.enums.AdState;

/**
 * Hides the container when a native load fails and forwards each event on the shared MyAd.
 */
public final class NativeAdListener extends AdListener {
    public final AdProvider manager;
    public final ViewGroup container;
    public final MyAd ad;
    public final AdCallback callback;

    public NativeAdListener(ViewGroup viewGroup, ErrorRetryCallback errorRetryCallback, AdProvider adProvider, MyAd adVar) {
        this.manager = adProvider;
        this.container = viewGroup;
        this.ad = adVar;
        this.callback = errorRetryCallback;
    }

    @Override
    public final void onAdClosed() {
        // Dismiss clears the MyAd's cached native object through setEvent.
        this.ad.setEvent(null, AdState.Dismiss, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The hide is posted to the main thread. The state update and callback below run right
        // away on the current thread.
        this.manager.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                View view = NativeAdListener.this.container;
                if (view != null) {
                    // GONE, unlike INVISIBLE, also removes the container from layout, so the slot
                    // collapses.
                    view.setVisibility(View.GONE);
                }
            }
        });
        this.ad.setEvent(null, AdState.Error, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }

    @Override
    public final void onAdImpression() {
    }

    /**
     * Show is only recorded on the ad here; the callback is not invoked.
     */
    @Override
    public final void onAdOpened() {
        this.ad.setEvent(null, AdState.Show, this.ad.isNextAd());
    }

    @Override
    public final void onAdClicked() {
        this.ad.setEvent(null, AdState.AdClick, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }
}
