/*
 * Type 0 opens a DetailsDialog for a MoreDocumentDialog's model and then closes that dialog. Any
 * other type asks SettingActivity to show its rate dialog.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvarex.documentreader.screen.SettingActivity;

import analytics.BaseAppActivity;

public final class DetailsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DetailsClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MoreDocumentDialog dialog = (MoreDocumentDialog) target;
                BaseAppActivity.INSTANCE.logEvent("details_click");
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    // The tag is MoreDocumentDialog's simple name, not DetailsDialog's, so finding
                    // this DetailsDialog by tag needs that name.
                    new DetailsDialog(dialog.getModel()).show(activity.getSupportFragmentManager(),
                            MoreDocumentDialog.class.getSimpleName());
                }
                // Dismissed on every path, after the new dialog's show has been queued.
                dialog.dismiss();
                return;
            }
            default: {
                SettingActivity activity = (SettingActivity) target;
                activity.showRateDialog();
                return;
            }
        }
    }
}
