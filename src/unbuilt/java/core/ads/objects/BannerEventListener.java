package core.ads.objects;

import a6.AdListener;

import android.view.View;
import android.view.ViewGroup;

import callbacks.AdCallback;

import com.google.android.gms.internal.ads.g10;

import core.ads.enums.AdState;

/**
 * Like BannerAdListener, but it also attaches adView when loading succeeds. Show is forwarded to
 * the callback too.
 */
public final class BannerEventListener extends AdListener {
    public final AdProvider manager;
    public final ViewGroup container;
    public final MyAd ad;
    public final AdCallback callback;
    public final a6.f_2 adView;

    public BannerEventListener(AdProvider adProvider, ViewGroup viewGroup, MyAd adVar, ErrorRetryCallback errorRetryCallback, a6.f_2 adView2) {
        this.manager = adProvider;
        this.container = viewGroup;
        this.ad = adVar;
        this.callback = errorRetryCallback;
        this.adView = adView2;
    }

    @Override
    public final void b() {
        this.ad.setEvent(null, AdState.Dismiss, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }

    @Override
    public final void c(a6.j_2 adError) {
        // The container is hidden on the main thread. Error is recorded and sent right away,
        // before the hide runs.
        this.manager.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                View view = BannerEventListener.this.container;
                if (view != null) {
                    view.setVisibility(8);
                }
            }
        });
        this.ad.setEvent(null, AdState.Error, this.ad.isNextAd());
        this.callback.onAd(this.ad);
        // The error is logged only after the callback has returned.
        g10.k("erorr : " + adError.b);
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
        MyAd adVar = this.ad;
        // Only the loaded event carries adView. Every other event passes null.
        adVar.setEvent(this.adView, AdState.Loaded, adVar.isNextAd());
        this.callback.onAd(this.ad);
    }

    @Override
    public final void i() {
        this.ad.setEvent(null, AdState.Show, this.ad.isNextAd());
        this.callback.onAd(this.ad);
        g10.k("onAdOpened");
    }

    @Override
    public final void onAdClicked() {
        this.ad.setEvent(null, AdState.AdClick, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }
}
