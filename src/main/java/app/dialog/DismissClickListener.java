/*
 * Closes the RenameDialog it was built with on any click and has no other effect.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final RenameDialog owner;

    public DismissClickListener(RenameDialog renameDialog) {
        this.owner = renameDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
