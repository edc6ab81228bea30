/*
 * Stores a loaded NativeAd as the shared MyAd's cache with state Loaded, keeps next_ad, and
 * forwards the MyAd to the ErrorRetryCallback. This class has no failure path; it only sees
 * successful loads.
 */
package core.ads.objects;

import callbacks.AdCallback;

import com.google.android.gms.ads.nativead.NativeAd;

import core.ads.enums.AdState;

/**
 * Handles only the success path: the native object is attached to the ad as Loaded.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MyAd ad;
    public final AdCallback callback;

    public NativeAdLoadedListener(ErrorRetryCallback errorRetryCallback, MyAd adVar) {
        this.ad = adVar;
        this.callback = errorRetryCallback;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        this.ad.setEvent(nativeAd, AdState.Loaded, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }
}
