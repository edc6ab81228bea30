/*
 * Holds the free-text feedback dialog's views: a cancel icon, a submit text and the input field,
 * all taken as given by the public constructor. Despite the btn prefix, btnCancelFeed is an image
 * view and btnSubmitFeed a text view.
 */
package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Views of layout dialog_feedback_submit; FeedbackSubmitDialog looks them up itself.
 */
public final class FeedbackSubmitBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView btnCancelFeed;
    public final AppCompatTextView btnSubmitFeed;
    public final EditText txtFeedback;

    public FeedbackSubmitBinding(LinearLayout rootView, AppCompatImageView btnCancelFeed, AppCompatTextView btnSubmitFeed, EditText txtFeedback) {
        this.rootView = rootView;
        this.btnCancelFeed = btnCancelFeed;
        this.btnSubmitFeed = btnSubmitFeed;
        this.txtFeedback = txtFeedback;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
