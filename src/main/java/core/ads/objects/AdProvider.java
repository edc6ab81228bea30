/*
 * Holds the ad state kept for one activity wrapper and works out banner sizes for the Google
 * Mobile Ads SDK. The load callbacks in this package receive an AdProvider. The interstitial
 * callback clears interstitialAd when a load fails, and the banner listener posts view changes
 * through mainHandler. Size requests go through getAdSize, which maps a type string to a fixed
 * size or to one of the two adaptive helpers.
 */
package core.ads.objects;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import analytics.BaseAppActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class AdProvider extends AdLoaderBase {
    public InterstitialAd interstitialAd = null;
    /** -1 until the first interstitial is shown. */
    public long lastInterstitialShowTime = -1;
    /**
     * Bound to the main looper, so posted work runs on the UI thread, where views may be changed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AppOpenAd appOpenAd = null;
    public RewardedInterstitialAd rewardedInterstitialAd;

    public AdProvider(BaseAppActivity baseAppActivity, AdManager adManager) {
        super(baseAppActivity, adManager);
    }

    /**
     * Adaptive banner for the full screen width, anchored to the screen edge.
     */
    public final AdSize getAdaptiveAnchorSize() {
        Display defaultDisplay = this.application.currentActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Converts pixels to dp and truncates: 1080 px at density 2.625 gives 411.43, so 411 dp is
        // requested.
        int widthDp = (int) (((float) displayMetrics.widthPixels) / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.application.currentActivity, widthDp);
    }

    /**
     * Unknown type strings fall back to the anchored adaptive size, and so does any exception,
     * such as a null typ failing in equals. "banner" and "320x50" both map to the standard banner.
     */
    public final AdSize getAdSize(String typ, ViewGroup viewGroup) {
        try {
            if (typ.equals("320x100")) {
                return AdSize.LARGE_BANNER;
            }
            if (typ.equals("320x250")) {
                return AdSize.MEDIUM_RECTANGLE;
            }
            if (typ.equals("320x50")) {
                return AdSize.BANNER;
            }
            if (typ.equals("banner")) {
                return AdSize.BANNER;
            }
            if (typ.equals("adaptive_banner_inline")) {
                return getInlineAdaptiveSize(viewGroup);
            }
            if (typ.equals("adaptive_banner_anchor")) {
                return getAdaptiveAnchorSize();
            }
            return getAdaptiveAnchorSize();
        } catch (Exception e) {
            return getAdaptiveAnchorSize();
        }
    }

    public final AdSize getInlineAdaptiveSize(ViewGroup adContainer) {
        BaseAppActivity baseAppActivity = this.application;
        Display defaultDisplay = baseAppActivity.currentActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float width = (float) adContainer.getWidth();
        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead of asking for a zero-width banner.
        if (width == 0.0f) {
            width = (float) displayMetrics.widthPixels;
        }
        int widthDp = (int) (width / density);
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(baseAppActivity.currentActivity, widthDp);
    }
}
