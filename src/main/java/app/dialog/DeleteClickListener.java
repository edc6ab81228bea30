/*
 * Type 0 confirms a delete from a SureDialog. It deletes the document's file and, only when that
 * succeeds, launches DeleteFileCoroutine on the IO dispatcher with the dialog and the path. Any
 * other type sends SettingActivity back through onBackPressed.
 */
package app.dialog;

import android.view.View;

import com.norvarex.documentreader.screen.SettingActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DeleteClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DeleteClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                SureDialog dialog = (SureDialog) target;
                String path = dialog.getDocumentModel().getPath();
                if (path != null) {
                    File file = new File(path);
                    // The exists check means a missing file is never passed to delete. A false
                    // from delete also skips the coroutine, so no follow-up work starts.
                    if (file.exists() && file.delete()) {
                        // A new scope on Dispatchers.IO, not bound to the dialog, so dismissing
                        // the dialog below does not cancel this work.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, (scope, continuation) -> {
                                    new DeleteFileCoroutine(dialog, path).run();
                                    return Unit.INSTANCE;
                                });
                    }
                }
                // Dismissed on every path, including a null path or a failed delete.
                dialog.dismiss();
                return;
            }
            default: {
                SettingActivity activity = (SettingActivity) target;
                activity.onBackPressed();
                return;
            }
        }
    }
}
