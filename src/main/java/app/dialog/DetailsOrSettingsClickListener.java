/*
 * Follows the same split as DetailsClickListener, but for a BottomMoreItemDialog. Type 0 shows a
 * DetailsDialog tagged with DetailsDialog's own name. Any other type shows SettingActivity's rate
 * dialog.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvarex.documentreader.screen.SettingActivity;

import analytics.BaseAppActivity;

public final class DetailsOrSettingsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DetailsOrSettingsClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                BottomMoreItemDialog dialog = (BottomMoreItemDialog) target;
                FragmentActivity activity = dialog.getActivity();
                // Logging and dismissing sit inside this check, so with no activity the click does
                // nothing and the sheet stays open.
                if (activity != null) {
                    BaseAppActivity.INSTANCE.logEvent("details_click");
                    dialog.dismiss();
                    new DetailsDialog(dialog.getDocumentModel()).show(activity.getSupportFragmentManager(),
                            DetailsDialog.class.getSimpleName());
                }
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
