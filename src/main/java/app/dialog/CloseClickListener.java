/*
 * Closes an ErrorDialog and then finishes the activity hosting it, so the error ends the whole
 * screen.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final ErrorDialog owner;

    public CloseClickListener(ErrorDialog errorDialog) {
        this.owner = errorDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
        // Null when the dialog has no host activity; then only the dialog closes.
        Activity activity = owner.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
