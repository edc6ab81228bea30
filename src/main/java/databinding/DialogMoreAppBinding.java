/*
 * Holds three text views of the more-app dialog, the field named tv plus cancel and ok. They are
 * passed straight in through the public constructor, with no lookup or null check.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout dialog_more_app; MoreAppDialog looks them up itself.
 */
public final class DialogMoreAppBinding {
    private final ConstraintLayout rootView;

    public final TextView tv;
    public final TextView tvCancel;
    public final TextView tvOk;

    public DialogMoreAppBinding(ConstraintLayout rootView, TextView tv, TextView tvCancel, TextView tvOk) {
        this.rootView = rootView;
        this.tv = tv;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
