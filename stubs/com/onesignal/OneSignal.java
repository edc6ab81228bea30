// Stand-in for the OneSignal push SDK: no push server; the permission prompt answers with the system's notification setting.
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

public final class OneSignal {
    private static final String TAG = "OneSignal";
    private static Context appContext;

    private OneSignal() {
    }

    public interface PromptForPushNotificationPermissionResponseHandler {
        void response(boolean accepted);
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String appId) {
        Log.d(TAG, "app id " + appId);
    }

    /**
     * Shows no prompt; the handler, if any, hears whether notifications are enabled.
     */
    public static void promptForPushNotifications(boolean fallbackToSettings, PromptForPushNotificationPermissionResponseHandler handler) {
        // fallbackToSettings is ignored here, unlike OneSignal, which can then open the app's
        // notification settings.
        if (handler != null) {
            handler.response(appContext.getSystemService(NotificationManager.class).areNotificationsEnabled());
        }
    }
}
