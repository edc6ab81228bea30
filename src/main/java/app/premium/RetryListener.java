/*
 * Click handler for the empty view that reloads the screen: the layout is rebuilt and the fetch
 * runs again.
 */
package app.premium;

import android.view.View;

public final class RetryListener implements View.OnClickListener {
    private final MoreAppActivity activity;

    public RetryListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadContent();
    }
}
