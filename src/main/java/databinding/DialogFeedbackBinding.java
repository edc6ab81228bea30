/*
 * Holds the feedback dialog's views: a radio group of seven reason buttons, a close icon and a
 * submit text. It only stores what the public constructor receives and does no lookup. Null checks
 * and making sure the views share one tree are the caller's job.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout dialog_feedback; FeedbackDialog looks them up itself.
 */
public final class DialogFeedbackBinding {
    private final ConstraintLayout rootView;

    /**
     * The rb buttons are grouped under this view; nothing in this class tracks which one is
     * checked.
     */
    public final RadioGroup grbChooeeFeedback;
    public final ImageView icClose;
    public final RadioButton rbDesignSmall;
    public final RadioButton rbManyAds;
    public final RadioButton rbNoBuyPremium;
    public final RadioButton rbNoFunction;
    public final RadioButton rbOther;
    public final RadioButton rbSpecialUser;
    public final RadioButton rbWantOtherPay;
    public final TextView tvSubmit;

    /**
     * Seven RadioButton arguments in a row, in the order rbDesignSmall, rbManyAds, rbNoBuyPremium,
     * rbNoFunction, rbOther, rbSpecialUser, rbWantOtherPay; swapping two of them still compiles.
     */
    public DialogFeedbackBinding(ConstraintLayout rootView, RadioGroup grbChooeeFeedback, ImageView icClose, RadioButton rbDesignSmall, RadioButton rbManyAds, RadioButton rbNoBuyPremium, RadioButton rbNoFunction, RadioButton rbOther, RadioButton rbSpecialUser, RadioButton rbWantOtherPay, TextView tvSubmit) {
        this.rootView = rootView;
        this.grbChooeeFeedback = grbChooeeFeedback;
        this.icClose = icClose;
        this.rbDesignSmall = rbDesignSmall;
        this.rbManyAds = rbManyAds;
        this.rbNoBuyPremium = rbNoBuyPremium;
        this.rbNoFunction = rbNoFunction;
        this.rbOther = rbOther;
        this.rbSpecialUser = rbSpecialUser;
        this.rbWantOtherPay = rbWantOtherPay;
        this.tvSubmit = tvSubmit;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
