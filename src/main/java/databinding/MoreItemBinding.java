/*
 * Holds the views of a bottom sheet for one item: a header with icon, name and info text, and five
 * containers (delete, item, pin, rename, share) with their icons. The public constructor stores
 * what it is given, without any lookup.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout dialog_bottom_more_item; BottomMoreItemDialog looks them up itself.
 */
public final class MoreItemBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout deleteContainer;
    public final LinearLayout itemContainer;
    public final LinearLayout pinContainer;
    public final LinearLayout renameContainer;
    public final LinearLayout shareContainer;
    public final ImageView deleteIcon;
    public final ImageView icon;
    public final ImageView pinIcon;
    public final ImageView renameIcon;
    public final ImageView shareIcon;
    public final View line;
    public final TextView info;
    public final TextView name;

    /**
     * Containers come first and icons second, each group in alphabetical order. This differs from
     * DialogBottomMoreBinding's parameter order, so a call written for one does not fit the other.
     */
    public MoreItemBinding(ConstraintLayout rootView, LinearLayout deleteContainer, LinearLayout itemContainer, LinearLayout pinContainer, LinearLayout renameContainer, LinearLayout shareContainer, ImageView deleteIcon, ImageView icon, ImageView pinIcon, ImageView renameIcon, ImageView shareIcon, View line, TextView info, TextView name) {
        this.rootView = rootView;
        this.deleteContainer = deleteContainer;
        this.itemContainer = itemContainer;
        this.pinContainer = pinContainer;
        this.renameContainer = renameContainer;
        this.shareContainer = shareContainer;
        this.deleteIcon = deleteIcon;
        this.icon = icon;
        this.pinIcon = pinIcon;
        this.renameIcon = renameIcon;
        this.shareIcon = shareIcon;
        this.line = line;
        this.info = info;
        this.name = name;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
