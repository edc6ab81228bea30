// Stand-in for Firebase Analytics: events go to the log and the last ones stay readable in this process.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static final int KEPT_EVENTS = 100;
    /**
     * Names of the last events logged in this process, oldest first.
     */
    public static final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<>());
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Sends nothing, unlike Firebase; only the name is kept, the oldest dropped once 100 are held.
     */
    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "Logging event: " + name + ", params: " + params);
        synchronized (loggedEvents) {
            if (loggedEvents.size() == KEPT_EVENTS) {
                loggedEvents.remove(0);
            }
            loggedEvents.add(name);
        }
    }
}
