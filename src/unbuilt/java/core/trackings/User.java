/*
 * Describes the app install and device for a report: package name, a persistent user id, OS
 * version, device model and maker, app version and timestamps. initUser gathers these from the
 * Context and Build. It takes the user id from genUserID, which keeps the id in AdPrefs under
 * USER_ID so the same id comes back on later calls. The remaining methods are plain accessors and
 * string conversion through i_2.
 */
package core.trackings;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import utils.AdPrefs;

import java.util.UUID;

import ya.i_2;

@Keep
public class User {
    /**
     * Preference key under which genUserID keeps the generated id.
     */
    private static final String USER_ID = "USER_ID_APP";
    String app_id;
    String app_version;
    String app_version_code;
    String date;
    String device;
    String manufacturer;
    String sdk_name;
    String sdk_number;
    String time;
    String user_id;
    String build_type;
    String time_code;


    public User(String app_id, String user_id, String sdk_number, String sdk_name, String device, String manufacturer,
                String app_version, String app_version_code, String time, String date, String time_code, String build_type) {
        this.app_id = app_id;
        this.user_id = user_id;
        this.sdk_number = sdk_number;
        this.sdk_name = sdk_name;
        this.device = device;
        this.manufacturer = manufacturer;
        this.app_version = app_version;
        this.app_version_code = app_version_code;
        this.time = time;
        this.date = date;
        this.time_code = time_code;
        this.build_type = build_type;
    }

    public static String genUserID(Context context) {
        try {
            // AdPrefs.init runs before each read of AdPrefs.preferences; the second call follows
            // the write, and the value returned is the one read back, not the local string.
            AdPrefs.init(context);
            String userID = AdPrefs.preferences.getString(USER_ID, "");
            if (userID.isEmpty()) {
                // A new id is a random UUID, a colon and the current epoch milliseconds, so the id
                // also records when it was first made.
                userID = UUID.randomUUID().toString() + ":" + System.currentTimeMillis();
                AdPrefs.putString(context, USER_ID, userID);
            }
            AdPrefs.init(context);
            return AdPrefs.preferences.getString(USER_ID, "");
        } catch (Exception e) {
            // Any failure, including one inside AdPrefs, returns the fixed text unknow instead of
            // throwing.
            return "unknow";
        }
    }

    public static User initUser(Context context) {
        try {
            final String packageName = context.getPackageName();
            final String SDK_NUMBER = "" + Build.VERSION.SDK_INT;
            final String SDK_NAME = Build.VERSION.RELEASE;
            final String MODEL = Build.MODEL;
            final String MANUFACTURER = Build.MANUFACTURER;
            // Both version fields come from the same package lookup; getPackageInfo can throw
            // NameNotFoundException, which the catch turns into a null User.
            final String APP_VERSION = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            final String CODE_VERSION = "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // TIME, DATE and TIME_CODE are three separate reads of the epoch milliseconds, so they
            // may differ slightly; CrashRepoter later replaces the date with its formatted time
            // when it builds a report.
            final String TIME = "" + System.currentTimeMillis();
            final String DATE = "" + System.currentTimeMillis();
            final String TIME_CODE = "" + System.currentTimeMillis();
            final String userID = genUserID(context);
            // build_type is always set to new here.
            return new User(packageName, userID, SDK_NUMBER, SDK_NAME, MODEL, MANUFACTURER,
                    APP_VERSION, CODE_VERSION, TIME, DATE, TIME_CODE, "new");
        } catch (Exception e) {
            // Callers get null, never a partial User, when any step fails.
            return null;
        }
    }


    /**
     * Returns a new User built from the string; this instance keeps its fields.
     */
    public User fromJSON(String s) {
        return (User) new i_2().c(User.class, s);
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getApp_version_code() {
        return app_version_code;
    }

    public String getBuild_type() {
        return build_type;
    }

    public String getDate() {
        return date;
    }

    public String getDevice() {
        return device;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getSdk_name() {
        return sdk_name;
    }

    public String getSdk_number() {
        return sdk_number;
    }

    public String getTime() {
        return time;
    }

    public String getTime_code() {
        return time_code;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setApp_version_code(String app_version_code) {
        this.app_version_code = app_version_code;
    }

    public void setBuild_type(String build_type) {
        this.build_type = build_type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setSdk_name(String sdk_name) {
        this.sdk_name = sdk_name;
    }

    public void setSdk_number(String sdk_number) {
        this.sdk_number = sdk_number;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTime_code(String time_code) {
        this.time_code = time_code;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String toJSON() {
        return new i_2().h(this);
    }
}
