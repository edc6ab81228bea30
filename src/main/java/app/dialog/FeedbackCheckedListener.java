/*
 * Maps the checked radio button of a FeedbackDialog to a fixed reason string and stores it with
 * setFeedbackType. Six known button ids map to strings equal to their id names. Any other id opens
 * a FeedbackSubmitDialog, dismisses the sheet and stores other_feed_back.
 */
package app.dialog;

import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

public final class FeedbackCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final FeedbackDialog sheet;

    public FeedbackCheckedListener(FeedbackDialog feedbackDialog) {
        this.sheet = feedbackDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Assigned on every branch, so setFeedbackType always receives a non-null value.
        String reason;
        if (checkedId == R.id.rb_design_small) {
            reason = "rb_design_small";
        } else if (checkedId == R.id.rb_many_ads) {
            reason = "rb_many_ads";
        } else if (checkedId == R.id.rb_no_buy_premium) {
            reason = "rb_no_buy_premium";
        } else if (checkedId == R.id.rb_no_function) {
            reason = "rb_no_function";
        } else if (checkedId == R.id.rb_special_user) {
            reason = "rb_special_user";
        } else if (checkedId == R.id.rb_want_other_pay) {
            reason = "rb_want_other_pay";
        } else {
            // Any other choice opens the free-text feedback sheet
            FragmentActivity activity = sheet.getActivity();
            if (activity != null) {
                new FeedbackSubmitDialog().show(activity.getSupportFragmentManager(),
                        FeedbackSubmitDialog.class.getSimpleName());
            }
            // The sheet is dismissed even when no activity is found and no submit dialog opens.
            sheet.dismiss();
            reason = "other_feed_back";
        }
        // In the fallback branch this runs after dismiss, so the value is set on a dialog that is
        // already closing.
        sheet.setFeedbackType(reason);
    }
}
