/*
 * Closes its MoreAppDialog on click; no event is logged and no app is opened.
 */
package app.dialog;

import android.view.View;

public final class DismissMoreAppSheetListener implements View.OnClickListener {
    public final MoreAppDialog owner;

    public DismissMoreAppSheetListener(MoreAppDialog moreAppDialog) {
        this.owner = moreAppDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
