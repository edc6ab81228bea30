package core.ads.objects;

import analytics.BaseAppActivity;
import config.AdConfig;
import core.ads.enums.AdState;

import java.util.concurrent.TimeUnit;

/**
 * Takes one preloaded ad from the loader's queue, starts a refill when the queue runs low, and
 * reports the result on the main thread.
 */
public final class AdQueueRunner implements Runnable {
    public final AdLoader loader;
    public final AdLoader.AdLoadListener callback;

    /**
     * The listener is always an AdLoadFailureHandler, so the casts inside run() always succeed.
     */
    public AdQueueRunner(AdLoader loader, AdLoadFailureHandler callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AdLoader owner = this.loader;
        try {
            // Blocks this worker thread for up to AdConfig.timeout milliseconds; null means the
            // wait ran out with no ad.
            o6.b_2 it = owner.adQueue.poll(AdConfig.timeout, TimeUnit.MILLISECONDS);
            // A refill starts only after an ad was taken and at most one is left queued.
            if (it != null && owner.adQueue.size() <= 1) {
                owner.loadAd();
                owner.lastLoadTime += 1;
                // An event is sent on every third refill: counts 3, 6, 9 and so on.
                if (owner.lastLoadTime % 3 == 0) {
                    BaseAppActivity.instance.onAdShown("call_pre_load_" + owner.lastLoadTime);
                }
            }
            if (it != null) {
                AdLoader.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        AdLoadFailureHandler handler = (AdLoadFailureHandler) AdQueueRunner.this.callback;
                        MyAd ad = handler.ad;
                        boolean nextAd = ad.isNextAd();
                        ad.setEvent(it, AdState.Loaded, nextAd);
                        handler.callback.onAd(ad);
                    }
                });
            } else {
                AdLoader.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        AdLoader.AdLoadListener listener = AdQueueRunner.this.callback;
                        new Exception("no ad");
                        ((AdLoadFailureHandler) listener).onLoadFailed();
                    }
                });
            }
        } catch (InterruptedException e) {
            // An interrupted wait is reported through the same failure path as a timeout.
            AdLoader.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    AdLoader.AdLoadListener listener = AdQueueRunner.this.callback;
                    new Exception("no ad");
                    ((AdLoadFailureHandler) listener).onLoadFailed();
                }
            });
        }
    }
}
