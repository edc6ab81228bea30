/*
 * Type 0 sends a FeedbackDialog's stored text through BaseAppActivity.sendFeedback, shows a
 * thank-you toast and closes the dialog. The text is whatever setFeedbackType last stored, such as
 * a reason string set by FeedbackCheckedListener. Any other type treats the target as Home and
 * opens SettingActivity.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.norvarex.documentreader.screen.Home;
import com.norvarex.documentreader.screen.SettingActivity;

import analytics.BaseAppActivity;
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;
import toast.CustomToast;

public final class FeedbackSubmitClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public FeedbackSubmitClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                FeedbackDialog dialog = (FeedbackDialog) target;
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    // Long feedback is cut before it is sent
                    if (dialog.getFeedbackType().length() > 40) {
                        // Example: a 50-character text becomes its first 39 characters, while a
                        // 40-character text is not over the limit and is sent whole.
                        dialog.setFeedbackType(dialog.getFeedbackType().substring(0, 39));
                    }
                    BaseAppActivity.sendFeedback(dialog.getActivity(), dialog.getFeedbackType());
                    String message = dialog.getString(R.string.thank_for_feedbacks);
                    // The toast uses the heart icon, the regular font, the custom toast background
                    // and white from the dialog's resources; the last two arguments are null and
                    // false.
                    CustomToast.Companion.makeText(activity, message, R.drawable.ic_heart, R.font.nunito_regular,
                            R.drawable.bg_toast_custom,
                            ResourcesCompat.getColor(dialog.requireContext().getResources(), R.color.white, null), null,
                            false).show();
                }
                // Dismissed even without an activity; in that case nothing is sent and no toast
                // shows.
                dialog.dismiss();
                return;
            }
            default: {
                // The cast requires Home although only its Context is used.
                Context context = (Home) target;
                context.startActivity(new Intent(context, SettingActivity.class));
                return;
            }
        }
    }
}
