/*
 * Binds the details dialog: a close icon, a type icon and five text fields. inflate always
 * inflates without attaching, adds the root to parent itself only when asked, then passes the root
 * to bind. bind looks up every child id and either returns a fully populated binding or throws,
 * naming the first missing id. Because attaching happens before bind, a failed lookup leaves the
 * view already added to parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

/**
 * Views of layout dialog_details: a document's type icon, name, path, dates and size.
 */
public final class DialogDetailsBinding {
    private final LinearLayout rootView;

    public final ImageView icClose;
    public final ImageView ivType;
    public final TextView tvLastOpen;
    public final TextView tvLastUpdate;
    public final TextView tvName;
    public final TextView tvPath;
    public final TextView tvSize;

    private DialogDetailsBinding(LinearLayout rootView, ImageView icClose, ImageView ivType, TextView tvLastOpen, TextView tvLastUpdate, TextView tvName, TextView tvPath, TextView tvSize) {
        this.rootView = rootView;
        this.icClose = icClose;
        this.ivType = ivType;
        this.tvLastOpen = tvLastOpen;
        this.tvLastUpdate = tvLastUpdate;
        this.tvName = tvName;
        this.tvPath = tvPath;
        this.tvSize = tvSize;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws NullPointerException. Passing parent to inflate still lets the root's
     * layout params be built for that container type, even when the root is not attached.
     */
    public static DialogDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is ic_close, iv_type, tv_last_open, tv_last_update, tv_name, tv_path, tv_size.
     * The first absent id stops the search, so if tv_name and tv_size are both missing, only
     * tv_name is reported.
     */
    private static DialogDetailsBinding bind(View rootView) {
        // The id of the first view the layout lacks goes into the exception.
        int id;
        missingId: {
            id = R.id.ic_close;
            ImageView icClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }
            id = R.id.iv_type;
            ImageView ivType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }
            id = R.id.tv_last_open;
            TextView tvLastOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLastOpen == null) {
                break missingId;
            }
            id = R.id.tv_last_update;
            TextView tvLastUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLastUpdate == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_path;
            TextView tvPath = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }
            id = R.id.tv_size;
            TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }
            // The root must be a LinearLayout; another root type throws ClassCastException instead
            // of the missing-id error.
            return new DialogDetailsBinding((LinearLayout) rootView, icClose, ivType, tvLastOpen, tvLastUpdate, tvName, tvPath, tvSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
