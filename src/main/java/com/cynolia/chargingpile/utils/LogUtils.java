/*
 * Every message goes to Logcat under the one tag chargingpile; only the error and warning levels
 * are offered.
 */
package com.cynolia.chargingpile.utils;

import android.util.Log;

/**
 * Log shortcuts under one tag.
 */
public class LogUtils {

    private static final String TAG = "chargingpile";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
