/*
 * Loads and shows a full-screen app open ad when the app process comes to the foreground. The
 * constructor registers the instance for both per-activity callbacks and process lifecycle events.
 * Started and resumed activities become currentActivity, and a destroyed one clears it. loadAd
 * asks AppOpenAd.load for an ad, and its callback stores the ad and its load time, which
 * isAdAvailable checks together. On the process ON_START event, onStart shows a usable stored ad
 * over currentActivity, and otherwise starts another load.
 */
package core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import analytics.AppOpenCallback;
import analytics.BaseAppActivity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements android.app.Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public final Application application;
    public AppOpenAd appOpenAd = null;
    public final String adUnitId;

    /**
     * Activity the ad is shown over; it is null after any activity is destroyed until another one
     * starts or resumes.
     */
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Wall-clock milliseconds when the current ad arrived; 0 until the first load succeeds.
     */
    public long loadTime = 0;
    /**
     * Static, so every instance shares it; while it is true, onStart skips showing and loads
     * instead. Nothing in this class sets it.
     */
    public static boolean isShowingAd;
    public final Handler handler;

    public AppOpenManager(BaseAppActivity application, String adUnitId) {
        this.handler = new Handler(Looper.getMainLooper());
        this.application = application;
        this.adUnitId = adUnitId;
        Log.d("AppOpenManager", adUnitId);
        // Registration happens in the constructor, so callbacks and onStart can arrive as soon as
        // the instance exists.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // An unexpired ad is kept, so calling this while one is usable does not replace it.
        if (this.isAdAvailable()) {
            return;
        }
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves appOpenAd and loadTime unchanged, so the next onStart that
                // finds no usable ad tries again.
                Log.d("onAdFailedToLoad", loadAdError.getMessage());
            }

            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
                AppOpenManager.this.loadTime = new Date().getTime();
                Log.d("AppOpenManager", "onAdLoaded");
            }
        };
        AppOpenAd.load(this.application, this.adUnitId, new AdRequest.Builder().build(), this.loadCallback);
    }

    // a loaded ad is usable for four hours
    public final boolean isAdAvailable() {
        // Example: with loadTime at 1,000 ms, a check at 14,400,999 ms passes and one at
        // 14,401,000 ms fails, since 14,400,000 ms is 4 × 3,600 × 1,000.
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Posting to the main looper moves the checks out of the lifecycle dispatch and onto a
        // later main-thread pass.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                // Nothing happens while BaseAppActivity.isStarted is true; otherwise each path
                // either shows the ad or calls loadAd.
                if (!BaseAppActivity.isStarted) {
                    if (!isShowingAd) {
                        if (isAdAvailable() && !BaseAppActivity.isStarted) {
                            Log.d("AppOpenManager", "Will show ad.");
                            AppOpenCallback appOpenCallback = new AppOpenCallback(AppOpenManager.this);
                            appOpenAd.setFullScreenContentCallback(appOpenCallback);
                            // Returning here skips loadAd, so the shown ad stays in appOpenAd.
                            appOpenAd.show(currentActivity);
                            return;
                        }
                    }
                    Log.d("AppOpenManager", "Can not show ad.");
                    loadAd();
                }
            }
        });
    }
}
