/*
 * Follows one app-open ad's full-screen lifecycle for an AppOpenManager. Showing sets the shared
 * static isShowingAd flag. Dismissal clears that flag, drops the spent ad and asks the manager for
 * a new one. A failed show changes nothing.
 */
package analytics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import core.app.AppOpenManager;

public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager manager) {
        this.appOpenManager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // A shown app-open ad is not reused, so the reference is cleared before a replacement is
        // requested.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
