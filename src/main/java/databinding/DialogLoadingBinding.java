/*
 * Wraps the loading dialog layout; the code needs none of its child views, so only the root is
 * kept.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

/**
 * Views of layout dialog_loading.
 */
public final class DialogLoadingBinding {
    private final LinearLayout rootView;

    private DialogLoadingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent is passed to inflate for layout params, but the root is attached only when
     * attachToParent is true; true with a null parent throws on addView.
     */
    public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There is nothing to look up, so bind only casts; a root that is not a LinearLayout throws
     * ClassCastException.
     */
    private static DialogLoadingBinding bind(View rootView) {
        return new DialogLoadingBinding((LinearLayout) rootView);
    }
}
