/*
 * Closes its PermissionDialog on click without opening a document list or asking for access.
 */
package app.dialog;

import android.view.View;

public final class DismissPermissionSheetListener implements View.OnClickListener {
    public final PermissionDialog owner;

    public DismissPermissionSheetListener(PermissionDialog permissionDialog) {
        this.owner = permissionDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
