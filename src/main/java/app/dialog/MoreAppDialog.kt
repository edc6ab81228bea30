/*
 * Bottom sheet with a message and cancel and OK buttons. onCreateView looks up tv, tv_cancel and
 * tv_ok in that order and builds the binding, or throws with the first missing ID. onViewCreated
 * logs an event and gives each button a listener object that holds this dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import core.ads.objects.MoreApp
import analytics.BaseAppActivity
import databinding.DialogMoreAppBinding
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

class MoreAppDialog(val moreApp: MoreApp) : BottomSheetDialogBase() {
    lateinit var binding: DialogMoreAppBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_more_app, container, false)
        // Always holds the ID currently being checked, so the throw names the first view that was
        // not found.
        var missingId = R.id.tv
        val tv = ViewBindings.findChildViewById(view, R.id.tv) as TextView?
        if (tv != null) {
            missingId = R.id.tv_cancel
            val tvCancel = ViewBindings.findChildViewById(view, R.id.tv_cancel) as TextView?
            if (tvCancel != null) {
                missingId = R.id.tv_ok
                val tvOk = ViewBindings.findChildViewById(view, R.id.tv_ok) as TextView?
                if (tvOk != null) {
                    // Cast to ConstraintLayout; a different root type throws ClassCastException.
                    val root = view as ConstraintLayout
                    binding = DialogMoreAppBinding(root, tv, tvCancel, tvOk)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BaseAppActivity.logEvent("open_more_app")

        // Both listeners get this dialog, so binding must already be set by onCreateView.
        binding.tvCancel.setOnClickListener(DismissMoreAppSheetListener(this))
        binding.tvOk.setOnClickListener(MoreAppClickListener(this))
    }
}
