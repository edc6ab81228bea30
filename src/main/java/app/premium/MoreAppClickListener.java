/*
 * Click handler bound to each list row. It hands that row's MoreApp to the activity, which shows a
 * MoreAppDialog for it.
 */
package app.premium;

import android.view.View;

import core.ads.objects.MoreApp;

public final class MoreAppClickListener implements View.OnClickListener {
    private final MoreAppActivity activity;
    private final MoreApp app;

    public MoreAppClickListener(MoreAppActivity activity, MoreApp app) {
        this.activity = activity;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        activity.showOpenStoreDialog(app);
    }
}
