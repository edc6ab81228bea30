// Stand-in for the AppLovin SDK's privacy settings: no ad network here, the choices are only logged.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinPrivacySettings {
    private static final String TAG = "AppLovinPrivacySettings";

    private AppLovinPrivacySettings() {
    }

    /**
     * Unlike AppLovin, nothing is stored and the context is ignored.
     */
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        Log.d(TAG, "hasUserConsent=" + hasUserConsent);
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
        Log.d(TAG, "isAgeRestrictedUser=" + isAgeRestrictedUser);
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        Log.d(TAG, "doNotSell=" + doNotSell);
    }
}
