package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.BaseAppActivity;
import reflection.KotlinClasses;

public final class RenameClickListener implements View.OnClickListener {
    public final BottomMoreItemDialog owner;

    public RenameClickListener(BottomMoreItemDialog bottomMoreItemDialog) {
        this.owner = bottomMoreItemDialog;
    }

    @Override
    public final void onClick(View view) {
        BottomMoreItemDialog owner = this.owner;
        // The activity is taken before dismissing so the rename dialog can still be shown. With
        // none attached, nothing is logged or closed.
        FragmentActivity activity = owner.getActivity();
        if (activity != null) {
            BaseAppActivity.INSTANCE.logEvent("rename_click");
            owner.dismiss();
            new RenameDialog(owner.document).show(activity.getSupportFragmentManager(),
                    KotlinClasses.of(RenameDialog.class).getSimpleName());
        }
    }
}
