/*
 * Plain holder for the list screen's views: a MotionLayout root, the list container and recycler,
 * the empty-state layout, a loading bar, the ad frame, the pull-to-refresh wrapper and the
 * toolbar. There is no inflate or bind step. Whoever calls the public constructor must pass views
 * that are non-null and belong to the same tree.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.norvarex.documentreader.utils.CustomRecyclerView;
import com.norvarex.documentreader.view.SwipeRefreshLayout;

/**
 * Views of layout activity_list_document; ListDocumentActivity looks them up itself.
 */
public final class ActivityListDocumentBinding {
    /**
     * Stored apart from motionLayout; the constructor does not check that the two are the same
     * object.
     */
    private final MotionLayout rootView;

    public final MotionLayout motionLayout;
    public final FrameLayout containerRcv;
    public final ConstraintLayout layoutNoContent;
    public final FrameLayout adContainer;
    public final ProgressBar loading;
    public final CustomRecyclerView rcv;
    /**
     * This SwipeRefreshLayout is the project's own view class, imported from its view package, not
     * the AndroidX one.
     */
    public final SwipeRefreshLayout sw;
    public final Toolbar toolbar;

    public ActivityListDocumentBinding(MotionLayout rootView, MotionLayout motionLayout, FrameLayout containerRcv, ConstraintLayout layoutNoContent, FrameLayout adContainer, ProgressBar loading, CustomRecyclerView rcv, SwipeRefreshLayout sw, Toolbar toolbar) {
        this.rootView = rootView;
        this.motionLayout = motionLayout;
        this.containerRcv = containerRcv;
        this.layoutNoContent = layoutNoContent;
        this.adContainer = adContainer;
        this.loading = loading;
        this.rcv = rcv;
        this.sw = sw;
        this.toolbar = toolbar;
    }

    public MotionLayout getRoot() {
        return rootView;
    }
}
