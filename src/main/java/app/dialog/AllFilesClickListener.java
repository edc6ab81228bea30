/*
 * Handles two unrelated clicks, chosen by an integer. Type 0 closes a FeedbackSubmitDialog. Any
 * other type treats the target as the Home screen: it logs an event, then opens the document list
 * if storage access is already held, or shows a PermissionDialog otherwise.
 */
package app.dialog;

import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.norvarex.documentreader.screen.Home;

import analytics.BaseAppActivity;
import app.documentlist.StoragePermissions;
import permissions.PermissionHelper;

public final class AllFilesClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the dialog branch and every other value the Home branch.
     * Target must be of the matching class, or the cast fails with ClassCastException.
     */
    public final int type;
    public final Object target;

    public AllFilesClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                FeedbackSubmitDialog dialog = (FeedbackSubmitDialog) target;
                dialog.dismiss();
                return;
            }
            default: {
                Home home = (Home) target;
                BaseAppActivity.INSTANCE.logEvent("all_file_home_click");
                // Android 11+ needs all-files access, older versions the storage permissions
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                        : PermissionHelper.hasPermissions(home, StoragePermissions.PERMISSIONS)) {
                    // The value 1234 goes to both openDocuments and PermissionDialog, so both
                    // paths carry the same code; each Home button in these listeners passes a
                    // different one.
                    home.openDocuments(1234);
                } else {
                    new PermissionDialog(1234).show(home.getSupportFragmentManager(),
                            PermissionDialog.class.getSimpleName());
                }
                return;
            }
        }
    }
}
