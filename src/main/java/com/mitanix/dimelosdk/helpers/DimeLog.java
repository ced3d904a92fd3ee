package com.mitanix.dimelosdk.helpers;

import android.util.Log;

import com.mitanix.dimelosdk.main.Mitanix;

/**
 * The library's log: debug lines only while Mitanix debug mode is on, warnings always.
 */
public class DimeLog {
    private static final String TAG = "Mitanix";

    private DimeLog() {
    }

    private static boolean isDebug() {
        return Mitanix.isInstantiated() && Mitanix.getInstance().getDebug();
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (isDebug()) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
