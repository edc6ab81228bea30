/*
 * Keeps a pool of ready native ads for one ad unit. loadAd builds an AdLoader on the main thread,
 * and every ad it delivers goes straight into adQueue. PreloadNativeTask later takes ads out of
 * the queue and counts refills here. mainHandler and executor are static, so every preloader
 * shares one main-thread handler and one worker thread.
 */
package core.ads.objects;

import android.os.Handler;
import android.os.Looper;

import analytics.BaseAppActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Keeps native ads of one ad unit loaded ahead in a queue; PreloadNativeTask takes them from it.
 */
public final class NativePreloader {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Waits for queued ads off the main thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final BlockingQueue<NativeAd> adQueue = new LinkedBlockingQueue<>();
    public final BaseAppActivity application;
    public final String adUnitId;
    public final int count;
    /** Number of refills, counted by PreloadNativeTask. */
    public long refillCount;

    public interface AdLoadListener {
        void onLoadFailed();
    }

    public NativePreloader(BaseAppActivity application, String adUnitId, int count) {
        this.application = application;
        this.adUnitId = adUnitId;
        this.count = count;
    }

    /**
     * Requests ads until the queue would hold count of them.
     */
    public void loadAd() {
        mainHandler.post(() -> {
            // offer on an unbounded LinkedBlockingQueue always succeeds, so every delivered ad is
            // queued.
            AdLoader adLoader = new AdLoader.Builder(application, adUnitId).forNativeAd(adQueue::offer).build();
            // The number of requests is fixed when the task runs. With count 2 and one ad queued,
            // one request is sent. Requests still in flight are not counted, so a second call made
            // before they arrive sends more requests.
            for (int i = adQueue.size(); i < count; i++) {
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        });
    }
}
