/*
 * Type 0 logs a pin click on a BottomMoreItemDialog and passes the activity, the dialog and its
 * document to pinDocument. Any other type finishes TeamPolicyActivity.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvarex.documentreader.screen.TeamPolicyActivity;

import analytics.BaseAppActivity;

public final class PinOrPolicyClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PinOrPolicyClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                BottomMoreItemDialog dialog = (BottomMoreItemDialog) target;
                BaseAppActivity.INSTANCE.logEvent("pin_click");
                FragmentActivity activity = dialog.getActivity();
                // With no host activity the pin is skipped, though the event has already been
                // logged. The sheet is not dismissed here in either case.
                if (activity != null) {
                    PinDocumentActionKt.pinDocument(activity, dialog, dialog.getDocumentModel());
                }
                return;
            }
            default: {
                Activity activity = (TeamPolicyActivity) target;
                activity.finish();
                return;
            }
        }
    }
}
