package analytics;

import a6.a_2;
import a6.i_2;

import core.app.AppOpenManager;

/**
 * Keeps AppOpenManager.isShowingAd in step with the open ad's show cycle.
 */
public final class AppOpenCallback extends i_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager manager) {
        this.appOpenManager = manager;
    }

    /**
     * Drops the used ad, clears the showing flag and starts loading the next ad.
     */
    @Override
    public final void d() {
        AppOpenManager appOpenManager = this.appOpenManager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
        appOpenManager.getClass();
    }

    @Override
    public final void e(a_2 error) {
        this.appOpenManager.getClass();
    }

    @Override
    public final void g() {
        // Shared static flag, set for every AppOpenManager.
        AppOpenManager.isShowingAd = true;
    }
}
