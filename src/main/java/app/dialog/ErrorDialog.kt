/*
 * Shows a bottom sheet for a document that failed, with a single OK button. When a document with a
 * non-null path is given and the fragment is attached to an activity, OK is tinted with the colour
 * DocumentUtils picks for that path. Otherwise OK keeps the tint from the layout.
 */
package app.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.documentlist.DocumentUtils
import com.norvarex.documentreader.model.DocumentModel
import databinding.DialogErrorBinding

class ErrorDialog(val documentModel: DocumentModel?) : BottomSheetDialogBase() {
    lateinit var binding: DialogErrorBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogErrorBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null documentModel is accepted here, and it skips the tint.
        documentModel?.path?.let { path ->
            activity?.let { binding.tvOk.backgroundTintList = ColorStateList.valueOf(DocumentUtils.getTypeColor(it, path)) }
        }
        // OK closes the sheet and the reader that could not open the document.
        binding.tvOk.setOnClickListener(CloseClickListener(this))
    }
}
