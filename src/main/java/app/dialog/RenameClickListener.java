/*
 * Replaces any DialogFragment sheet with a RenameDialog for the given document and logs the click.
 * The document comes from the constructor, not from the sheet.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import analytics.BaseAppActivity;
import com.norvarex.documentreader.model.DocumentModel;

public final class RenameClickListener implements View.OnClickListener {
    public final DialogFragment owner;
    public final DocumentModel document;

    public RenameClickListener(DialogFragment sheet, DocumentModel document) {
        this.owner = sheet;
        this.document = document;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = owner.getActivity();
        // With no attached activity nothing happens: no log, no dismiss and no rename dialog.
        if (activity != null) {
            BaseAppActivity.INSTANCE.logEvent("rename_click");
            owner.dismiss();
            new RenameDialog(document).show(activity.getSupportFragmentManager(),
                    RenameDialog.class.getSimpleName());
        }
    }
}
