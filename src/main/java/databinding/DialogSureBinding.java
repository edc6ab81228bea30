/*
 * Binds the confirmation dialog's cancel and ok text views. inflate attaches the root to parent,
 * if asked, before bind runs. bind looks up tv_cancel, then tv_ok, and returns a binding only when
 * both exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

/**
 * Views of layout dialog_sure, the delete confirmation.
 */
public final class DialogSureBinding {
    private final ConstraintLayout rootView;

    public final TextView tvCancel;
    public final TextView tvOk;

    private DialogSureBinding(ConstraintLayout rootView, TextView tvCancel, TextView tvOk) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is added to parent before bind runs, so a missing child throws after the view is
     * already attached.
     */
    public static DialogSureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_sure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If both ids are missing, tv_cancel is reported because it is checked first.
     */
    private static DialogSureBinding bind(View rootView) {
        // The id of the first view the layout lacks goes into the exception.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; any other type fails here with
            // ClassCastException.
            return new DialogSureBinding((ConstraintLayout) rootView, tvCancel, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
