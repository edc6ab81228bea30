/*
 * Click handler used when the loaded product details lack the screen's SKU: it shows the
 * error_in_ap string as a short toast, then closes the purchase screen.
 */
package app.premium;

import android.view.View;
import android.widget.Toast;

import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

public final class ErrorCloseListener implements View.OnClickListener {
    private final PurchaseBaseActivity activity;

    public ErrorCloseListener(PurchaseBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, activity.getString(R.string.error_in_ap), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
