/*
 * Holds the all-files permission dialog's close control and allow text under a RelativeLayout
 * root; the values come unchecked from the public constructor.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of layout dialog_permission_all_file; PermissionDialog looks them up itself.
 */
public final class DialogPermissionAllFileBinding {
    private final RelativeLayout rootView;

    /**
     * A LinearLayoutCompat container rather than a button, so any click listener is set on the
     * layout itself.
     */
    public final LinearLayoutCompat btnClose;
    public final TextView tvAllowPermission;

    public DialogPermissionAllFileBinding(RelativeLayout rootView, LinearLayoutCompat btnClose, TextView tvAllowPermission) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvAllowPermission = tvAllowPermission;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
