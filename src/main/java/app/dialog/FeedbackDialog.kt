/*
 * Builds a feedback sheet. onCreateView inflates dialog_feedback, looks up every required child by
 * id, wraps them in DialogFeedbackBinding and returns the ConstraintLayout root; if a child is
 * missing, it fails and names the first missing id. onViewCreated then uses that binding to attach
 * the close, radio-group and submit listeners, so it depends on onCreateView having finished.
 * feedbackType is public, starts as other_feed_back and is never changed inside this class.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.DialogFeedbackBinding
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

class FeedbackDialog : BottomSheetDialogBase() {
    /**
     * Assigned only at the end of onCreateView, once every view has been found; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFeedbackBinding
    var feedbackType = "other_feed_back"
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the root is returned without being attached, and the fragment
        // adds it to container itself.
        val view = inflater.inflate(R.layout.dialog_feedback, container, false)
        // Look up each required child view; if one is missing, report the id that failed
        var id = R.id.grb_chooee_feedback
        // The nesting makes the lookups stop at the first null. For example, if ic_close is
        // missing, id still holds R.id.ic_close when control falls through to the exception, and
        // the later ids are never checked.
        val grbChooeeFeedback = ViewBindings.findChildViewById(view, R.id.grb_chooee_feedback) as RadioGroup?
        if (grbChooeeFeedback != null) {
            id = R.id.ic_close
            val icClose = ViewBindings.findChildViewById(view, R.id.ic_close) as ImageView?
            if (icClose != null) {
                id = R.id.rb_design_small
                val rbDesignSmall = ViewBindings.findChildViewById(view, R.id.rb_design_small) as RadioButton?
                if (rbDesignSmall != null) {
                    id = R.id.rb_many_ads
                    val rbManyAds = ViewBindings.findChildViewById(view, R.id.rb_many_ads) as RadioButton?
                    if (rbManyAds != null) {
                        id = R.id.rb_no_buy_premium
                        val rbNoBuyPremium = ViewBindings.findChildViewById(view, R.id.rb_no_buy_premium) as RadioButton?
                        if (rbNoBuyPremium != null) {
                            id = R.id.rb_no_function
                            val rbNoFunction = ViewBindings.findChildViewById(view, R.id.rb_no_function) as RadioButton?
                            if (rbNoFunction != null) {
                                id = R.id.rb_other
                                val rbOther = ViewBindings.findChildViewById(view, R.id.rb_other) as RadioButton?
                                if (rbOther != null) {
                                    id = R.id.rb_special_user
                                    val rbSpecialUser = ViewBindings.findChildViewById(view, R.id.rb_special_user) as RadioButton?
                                    if (rbSpecialUser != null) {
                                        id = R.id.rb_want_other_pay
                                        val rbWantOtherPay = ViewBindings.findChildViewById(view, R.id.rb_want_other_pay) as RadioButton?
                                        if (rbWantOtherPay != null) {
                                            id = R.id.tv_submit
                                            val tvSubmit = ViewBindings.findChildViewById(view, R.id.tv_submit) as TextView?
                                            if (tvSubmit != null) {
                                                // This unchecked cast throws ClassCastException if
                                                // the layout's root is not a ConstraintLayout, which
                                                // is a separate failure from the missing-child case
                                                // handled below.
                                                val layout = view as ConstraintLayout
                                                binding = DialogFeedbackBinding(
                                                    layout, grbChooeeFeedback, icClose, rbDesignSmall,
                                                    rbManyAds, rbNoBuyPremium, rbNoFunction, rbOther,
                                                    rbSpecialUser, rbWantOtherPay, tvSubmit
                                                )
                                                return layout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, so a missing rb_other is reported
        // with a name ending in id/rb_other.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Each listener is given this dialog instance. Inside apply, a bare this would refer
            // to the binding, which is why the qualified this@FeedbackDialog is needed.
            icClose.setOnClickListener(DismissSheetClickListener(this@FeedbackDialog))
            grbChooeeFeedback.setOnCheckedChangeListener(FeedbackCheckedListener(this@FeedbackDialog))
            tvSubmit.setOnClickListener(FeedbackSubmitClickListener(this@FeedbackDialog, 0))
        }
    }
}
