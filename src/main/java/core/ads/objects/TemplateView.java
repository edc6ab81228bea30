/*
 * A FrameLayout that keeps the native ad, style and colour given to it in plain fields. Setting
 * them neither redraws nor rebinds the view. Only the constructor that takes an AttributeSet
 * exists, which is the form used when a layout is inflated.
 */
package core.ads.objects;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native ad template (temp_native_ad_small / temp_native_ad_medium) holding the ad it shows.
 */
public class TemplateView extends FrameLayout {
    private NativeTemplateStyle styles;
    private NativeAd nativeAd;
    private int customColor;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same values as MyAd.customColorMain.
     */
    public void setCustomColor(int customColor) {
        this.customColor = customColor;
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
