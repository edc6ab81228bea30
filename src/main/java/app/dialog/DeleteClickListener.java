package app.dialog;

import android.view.View;

import com.google.ads.mediation.unity.CoroutineScopes;
import com.norvarex.documentreader.screen.SettingActivity;

import java.io.File;

import coroutines.CoroutineLauncher;
import dispatch.DispatcherProvider;

/**
 * Type 0 expects a SureDialog and any other type a SettingActivity.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DeleteClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0: {
                SureDialog dialog = (SureDialog) obj;
                String path = dialog.document.getPath();
                if (path != null) {
                    File file = new File(path);
                    // The file is deleted on the click thread. The follow-up coroutine starts only
                    // if the file existed and delete() returned true.
                    if (file.exists() && file.delete()) {
                        CoroutineLauncher.launch(CoroutineScopes.scopeOf(DispatcherProvider.dispatcher), null,
                                new DeleteFileCoroutine(dialog, path, null), 3);
                    }
                }
                // Dismissed in every case, including a null path or a failed delete.
                dialog.dismiss();
                return;
            }
            default: {
                SettingActivity activity = (SettingActivity) obj;
                activity.onBackPressed();
                return;
            }
        }
    }
}
