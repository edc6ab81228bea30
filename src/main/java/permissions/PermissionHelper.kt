/*
 * Checks runtime permissions through ContextCompat.
 */
package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks.
 */
object PermissionHelper {
    /**
     * True when every one of the permissions is granted.
     */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        // all on an empty vararg gives true, so a call that names no permissions passes.
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }
}
