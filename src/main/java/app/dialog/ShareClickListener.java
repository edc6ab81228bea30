/*
 * Shares the file of a BottomMoreItemDialog's document through DocumentUtils.shareFile, logging
 * the click first.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.BaseAppActivity;
import app.documentlist.DocumentUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final BottomMoreItemDialog owner;

    public ShareClickListener(BottomMoreItemDialog bottomMoreItemDialog) {
        this.owner = bottomMoreItemDialog;
    }

    @Override
    public final void onClick(View view) {
        BaseAppActivity.INSTANCE.logEvent("share_click");
        String path = owner.getDocumentModel().getPath();
        // A null path or a missing activity skips sharing with no message, and the sheet stays
        // open in every case.
        if (path != null) {
            FragmentActivity activity = owner.getActivity();
            if (activity != null) {
                DocumentUtils.shareFile(activity, path);
            }
        }
    }
}
