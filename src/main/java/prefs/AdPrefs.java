/*
 * Holds the private ad_prefs SharedPreferences and one shared editor in static fields. Each put
 * and get method calls init itself first, so these methods work without an earlier setup call.
 * Only direct readers of the two fields depend on init having run.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's ad and purchase preferences. Callers run init before reading preferences or using
 * editor.
 */
public final class AdPrefs {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static void init(Context context) {
        // The application context keeps the static field from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * The preference key of a product, which is also its product id.
     */
    public static String getKey(Context context, String key) {
        return key;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        init(context);
        // commit writes synchronously, so the value is stored when the method returns.
        editor.putBoolean(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        init(context);
        editor.putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        init(context);
        return preferences.getString(key, "");
    }
}
