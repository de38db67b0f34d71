package com.dravator.basic.common.utils;

/**
 * Millis shown in a pattern.
 */
public class TimeUtils {

    public static String formatTime(long millis, String pattern) {
        return DateUtils.format(millis, pattern);
    }
}
