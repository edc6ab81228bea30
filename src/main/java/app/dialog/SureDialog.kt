/*
 * Asks the user to confirm an action on one document in a bottom sheet. OK is tinted with the
 * colour for the document's path, but only when the path is non-null and an activity is attached.
 * OK is then handed to DeleteClickListener with this dialog and 0. Cancel only dismisses the
 * sheet.
 */
package app.dialog

import analytics.BaseAppActivity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.documentlist.DocumentUtils
import com.norvarex.documentreader.model.DocumentModel
import databinding.DialogSureBinding

class SureDialog(val documentModel: DocumentModel) : BottomSheetDialogBase() {
    lateinit var binding: DialogSureBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogSureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        documentModel.path?.let { path ->
            activity?.let { binding.tvOk.backgroundTintList = ColorStateList.valueOf(DocumentUtils.getTypeColor(it, path)) }
        }
        // Logged each time the view is created, so a recreated view logs again.
        BaseAppActivity.logEvent("dialog_sure")
        binding.tvOk.setOnClickListener(DeleteClickListener(this, 0))
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
