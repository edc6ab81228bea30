/*
 * Opens the store page of the MoreApp held by a MoreAppDialog. It logs an event whose name ends in
 * the app's index, closes the dialog and fires a VIEW intent built from the app's id.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import core.ads.objects.MoreApp;

import analytics.BaseAppActivity;

public final class MoreAppClickListener implements View.OnClickListener {
    public final MoreAppDialog owner;

    public MoreAppClickListener(MoreAppDialog moreAppDialog) {
        this.owner = moreAppDialog;
    }

    @Override
    public final void onClick(View view) {
        MoreApp app = owner.getMoreApp();
        BaseAppActivity.logEvent("open_item_more_app_" + app.getIndex());
        owner.dismiss();
        // Started from the dialog fragment after dismiss; Fragment.startActivity throws if the
        // fragment is no longer attached to a host.
        owner.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=" + app.getApp())));
    }
}
