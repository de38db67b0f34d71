// Stand-in for GSYVideoPlayer's Debuger: log helpers, quiet unless enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";
    private static boolean DEBUG_TAG = false;

    public static void enable() {
        DEBUG_TAG = true;
    }

    public static void disable() {
        DEBUG_TAG = false;
    }

    public static void printfLog(String log) {
        if (DEBUG_TAG && log != null) {
            Log.i(TAG, log);
        }
    }

    public static void printfWarning(String log) {
        if (DEBUG_TAG && log != null) {
            Log.w(TAG, log);
        }
    }

    public static void printfError(String log) {
        if (DEBUG_TAG && log != null) {
            Log.e(TAG, log);
        }
    }
}
