package core.ads.objects;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import analytics.BaseAppActivity;

import com.google.android.gms.internal.ads.ib0;

/**
 * Builds ad sizes from the current activity's display and holds the loaded full-screen ads and the
 * main-thread Handler.
 */
public final class AdProvider extends AdLoaderBase {
    public k6.a_2 appOpenAd = null;
    public long lastRequestTime = 0;
    /**
     * Listeners post view changes through this Handler so they run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public c6.a_2 rewardedInterstitialAd = null;
    public s6.a_2 rewardedAd;

    public AdProvider(BaseAppActivity baseAppActivity, AdManager adManager) {
        super(baseAppActivity, adManager);
    }

    /**
     * Example: 1080 px at density 3.0 gives 360 dp. With e = 800 the cap is min(90, 120) = 90. For
     * 360 dp the height is round(50 * 360 / 320) = 56, and the final height is max(min(56, 90),
     * 50) = 56.
     */
    public final a6.e_2 getAdaptiveAnchorSize() {
        int i;
        Display defaultDisplay = this.activityRef.currentActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int i2 = (int) (((float) displayMetrics.widthPixels) / displayMetrics.density);
        BaseAppActivity baseAppActivity = this.activityRef;
        a6.e_2 adSize = a6.e_2.i;
        int e = ib0.e(baseAppActivity.currentActivity);
        a6.e_2 adSize2;
        // When ib0.e returns -1, the fixed a6.e_2.n is used instead.
        if (e == -1) {
            adSize2 = a6.e_2.n;
        } else {
            int min = Math.min(90, Math.round(((float) e) * 0.15f));
            if (i2 > 655) {
                i = Math.round(90.0f * (((float) i2) / 728.0f));
            } else {
                i = i2 > 632 ? 81 : i2 > 526 ? Math.round(60.0f * (((float) i2) / 468.0f)) : i2 > 432 ? 68 : Math.round(50.0f * (((float) i2) / 320.0f));
            }
            // The floor of 50 beats the 15% cap: e = 300 gives a cap of 45, but the height is
            // still 50.
            adSize2 = new a6.e_2(i2, Math.max(Math.min(i, min), 50));
        }
        adSize2.d = true;
        return adSize2;
    }

    /**
     * A null or unknown type falls back to the anchor size. The null case throws inside the try
     * and is caught.
     */
    public final a6.e_2 getAdSize(String typ, ViewGroup viewGroup) {
        try {
            if (typ.equals("320x100")) {
                return a6.e_2.j;
            }
            if (typ.equals("320x250")) {
                return a6.e_2.l;
            }
            if (typ.equals("320x50")) {
                return a6.e_2.i;
            }
            if (typ.equals("banner")) {
                return a6.e_2.i;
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

    public final a6.e_2 getInlineAdaptiveSize(ViewGroup adContainer) {
        a6.e_2 inlineSize;
        BaseAppActivity baseAppActivity = this.activityRef;
        Display defaultDisplay = baseAppActivity.currentActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float f = displayMetrics.density;
        float width = (float) adContainer.getWidth();
        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        if (width == 0.0f) {
            width = (float) displayMetrics.widthPixels;
        }
        int i = (int) (width / f);
        BaseAppActivity baseAppActivity2 = this.activityRef;
        a6.e_2 adSize = a6.e_2.i;
        int e = ib0.e(baseAppActivity2.currentActivity);
        if (e == -1) {
            inlineSize = a6.e_2.n;
        } else {
            // Height 0 with e stored in f and the e flag set. With ib0.e returning -1, a6.e_2.n is
            // returned.
            inlineSize = new a6.e_2(i, 0);
            inlineSize.f = e;
            inlineSize.e = true;
        }
        return inlineSize;
    }
}
