/*
 * Holds one document row's views: a container, a favorite toggle drawn by a LottieAnimationView,
 * the type icon, a more button, an ad frame and two text lines. The public constructor stores its
 * arguments as they are, with no lookup or null check.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of layout item_document, one row of a document list; DocumentAdapter looks them up itself.
 */
public final class ItemDocumentBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout containerItem;
    /**
     * A LottieAnimationView, not a plain ImageView, so animation calls are available on it.
     */
    public final LottieAnimationView ivFavorite;
    public final ImageView ivIcon;
    public final ImageView ivMore;
    /**
     * Each row holds its own FrameLayout ad slot.
     */
    public final FrameLayout layoutAds;
    public final TextView tvInfo;
    public final TextView tvName;

    public ItemDocumentBinding(ConstraintLayout rootView, LinearLayout containerItem, LottieAnimationView ivFavorite, ImageView ivIcon, ImageView ivMore, FrameLayout layoutAds, TextView tvInfo, TextView tvName) {
        this.rootView = rootView;
        this.containerItem = containerItem;
        this.ivFavorite = ivFavorite;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.layoutAds = layoutAds;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
