package com.dravator.basic.common.utils;

/**
 * Comment times: a relative label, with the year when asked.
 */
public class DateUtils {

    public static String formatTime(String time, boolean withYear) {
        return DateUtils2.formatTime(time, withYear);
    }
}
