/*
 * Reports storage access: all-files access on Android 11 and later, and otherwise both legacy
 * permissions in PERMISSIONS, checked through PermissionHelper.
 */
package app.documentlist

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Environment
import permissions.PermissionHelper

object StoragePermissions {
    @JvmField
    val PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    fun hasStoragePermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager() else PermissionHelper.hasPermissions(context, *PERMISSIONS)
    }
}
