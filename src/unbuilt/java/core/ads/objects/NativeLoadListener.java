package core.ads.objects;

import callbacks.AdCallback;

import com.google.android.gms.internal.ads.a50;

import core.ads.enums.AdState;

/**
 * Handles only the success path: the native object is attached to the ad as Loaded.
 */
public final class NativeLoadListener implements o6.b_2.c_2 {
    public final MyAd ad;
    public final AdCallback callback;

    public NativeLoadListener(ErrorRetryCallback errorRetryCallback, MyAd adVar) {
        this.ad = adVar;
        this.callback = errorRetryCallback;
    }

    @Override
    public final void a(a50 nativeAd) {
        this.ad.setEvent(nativeAd, AdState.Loaded, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }
}
