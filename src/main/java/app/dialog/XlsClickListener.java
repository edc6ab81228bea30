/*
 * Type 0 sets a FilterDialog's filter to name and refreshes its filter views. Any other type is
 * the Home screen's XLS entry: it logs a click, then opens the document list when storage access
 * is held, or shows a PermissionDialog.
 */
package app.dialog;

import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.norvarex.documentreader.screen.Home;

import analytics.BaseAppActivity;
import app.documentlist.StoragePermissions;
import permissions.PermissionHelper;
import sorting.FilterType;

public final class XlsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public XlsClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                FilterDialog dialog = (FilterDialog) target;
                dialog.setFilterType(FilterType.Name);
                // Only the dialog's state changes here; the choice is saved and applied by
                // PptClickListener's type 0 branch.
                dialog.updateFilterViews();
                return;
            }
            default: {
                Home home = (Home) target;
                BaseAppActivity.INSTANCE.logEvent("xls_home_click");
                // Android 11+ needs all-files access, older versions the storage permissions
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                        : PermissionHelper.hasPermissions(home, StoragePermissions.PERMISSIONS)) {
                    // The value 1237 goes to both openDocuments and PermissionDialog, so both
                    // outcomes carry the same code.
                    home.openDocuments(1237);
                } else {
                    new PermissionDialog(1237).show(home.getSupportFragmentManager(),
                            PermissionDialog.class.getSimpleName());
                }
                return;
            }
        }
    }
}
