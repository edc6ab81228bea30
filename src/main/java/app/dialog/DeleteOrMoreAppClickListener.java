/*
 * Type 0 handles a delete tap on a MoreDocumentDialog: it logs the click, dismisses the dialog and
 * opens a SureDialog for the dialog's model. Any other type starts the MoreApp screen from
 * SettingActivity.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvarex.documentreader.screen.MoreApp;
import com.norvarex.documentreader.screen.SettingActivity;

import analytics.BaseAppActivity;

public final class DeleteOrMoreAppClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DeleteOrMoreAppClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MoreDocumentDialog dialog = (MoreDocumentDialog) target;
                BaseAppActivity.INSTANCE.logEvent("delete_click");
                // Dismissed before the activity is read, so the dialog closes even when no
                // activity is found and no SureDialog opens.
                dialog.dismiss();
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    new SureDialog(dialog.getModel()).show(activity.getSupportFragmentManager(),
                            SureDialog.class.getSimpleName());
                }
                return;
            }
            default: {
                // The cast requires a SettingActivity even though only its Context is used.
                Context context = (SettingActivity) target;
                context.startActivity(new Intent(context, MoreApp.class));
                return;
            }
        }
    }
}
