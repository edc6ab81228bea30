/*
 * Builds the free-text feedback sheet. onCreateView inflates dialog_feedback_submit, checks that
 * the cancel button, submit button and text field all exist, stores them in FeedbackSubmitBinding
 * and returns the LinearLayout root. onViewCreated then connects cancel and submit to listeners
 * that receive this dialog and the codes 0 and 1, so it depends on the binding set in
 * onCreateView.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import databinding.FeedbackSubmitBinding

class FeedbackSubmitDialog : BottomSheetDialogBase() {

    /**
     * Declared lateinit, so reading it before onCreateView has finished throws.
     */
    lateinit var binding: FeedbackSubmitBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_feedback_submit, container, false)
        // Look up each required child view; if one is missing, report the id that failed
        var id = R.id.btn_cancel_feed
        val btnCancelFeed = ViewBindings.findChildViewById(view, R.id.btn_cancel_feed) as AppCompatImageView?
        if (btnCancelFeed != null) {
            id = R.id.btn_submit_feed
            val btnSubmitFeed = ViewBindings.findChildViewById(view, R.id.btn_submit_feed) as AppCompatTextView?
            if (btnSubmitFeed != null) {
                id = R.id.txt_feedback
                val txtFeedback = ViewBindings.findChildViewById(view, R.id.txt_feedback) as EditText?
                if (txtFeedback != null) {
                    // The cast throws ClassCastException if the root is not a LinearLayout;
                    // binding is set only after all three children have been found.
                    val layout = view as LinearLayout
                    binding = FeedbackSubmitBinding(layout, btnCancelFeed, btnSubmitFeed, txtFeedback)
                    return layout
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            btnCancelFeed.setOnClickListener(
                AllFilesClickListener(this@FeedbackSubmitDialog, 0)
            )
            btnSubmitFeed.setOnClickListener(
                DialogActionClickListener(this@FeedbackSubmitDialog, 1)
            )
        }
    }

}
