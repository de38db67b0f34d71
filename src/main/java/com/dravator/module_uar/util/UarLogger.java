package com.dravator.module_uar.util;

import android.util.Log;

import com.dravator.module_uar.statistic.StatisticConfig;

/**
 * Logs of the statistic SDK; debug and plain logs only in debug mode.
 */
public class UarLogger {

    public static void log(String msg) {
        logWithTag(StatisticConfig.SDK_TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        if (StatisticConfig.isDebugMode()) Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        if (StatisticConfig.isDebugMode()) Log.d(StatisticConfig.SDK_TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
