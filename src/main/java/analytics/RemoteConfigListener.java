/*
 * Runs when the Remote Config fetch-and-activate task finishes. On success it copies ten values
 * into static AdConfig fields and saves six of them to preferences: four boolean flags and the two
 * long limits that BaseAppActivity.onCreate reads back on the next launch, before a new fetch
 * completes. A failed task leaves both AdConfig and preferences untouched.
 */
package analytics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import config.AdConfig;

import prefs.AdPrefs;

public final class RemoteConfigListener implements OnCompleteListener<Boolean> {
    public final FirebaseRemoteConfig remoteConfig;
    public final BaseAppActivity owner;

    public RemoteConfigListener(BaseAppActivity owner, FirebaseRemoteConfig remoteConfig) {
        this.owner = owner;
        this.remoteConfig = remoteConfig;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Boolean> task) {
        // The task succeeds even when activation changed no values; its Boolean result is not
        // read.
        if (task.isSuccessful()) {
            // Each getter returns the activated value, falling back to the XML defaults and then
            // to zero or false for a key found in neither.
            AdConfig.timeDelayShowFullNew = remoteConfig.getLong("TIME_DELAY_SHOW_FULL_NEW");
            AdConfig.isAllowBackToHome = remoteConfig.getBoolean("isAllowBackToHome");
            AdConfig.isAllowShowOpenFromOutApp = remoteConfig.getBoolean("isAllowShowOpenFromOutApp");
            AdConfig.isAllowShowOpenFromPin = remoteConfig.getBoolean("isAllowShowOpenFromPin");
            AdConfig.isAllowShowOpenFromSearch = remoteConfig.getBoolean("isAllowShowOpenFromSearch");
            AdConfig.countClickOpen = remoteConfig.getLong("COUNT_CLICK_OPEN");
            AdConfig.urlRoot = remoteConfig.getString("URL_ROOT");
            AdConfig.oneSignalAppId = remoteConfig.getString("ONE_SIGNAL_APP_ID");
            AdConfig.maxSize = remoteConfig.getLong("MAX_SIZE");
            AdConfig.timeOutOfWait = remoteConfig.getLong("TIME_OUT_OF_WAIT");
            // The flags go through AdPrefs.putBoolean, while the two longs are written with the
            // shared editor after AdPrefs.init and committed synchronously.
            AdPrefs.putBoolean(this.owner, "isAllowShowOpenFromOutApp", AdConfig.isAllowShowOpenFromOutApp);
            AdPrefs.putBoolean(this.owner, "isAllowBackToHome", AdConfig.isAllowBackToHome);
            AdPrefs.putBoolean(this.owner, "isAllowShowOpenFromSearch", AdConfig.isAllowShowOpenFromSearch);
            AdPrefs.putBoolean(this.owner, "isAllowShowOpenFromPin", AdConfig.isAllowShowOpenFromPin);
            long countClickOpen = AdConfig.countClickOpen;
            AdPrefs.init(this.owner);
            AdPrefs.editor.putLong("COUNT_CLICK_OPEN", countClickOpen);
            AdPrefs.editor.commit();
            long timeDelayShowFullNew = AdConfig.timeDelayShowFullNew;
            AdPrefs.init(this.owner);
            AdPrefs.editor.putLong("TIME_DELAY_SHOW_FULL_NEW", timeDelayShowFullNew);
            AdPrefs.editor.commit();
        }
    }
}
