/*
 * Describes one ad placement. Gson fills it from the remote list, and it also carries the live
 * state that the AdMob callbacks stamp on it. Each callback calls setEvent and then passes the
 * same object on. Listeners therefore read ad_state and ad_cache from the ad, not from separate
 * arguments, and an older event's data is overwritten by the next one.
 */
package core.ads.objects;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import core.ads.enums.AdFormat;
import core.ads.enums.AdNet;
import core.ads.enums.AdState;

/**
 * One ad placement of the remote list (ad_app.json), with the state of its latest load or show.
 */
public class MyAd {
    /** The screen the ad is for. */
    public String ad_name;
    public String ad_id;
    /** Package of the app the ad belongs to. */
    public String app_id;
    /** Banner size or native layout ("small"). */
    public String ad_tag;
    public boolean ad_enable;
    /** Lower numbers are tried first. */
    public int ad_priority;
    /**
     * The callbacks always pass isNextAd() back into setEvent, so they keep this value as it is.
     */
    public boolean next_ad;
    /** Native ads that are queued ahead by NativePreloader. */
    public boolean need_preload;
    /**
     * Gson fills these enums by constant name, for example "Admob" or "Native".
     */
    public AdNet adNet;
    public AdFormat adFormat;
    /** -1 none, 0 colorAccent, else a color resource. */
    public int customColorMain = -1;
    /**
     * Gson skips transient fields, so on every parsed instance these stay null or zero until set
     * at run time.
     */
    public transient int ad_index;
    public transient Object ad_cache;
    public transient AdState ad_state;
    public transient NativePreloader preloadNative;

    public MyAd(String screen) {
        this.ad_name = screen;
    }

    public String getAd_id() {
        return ad_id;
    }

    public boolean isAd_enable() {
        return ad_enable;
    }

    public boolean isNextAd() {
        return next_ad;
    }

    public boolean isNeedPreload() {
        return need_preload;
    }

    /**
     * A full-screen ad is used once, so Dismiss drops it; otherwise a given object replaces the
     * held one.
     */
    public void setEvent(Object cache, AdState state, boolean nextAd) {
        // For example, Loaded with a NativeAd stores that object. A later Show with null keeps it,
        // and Dismiss clears it.
        if (state == AdState.Dismiss) {
            ad_cache = null;
        } else if (cache != null) {
            ad_cache = cache;
        }
        // State and next_ad are always overwritten, even when the cached object is kept.
        ad_state = state;
        next_ad = nextAd;
    }

    /**
     * An ad can only be requested while the device is online.
     */
    public boolean isCanShow(Context context) {
        // If there is no connectivity service or no active network, the result is false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
