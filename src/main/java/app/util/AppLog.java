/*
 * Writes to Android's log under one fixed tag; logException uses String.valueOf so a null message
 * still logs, along with the stack trace.
 */
package app.util;

import android.util.Log;

public class AppLog {

    public static final AppLog logger = new AppLog();
    private static final String TAG = "AnimeWallpaper";

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void error(String message) {
        Log.e(TAG, message);
    }

    public void logException(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
