/*
 * Sends error and debug messages to the Android log under one fixed tag.
 */
package com.evlato.app.utils;

import android.util.Log;

public class LogTag {

    private static final String TAG = "developer";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
