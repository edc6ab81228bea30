/*
 * Routes a view click to one of three actions chosen by an integer kind fixed at construction,
 * casting the target to whatever that action needs. Kind 0 backs out of an activity, and kind 1
 * records an event and toggles a document's favorite state from a dialog. Every other kind opens
 * the team policy screen from the settings screen.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import analytics.BaseAppActivity;

import app.dialog.FavoriteToggleAction;
import app.dialog.MoreDocumentDialog;

import com.norvarex.documentreader.screen.SettingActivity;
import com.norvarex.documentreader.screen.TeamPolicyActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target must match the kind, because onClick casts it without a check; a mismatch fails
     * with a ClassCastException when the view is clicked, not here.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((Activity) target).onBackPressed();
                return;
            case 1:
                MoreDocumentDialog moreDocumentDialog = (MoreDocumentDialog) target;
                BaseAppActivity.instance.trackEvent("bookmark_click");
                // The toggle is launched on the dialog's IO scope and not awaited, so the dialog
                // is dismissed right away while the toggle may still be running.
                BuildersKt.launch(moreDocumentDialog.getIoScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> {
                            new FavoriteToggleAction(moreDocumentDialog).run();
                            return Unit.INSTANCE;
                        });
                moreDocumentDialog.dismiss();
                return;
            default:
                // Reached for any kind other than 0 and 1, so those kinds must be given a
                // SettingActivity target.
                SettingActivity settingActivity = (SettingActivity) target;
                Intent intent = new Intent(settingActivity, TeamPolicyActivity.class);
                intent.putExtra("Asset_Policy_HTML", "https://policy.example/home");
                settingActivity.startActivity(intent);
                return;
        }
    }
}
