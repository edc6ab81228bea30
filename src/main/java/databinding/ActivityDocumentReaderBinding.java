/*
 * Holds typed references to the document reader screen's views, so callers don't repeat id
 * lookups. inflate builds the view tree with no parent and hands it to bind. bind looks up the
 * toolbar, the content layout and the banner container, in that order, and stops at the first one
 * that is absent. The root LinearLayout is stored twice, as rootView for getRoot and as
 * rootLayout, so both fields point at the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

/**
 * Views of layout activity_document_reader: the reader's toolbar, the page area and the banner slot.
 */
public final class ActivityDocumentReaderBinding {
    /**
     * The inflated top-level view; it is the same object as rootLayout.
     */
    private final LinearLayout rootView;

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final LinearLayout contentLayout;
    public final FrameLayout bannerContainer;

    private ActivityDocumentReaderBinding(LinearLayout rootView, LinearLayout rootLayout, Toolbar toolbar, LinearLayout contentLayout, FrameLayout bannerContainer) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.bannerContainer = bannerContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root's XML layout params are not resolved against any
     * container. The caller attaches the returned root itself.
     */
    public static ActivityDocumentReaderBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_document_reader, null, false));
    }

    /**
     * Each lookup first stores its id in id, so when a break leaves the labeled block, id names
     * exactly the view that was missing. For example, if content_layout is absent, id still holds
     * R.id.content_layout and the message gives that resource name.
     */
    private static ActivityDocumentReaderBinding bind(View rootView) {
        // The id of the first view the layout lacks goes into the exception.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.banner_container;
            FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }
            // rootView fills both the rootView and rootLayout parameters. The cast assumes the
            // layout's top element is a LinearLayout; any other type throws ClassCastException.
            return new ActivityDocumentReaderBinding((LinearLayout) rootView, (LinearLayout) rootView, toolbar, contentLayout, bannerContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
