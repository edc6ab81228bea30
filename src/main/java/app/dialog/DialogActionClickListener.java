/*
 * Click listener for the feedback sheet's submit button. onClick always casts the target to
 * FeedbackSubmitDialog, so it must be built with one.
 */
package app.dialog;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import analytics.BaseAppActivity;
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;
import toast.CustomToast;

/**
 * Submit of the free-text feedback sheet (type 1, the only one the code uses): sends the text as
 * the reason sheet sends its reason, thanks, and closes.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        FeedbackSubmitDialog dialog = (FeedbackSubmitDialog) target;
        FragmentActivity activity = dialog.getActivity();
        // Without an activity nothing is sent and no toast shows, but the dialog still closes.
        if (activity != null) {
            String feedback = dialog.binding.txtFeedback.getText().toString();
            // Cut as the reason sheet cuts a long reason
            if (feedback.length() > 40) {
                // A 50-character text is sent as its first 39 characters, while one of exactly 40
                // is sent whole.
                feedback = feedback.substring(0, 39);
            }
            BaseAppActivity.sendFeedback(activity, feedback);
            String message = dialog.getString(R.string.thank_for_feedbacks);
            // The thank-you toast gets no type colour, unlike the file toasts.
            CustomToast.Companion.makeText(activity, message, R.drawable.ic_heart, R.font.nunito_regular,
                    R.drawable.bg_toast_custom,
                    ResourcesCompat.getColor(dialog.requireContext().getResources(), R.color.white, null), null,
                    false).show();
        }
        dialog.dismiss();
    }
}
