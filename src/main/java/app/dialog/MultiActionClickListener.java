/*
 * Type 0 closes a DetailsDialog, and any other type sends DocumentReaderActivity back. Target must
 * match the chosen type, or the cast fails.
 */
package app.dialog;

import android.view.View;

import com.norvarex.documentreader.screen.DocumentReaderActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DetailsDialog dialog = (DetailsDialog) target;
                dialog.dismiss();
                return;
            }
            default: {
                DocumentReaderActivity activity = (DocumentReaderActivity) target;
                // Goes through the activity's own back handling rather than a plain finish.
                activity.onBackPressed();
                return;
            }
        }
    }
}
