/*
 * Keeps only the linear layout passed to it, as ads; the relative layout argument is not stored.
 */
package ui.holder;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class NativeAdContainer {
    public final LinearLayout ads;

    public NativeAdContainer(RelativeLayout relativeLayout, LinearLayout linearLayout) {
        this.ads = linearLayout;
    }
}
