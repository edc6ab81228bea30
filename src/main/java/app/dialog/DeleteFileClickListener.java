/*
 * Swaps a BottomMoreItemDialog for a SureDialog that asks to confirm deleting the same document.
 * The event is logged even when no activity is attached.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.BaseAppActivity;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final BottomMoreItemDialog owner;

    public DeleteFileClickListener(BottomMoreItemDialog bottomMoreItemDialog) {
        this.owner = bottomMoreItemDialog;
    }

    @Override
    public final void onClick(View view) {
        BaseAppActivity.INSTANCE.logEvent("delete_click");
        // The activity is read before dismiss because its fragment manager shows the next dialog;
        // without one the sheet stays open.
        FragmentActivity activity = owner.getActivity();
        if (activity != null) {
            owner.dismiss();
            new SureDialog(owner.getDocumentModel()).show(activity.getSupportFragmentManager(),
                    SureDialog.class.getSimpleName());
        }
    }
}
