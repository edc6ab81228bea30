package core.ads.objects;

import a6.AdListener;

import android.view.View;
import android.view.ViewGroup;

import callbacks.AdCallback;

import core.ads.enums.AdState;

/**
 * Hides the container when a banner load fails and forwards each event on the shared MyAd.
 */
public final class BannerAdListener extends AdListener {
    public final AdProvider manager;
    public final ViewGroup container;
    public final MyAd ad;
    public final AdCallback callback;

    public BannerAdListener(ViewGroup viewGroup, ErrorRetryCallback errorRetryCallback, AdProvider adProvider, MyAd adVar) {
        this.manager = adProvider;
        this.container = viewGroup;
        this.ad = adVar;
        this.callback = errorRetryCallback;
    }

    @Override
    public final void b() {
        this.ad.setEvent(null, AdState.Dismiss, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }

    @Override
    public final void c(a6.j_2 loadAdError) {
        // The hide is posted to the main thread. The state update and callback below run right
        // away on the current thread.
        this.manager.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                View view = BannerAdListener.this.container;
                if (view != null) {
                    view.setVisibility(8);
                }
            }
        });
        this.ad.setEvent(null, AdState.Error, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }

    @Override
    public final void e() {
    }

    /**
     * Show is only recorded on the ad here; the callback is not invoked.
     */
    @Override
    public final void i() {
        this.ad.setEvent(null, AdState.Show, this.ad.isNextAd());
    }

    @Override
    public final void onAdClicked() {
        this.ad.setEvent(null, AdState.AdClick, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }
}
