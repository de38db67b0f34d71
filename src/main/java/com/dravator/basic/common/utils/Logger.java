/*
 * Static wrappers over android.util.Log. The overloads without a tag use the shared TAG, and each
 * message goes through String.valueOf, so null logs as "null".
 */
package com.dravator.basic.common.utils;

import android.util.Log;

/**
 * The app's log: every message goes to logcat under one tag.
 */
public class Logger {

    private static final String TAG = "Basic";

    public static void info(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Writes at verbose level, the lowest, which logcat filters often hide.
     */
    public static void log(Object msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
