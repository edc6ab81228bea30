/*
 * Bundles the views passed to the constructor into final fields: title and advertiser text, icon,
 * button layout and call-to-action text. The root relative layout argument is not stored.
 */
package ui.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class NativeAdViews {
    public final TextView advertiser;
    public final LinearLayout buttonLayout;
    public final TextView cta;
    public final ImageView icon;
    public final TextView title;

    public NativeAdViews(RelativeLayout relativeLayout, TextView title, TextView advertiser, ImageView icon, LinearLayout buttonLayout, TextView cta) {
        this.title = title;
        this.advertiser = advertiser;
        this.icon = icon;
        this.buttonLayout = buttonLayout;
        this.cta = cta;
    }
}
