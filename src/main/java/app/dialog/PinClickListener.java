/*
 * Type 0 logs a pin click on a MoreDocumentDialog and runs a PinDocumentJob built from the
 * activity, the dialog and its model. Any other type opens ProActivity from SettingActivity.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvarex.documentreader.screen.ProActivity;
import com.norvarex.documentreader.screen.SettingActivity;

import analytics.BaseAppActivity;

public final class PinClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PinClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MoreDocumentDialog dialog = (MoreDocumentDialog) target;
                BaseAppActivity.INSTANCE.logEvent("click_pin");
                FragmentActivity activity = dialog.getActivity();
                // The pin runs in the dialog's own main scope and receives the dialog itself. This
                // branch never dismisses it. Without an activity, nothing happens.
                if (activity != null) {
                    // run() is called synchronously from the click handler.
                    // PinOrPolicyClickListener calls pinDocument instead of using this job.
                    new PinDocumentJob(activity, dialog, dialog.getModel()).run();
                }
                return;
            }
            default: {
                // The cast requires a SettingActivity although only its Context is used.
                Context context = (SettingActivity) target;
                context.startActivity(new Intent(context, ProActivity.class));
                return;
            }
        }
    }
}
