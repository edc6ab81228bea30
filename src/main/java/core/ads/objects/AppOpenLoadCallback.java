/*
 * Receives the result of an app-open load and reports it on the shared MyAd. On success, the
 * AppOpenAd is stored both on the provider and as the ad's cache with state Loaded. On failure,
 * the ad is stamped Error. Either way, the ErrorRetryCallback given to the constructor is told.
 */
package core.ads.objects;

import callbacks.AdCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import core.ads.enums.AdState;

/**
 * Stores a loaded app-open ad on the manager so it can be shown later. A failed load
 * leaves that field unchanged.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdProvider manager;
    public final MyAd ad;
    public final AdCallback callback;

    public AppOpenLoadCallback(ErrorRetryCallback errorRetryCallback, AdProvider adProvider, MyAd adVar) {
        this.manager = adProvider;
        this.ad = adVar;
        this.callback = errorRetryCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Error passes a null object, so setEvent keeps whatever ad_cache held before.
        this.ad.setEvent(null, AdState.Error, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        this.manager.appOpenAd = appOpenAd;
        this.ad.setEvent(appOpenAd, AdState.Loaded, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }
}
