/*
 * Binds the list page used by Home's tabs: an empty-state text, a progress bar and the recycler
 * view under a FrameLayout root. inflate never attaches the page to parent; parent is used only so
 * the root gets layout params for that container type. bind then requires all three children and
 * throws, naming the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.norvarex.documentreader.utils.CustomRecyclerView;
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

/**
 * Views of layout recent, the list page of Home's Recent and Favorite tabs.
 */
public final class RecentBinding {
    private final FrameLayout rootView;

    public final TextView emptyView;
    public final ProgressBar progressBar;
    public final CustomRecyclerView rcv;

    private RecentBinding(FrameLayout rootView, TextView emptyView, ProgressBar progressBar, CustomRecyclerView rcv) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.rcv = rcv;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * There is no attach flag, so the returned root is always detached and must be added to a
     * container by the caller. A null parent is allowed by LayoutInflater and only skips the
     * parent-based layout params.
     */
    public static RecentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.recent, parent, false));
    }

    /**
     * Checked in the order empty_view, progress_bar, rcv; if all three are missing, empty_view is
     * the one reported.
     */
    private static RecentBinding bind(View rootView) {
        // The id of the first view the layout lacks goes into the exception.
        int id;
        missingId: {
            id = R.id.empty_view;
            TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rcv;
            // The cast needs rcv to be a CustomRecyclerView; a plain RecyclerView under that id
            // throws ClassCastException.
            CustomRecyclerView rcv = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }
            return new RecentBinding((FrameLayout) rootView, emptyView, progressBar, rcv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
