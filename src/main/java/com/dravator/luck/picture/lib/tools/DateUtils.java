package com.dravator.luck.picture.lib.tools;

import java.util.Locale;

/**
 * Durations as text.
 */
public class DateUtils {

    /** A duration in milliseconds as mm:ss, rounded to the nearest second. */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000.0);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
