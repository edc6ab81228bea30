package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.o0_2
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import databinding.DialogPermissionAllFileBinding

class PermissionDialog(val mode: Int) : BottomSheetDialogBase() {

    lateinit var binding: DialogPermissionAllFileBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_permission_all_file, container, false)
        // layout_guide, layout_top, tv_permission_required and tv_title are only checked for
        // presence and are not stored. A layout without any one of them fails here, and the
        // exception names that id.
        var missingId = R.id.btn_close
        val btnClose = o0_2.g(R.id.btn_close, view) as LinearLayoutCompat?
        if (btnClose != null) {
            missingId = R.id.layout_guide
            if ((o0_2.g(R.id.layout_guide, view) as RelativeLayout?) != null) {
                missingId = R.id.layout_top
                if ((o0_2.g(R.id.layout_top, view) as RelativeLayout?) != null) {
                    missingId = R.id.tv_allow_permission
                    val tvAllowPermission = o0_2.g(R.id.tv_allow_permission, view) as TextView?
                    if (tvAllowPermission != null) {
                        missingId = R.id.tv_permission_required
                        if ((o0_2.g(R.id.tv_permission_required, view) as TextView?) != null) {
                            missingId = R.id.tv_title
                            if ((o0_2.g(R.id.tv_title, view) as TextView?) != null) {
                                // The layout's root must be a RelativeLayout. Only btnClose and
                                // tvAllowPermission are kept in the binding.
                                val root = view as RelativeLayout
                                binding = DialogPermissionAllFileBinding(root, btnClose, tvAllowPermission)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding comes from onCreateView, so this must run after it has returned.
        binding.btnClose.setOnClickListener(DismissPermissionSheetListener(this))
        binding.tvAllowPermission.setOnClickListener(AllowPermissionClickListener(this, 0))
    }
}
