/*
 * Bottom sheet that asks for storage access. onCreateView requires six child views, keeps only the
 * close button and the allow text in the binding, and throws with the first missing ID.
 * onViewCreated wires close to a dismiss listener. Allow starts the request on the hosting
 * activity under the constructor's requestCode and then closes the sheet.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBindings
import app.documentlist.StoragePermissions
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import databinding.DialogPermissionAllFileBinding

class PermissionDialog(val requestCode: Int) : BottomSheetDialogBase() {

    lateinit var binding: DialogPermissionAllFileBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_permission_all_file, container, false)
        // Updated before each lookup so the exception names the first absent view.
        var missingId = R.id.btn_close
        val btnClose = ViewBindings.findChildViewById(view, R.id.btn_close) as LinearLayoutCompat?
        if (btnClose != null) {
            missingId = R.id.layout_guide
            // layout_guide, layout_top, tv_permission_required and tv_title are checked only for
            // presence and are not stored.
            if ((ViewBindings.findChildViewById(view, R.id.layout_guide) as RelativeLayout?) != null) {
                missingId = R.id.layout_top
                if ((ViewBindings.findChildViewById(view, R.id.layout_top) as RelativeLayout?) != null) {
                    missingId = R.id.tv_allow_permission
                    val tvAllowPermission = ViewBindings.findChildViewById(view, R.id.tv_allow_permission) as TextView?
                    if (tvAllowPermission != null) {
                        missingId = R.id.tv_permission_required
                        if ((ViewBindings.findChildViewById(view, R.id.tv_permission_required) as TextView?) != null) {
                            missingId = R.id.tv_title
                            if ((ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?) != null) {
                                // Unlike the other sheets, this layout's root must be a
                                // RelativeLayout for the cast to succeed.
                                val root = view as RelativeLayout
                                binding = DialogPermissionAllFileBinding(root, btnClose, tvAllowPermission)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives a readable name for the numeric ID in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding comes from onCreateView, so this must run after it has returned.
        binding.btnClose.setOnClickListener(DismissPermissionSheetListener(this))
        // Android 11 and later ask for all-files access, earlier releases for the storage
        // permissions. The screen hears the grant under requestCode.
        binding.tvAllowPermission.setOnClickListener {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // tapped.
            val activity = requireActivity()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The request starts from the activity, not the fragment, so the result arrives in
                // the activity's onActivityResult.
                activity.startActivityForResult(
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName)),
                    requestCode
                )
            } else {
                // The grant result goes to the activity's onRequestPermissionsResult with the same
                // code.
                ActivityCompat.requestPermissions(activity, StoragePermissions.PERMISSIONS, requestCode)
            }
            // Dismisses right after the request starts, so the sheet closes whether or not access
            // is granted.
            dismiss()
        }
    }
}
