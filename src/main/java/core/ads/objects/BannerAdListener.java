/*
 * Relays banner AdView events from the Google Mobile Ads SDK to the app. Each forwarded event
 * records an AdState on the MyAd, keeping its isNextAd flag, and then passes the ad to the
 * callback. Only a successful load hands the AdView itself to setEvent; the other events pass
 * null. When a load fails, the container is hidden through the provider's main-thread handler.
 */
package core.ads.objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import android.view.View;
import android.view.ViewGroup;

import callbacks.AdCallback;

import android.util.Log;

import core.ads.enums.AdState;

/**
 * Like NativeAdListener, but it also attaches adView when loading succeeds. Show is forwarded to
 * the callback too.
 */
public final class BannerAdListener extends AdListener {
    public final AdProvider manager;
    public final ViewGroup container;
    public final MyAd ad;
    public final AdCallback callback;
    public final AdView adView;

    /**
     * The ErrorRetryCallback is stored as a plain AdCallback, and forwarded events go through its
     * onAd.
     */
    public BannerAdListener(AdProvider adProvider, ViewGroup viewGroup, MyAd adVar, ErrorRetryCallback errorRetryCallback, AdView adView2) {
        this.manager = adProvider;
        this.container = viewGroup;
        this.ad = adVar;
        this.callback = errorRetryCallback;
        this.adView = adView2;
    }

    @Override
    public final void onAdClosed() {
        this.ad.setEvent(null, AdState.Dismiss, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The hide is posted to the main handler because the view change must happen on the UI
        // thread. The Error state is recorded and reported right away, before the hide runs.
        this.manager.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                View view = BannerAdListener.this.container;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        this.ad.setEvent(null, AdState.Error, this.ad.isNextAd());
        this.callback.onAd(this.ad);
        Log.d("BannerAdListener", "erorr : " + adError.getMessage());
    }

    /**
     * Impressions are ignored and not forwarded.
     */
    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
        ad.setEvent(this.adView, AdState.Loaded, ad.isNextAd());
        this.callback.onAd(this.ad);
    }

    @Override
    public final void onAdOpened() {
        this.ad.setEvent(null, AdState.Show, this.ad.isNextAd());
        this.callback.onAd(this.ad);
        Log.d("BannerAdListener", "onAdOpened");
    }

    @Override
    public final void onAdClicked() {
        this.ad.setEvent(null, AdState.AdClick, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }
}
