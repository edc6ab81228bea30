/*
 * Bottom sheet for renaming a document. onCreateView inflates dialog_rename, checks each required
 * view and builds RenameBinding from them. onViewCreated then prefills the name without its
 * extension, tints the OK button and field border with the document's type color, and hands OK and
 * Cancel to their click listeners. It relies on onCreateView having set binding first.
 */
package app.dialog

import analytics.BaseAppActivity
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.documentlist.DocumentUtils
import com.norvarex.documentreader.model.DocumentModel
import databinding.RenameBinding
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import java.io.File
import java.util.regex.Pattern

@Suppress("DEPRECATION")
class RenameDialog(val documentModel: DocumentModel) : BottomSheetDialogBase() {
    lateinit var binding: RenameBinding
    /**
     * Matches the last dot and the text after it, unless that dot is the first character:
     * "a.b.txt" becomes "a.b", while ".hidden" and "a." are left as they are.
     */
    private val extensionPattern: Pattern =
        Pattern.compile("(?<=.)\\.[^.]+$") // Regular expression pattern
    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_rename, container, false)
        // Look up the required views; the id of the first missing one is reported
        var missingId = R.id.edit_name
        val editName = ViewBindings.findChildViewById(view, R.id.edit_name) as EditText?
        if (editName != null) {
            missingId = R.id.tv
            // R.id.tv is only checked for presence; the binding is built from the other three
            // views.
            if (ViewBindings.findChildViewById(view, R.id.tv) as TextView? != null) {
                missingId = R.id.tv_cancel
                val tvCancel = ViewBindings.findChildViewById(view, R.id.tv_cancel) as TextView?
                if (tvCancel != null) {
                    missingId = R.id.tv_ok
                    val tvOk = ViewBindings.findChildViewById(view, R.id.tv_ok) as TextView?
                    if (tvOk != null) {
                        // The cast requires the layout's root to be a ConstraintLayout, or it
                        // throws ClassCastException.
                        binding = RenameBinding(view as ConstraintLayout, editName, tvCancel, tvOk)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        //  Tên mặc định
        documentModel.name?.let {


            // File(it).name keeps only the last path part, so "/docs/report.pdf" is shown as
            // "report".
            binding.editName.setText(
                extensionPattern.matcher(
                    File(it).name
                ).replaceAll(""))
            // Typing then replaces the whole prefilled name instead of appending to it.
            binding.editName.setSelectAllOnFocus(true)
        }

        BaseAppActivity.instance.trackEvent("rename_dialog")

        // Thay đổi màu ok
        val path = documentModel.path
        // With no path or no attached activity, the button and border keep their layout colors.
        path?.let {path ->
            activity?.let { activity ->
                val color = DocumentUtils.getTypeColor(activity, path)
                binding.tvOk.backgroundTintList = ColorStateList.valueOf(color)

                val editNameBackground = binding.editName.background as GradientDrawable
                // The stroke width is in pixels, not dp.
                editNameBackground.setStroke(2, color) // 2 là độ dày của border
            }
        }

        // Click ok
        binding.tvOk.setOnClickListener(
            ConfirmRenameClickListener(
                this,
            )
        )

        // Click cancel
        binding.tvCancel.setOnClickListener (
            DismissClickListener(
                this
            )
        )

    }
}
