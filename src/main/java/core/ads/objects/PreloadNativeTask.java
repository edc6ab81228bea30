/*
 * poll blocks the calling thread for up to AdConfig.timeOutOfWait ms. For that reason all listener
 * work is posted to NativePreloader.mainHandler and runs on the main thread, whichever thread runs
 * the task. A taken ad is delivered like a normal native load: it becomes the MyAd's cache with
 * state Loaded, and the listener's ErrorRetryCallback is called. No ad, whether because of a
 * timeout or an interrupt, goes to onLoadFailed instead. Taking an ad can also trigger loadAd so
 * the queue is topped up ahead of the next task.
 */
package core.ads.objects;

import analytics.BaseAppActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import config.AdConfig;
import core.ads.enums.AdState;

import java.util.concurrent.TimeUnit;

/**
 * Takes one preloaded ad from the loader's queue, starts a refill when the queue runs low, and
 * reports the result on the main thread.
 */
public final class PreloadNativeTask implements Runnable {
    public final NativePreloader loader;
    public final NativePreloader.AdLoadListener callback;

    /**
     * The listener is always a PreloadNativeListener, so the casts inside run() always succeed.
     */
    public PreloadNativeTask(NativePreloader loader, PreloadNativeListener callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void run() {
        NativePreloader owner = this.loader;
        try {
            // Blocks this worker thread for up to AdConfig.timeOutOfWait milliseconds; null means the
            // wait ran out with no ad.
            NativeAd nativeAd = owner.adQueue.poll(AdConfig.timeOutOfWait, TimeUnit.MILLISECONDS);
            // A refill starts only after an ad was taken and at most one is left queued.
            if (nativeAd != null && owner.adQueue.size() <= 1) {
                // Example with count 2: if two ads were queued, taking one leaves one, so loadAd
                // sends one request to bring the queue back to two.
                owner.loadAd();
                // refillCount lives on the loader, so it keeps rising across all tasks for the
                // same ad unit.
                owner.refillCount += 1;
                // An event is sent on every third refill: counts 3, 6, 9 and so on.
                if (owner.refillCount % 3 == 0) {
                    // BaseAppActivity.instance is read here on the worker thread. The event name
                    // carries the count, for example call_pre_load_6.
                    BaseAppActivity.instance.trackEvent("call_pre_load_" + owner.refillCount);
                }
            }
            if (nativeAd != null) {
                // The success path sets the state itself instead of calling a listener method, so
                // the MyAd and callback come from the listener's fields.
                NativePreloader.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        PreloadNativeListener listener = (PreloadNativeListener) PreloadNativeTask.this.callback;
                        MyAd ad = listener.ad;
                        boolean nextAd = ad.isNextAd();
                        // The taken NativeAd replaces any cached object on the MyAd.
                        ad.setEvent(nativeAd, AdState.Loaded, nextAd);
                        listener.callback.onAd(ad);
                    }
                });
            } else {
                NativePreloader.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Through onLoadFailed, the container is hidden and the MyAd is marked
                        // Error.
                        NativePreloader.AdLoadListener listener = PreloadNativeTask.this.callback;
                        listener.onLoadFailed();
                    }
                });
            }
        } catch (InterruptedException e) {
            // An interrupted wait is reported through the same failure path as a timeout.
            NativePreloader.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    NativePreloader.AdLoadListener listener = PreloadNativeTask.this.callback;
                    listener.onLoadFailed();
                }
            });
        }
    }
}
