/*
 * Fills a caller's container with the native ad layout. It clears the container, inflates an outer
 * frame and inflates the ad zone into that frame's ll_ad_container. It then tints the zone's ads
 * label and call-to-action button from the ad's customColorMain. Subclasses supply
 * createLayoutInfo, which bindAd calls before each inflation.
 */
package core.ads.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

public abstract class AdViewBinder {
    public final Context context;

    public AdViewBinder(Context context) {
        this.context = context;
    }

    /**
     * A null container is allowed: the views are still inflated and tinted, but they are attached
     * to nothing on screen.
     */
    public final void bindAd(MyAd ad, ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }

        createLayoutInfo();
        View containerView = View.inflate(context, R.layout.team_layout_ad_native_container, null);
        ViewGroup adContainer = (ViewGroup) containerView.findViewById(R.id.ll_ad_container);
        if (container != null) {
            container.addView(containerView);
        }

        createLayoutInfo();
        View zoneView = View.inflate(context, R.layout.team_layout_ad_native_zone, null);
        View adsLabel = zoneView.findViewById(R.id.tv_ads);
        View callToAction = zoneView.findViewById(R.id.ad_call_to_action);
        // A customColorMain below 0 leaves the tint alone. A value of 0 uses colorAccent. Any
        // positive value is a color resource.
        if (adsLabel != null) {
            int customColor = ad.customColorMain;
            if (customColor > -1) {
                if (customColor == 0) {
                    adsLabel.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorAccent));
                } else {
                    adsLabel.setBackgroundTintList(ContextCompat.getColorStateList(context, customColor));
                }
            }
        }
        if (callToAction != null) {
            int customColor = ad.customColorMain;
            if (customColor > -1) {
                if (customColor == 0) {
                    callToAction.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorAccent));
                } else {
                    callToAction.setBackgroundTintList(ContextCompat.getColorStateList(context, customColor));
                }
            }
        }
        // The zone is added to the frame after tinting. The frame is already attached to the
        // container, so the zone appears there once it is added.
        adContainer.addView(zoneView);
    }

    public abstract AdLayoutInfo createLayoutInfo();

    public final class AdLayoutInfo {
    }
}
