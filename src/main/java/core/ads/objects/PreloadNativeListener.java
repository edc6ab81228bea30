/*
 * Failure side of a queued native load: PreloadNativeTask calls onLoadFailed on the main thread
 * when no ad came in time. The listener posts HideViewTask with itself, marks the MyAd Error
 * without touching its cache, and tells the ErrorRetryCallback. On success, PreloadNativeTask
 * reads this listener's ad and callback fields directly.
 */
package core.ads.objects;

import android.view.ViewGroup;

import callbacks.AdCallback;

import core.ads.enums.AdState;

/**
 * Reports a failed queued load: hides the container, marks the ad Error and notifies the callback.
 */
public final class PreloadNativeListener implements NativePreloader.AdLoadListener {
    public final AdProvider manager;
    public final AdCallback callback;
    public final ViewGroup container;
    public final MyAd ad;

    public PreloadNativeListener(ViewGroup viewGroup, ErrorRetryCallback errorRetryCallback, AdProvider adProvider, MyAd adVar) {
        this.manager = adProvider;
        this.ad = adVar;
        this.callback = errorRetryCallback;
        this.container = viewGroup;
    }

    @Override
    public final void onLoadFailed() {
        // The hide is posted. When this runs on the main thread, it happens after callback.onAd
        // returns.
        this.manager.mainHandler.post(new HideViewTask(this));
        this.ad.setEvent(null, AdState.Error, this.ad.isNextAd());
        this.callback.onAd(this.ad);
    }
}
