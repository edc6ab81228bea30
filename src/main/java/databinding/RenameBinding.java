/*
 * Holds the rename dialog's name input and its cancel and ok text views under a ConstraintLayout
 * root, all stored unchecked from the public constructor.
 */
package databinding;

import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout dialog_rename; RenameDialog looks them up itself.
 */
public final class RenameBinding {
    private final ConstraintLayout rootView;

    public final EditText editName;
    public final TextView tvCancel;
    public final TextView tvOk;

    public RenameBinding(ConstraintLayout rootView, EditText editName, TextView tvCancel, TextView tvOk) {
        this.rootView = rootView;
        this.editName = editName;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
