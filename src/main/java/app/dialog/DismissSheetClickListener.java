/*
 * Closes its FeedbackDialog on click without sending the stored feedback.
 */
package app.dialog;

import android.view.View;

public final class DismissSheetClickListener implements View.OnClickListener {
    public final FeedbackDialog owner;

    public DismissSheetClickListener(FeedbackDialog feedbackDialog) {
        this.owner = feedbackDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
