/*
 * Holds the views of a bottom action sheet for one document: a header with icon, name and info
 * text, and rows for bookmark, delete, pin and rename, each a container with its icon. Instances
 * come only from the public constructor. No lookup or null check happens here, so each field is
 * whatever the caller passes.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout dialog_bottom_more; MoreDocumentDialog looks them up itself.
 */
public final class DialogBottomMoreBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout containerBookmark;
    public final LinearLayout containerDelete;
    public final LinearLayout containerItem;
    public final LinearLayout containerPin;
    public final LinearLayout containerRename;
    public final ImageView ivBookmark;
    public final ImageView ivDelete;
    public final ImageView ivIcon;
    public final ImageView ivPin;
    public final ImageView ivRename;
    /**
     * Typed as plain View, so widget-specific methods need a cast.
     */
    public final View line;
    public final TextView tvInfo;
    public final TextView tvName;

    /**
     * Arguments are positional and many share a type, so swapping two LinearLayouts or two
     * ImageViews still compiles; keep call sites in the declared order.
     */
    public DialogBottomMoreBinding(ConstraintLayout rootView, LinearLayout containerBookmark, LinearLayout containerDelete, LinearLayout containerItem, LinearLayout containerPin, LinearLayout containerRename, ImageView ivBookmark, ImageView ivDelete, ImageView ivIcon, ImageView ivPin, ImageView ivRename, View line, TextView tvInfo, TextView tvName) {
        this.rootView = rootView;
        this.containerBookmark = containerBookmark;
        this.containerDelete = containerDelete;
        this.containerItem = containerItem;
        this.containerPin = containerPin;
        this.containerRename = containerRename;
        this.ivBookmark = ivBookmark;
        this.ivDelete = ivDelete;
        this.ivIcon = ivIcon;
        this.ivPin = ivPin;
        this.ivRename = ivRename;
        this.line = line;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
