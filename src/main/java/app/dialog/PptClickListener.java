/*
 * Type 0 is a FilterDialog's apply step: it saves the chosen filter and sort by enum name under
 * two preference keys, hands them to the dialog's listener and closes the dialog. Any other type
 * is the Home screen's PPT entry, which is gated on storage access like the other home buttons.
 */
package app.dialog;

import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.norvarex.documentreader.screen.Home;

import analytics.BaseAppActivity;
import app.documentlist.StoragePermissions;
import permissions.PermissionHelper;
import prefs.AdPrefs;
import sorting.FilterType;
import sorting.SortType;

public final class PptClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PptClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                FilterDialog dialog = (FilterDialog) target;
                // Enum names are stored, so a later read must map them back by name, and renaming
                // a constant stops saved values from matching.
                AdPrefs.putString(dialog.getActivity(), "tag_filter_type", dialog.getFilterType().name());
                AdPrefs.putString(dialog.getActivity(), "tag_sort_type", dialog.getSortType().name());
                FilterType filterType = dialog.getFilterType();
                SortType sortType = dialog.getSortType();
                // The listener must be set before this click. The choices made through the sort
                // and filter listeners reach the caller only here.
                dialog.getListener().onApply(filterType, sortType);
                dialog.dismiss();
                return;
            }
            default: {
                Home home = (Home) target;
                BaseAppActivity.INSTANCE.logEvent("ppt_home_click");
                // Android 11+ needs all-files access, older versions the storage permissions
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                        : PermissionHelper.hasPermissions(home, StoragePermissions.PERMISSIONS)) {
                    // The value 1236 goes to both openDocuments and PermissionDialog.
                    home.openDocuments(1236);
                } else {
                    new PermissionDialog(1236).show(home.getSupportFragmentManager(),
                            PermissionDialog.class.getSimpleName());
                }
                return;
            }
        }
    }
}
