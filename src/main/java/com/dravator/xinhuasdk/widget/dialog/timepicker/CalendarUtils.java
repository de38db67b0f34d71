/*
 * Static helpers that turn an epoch-millisecond value into local calendar fields with the default
 * Calendar, replace one or more of those fields, and return the rebuilt time in milliseconds.
 * daysBetween is the exception and returns a whole-day difference. Each with* method first reads
 * the fields it keeps from its input, then sets all six fields in one call. Milliseconds stay as
 * read from the input because that set call does not touch them. Out-of-range values roll over
 * under the default lenient Calendar instead of failing, and no state is shared between calls.
 */
package com.dravator.xinhuasdk.widget.dialog.timepicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar解析功能的简单封装
 */
public class CalendarUtils {

    /**
     * 两个日期之间相差的整天数
     */
    public static int daysBetween(Calendar c1, Calendar c2) {
        // The millisecond gap is divided by 86,400,000 and truncated toward zero. A gap of 47
        // hours gives 1, and a c2 earlier than c1 gives a negative count.
        long time1 = c1.getTimeInMillis();
        long time2 = c2.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return (int)between_days;
    }

    /**
     * Only the day of month is replaced, and a day past the month's end rolls forward. Day 31 in a
     * 30-day month gives the 1st of the next month, and day 0 gives the last day of the previous
     * month.
     */
    public static long withDay(long dateValue, int day) {
        Calendar build = Calendar.getInstance();
        build.setTimeInMillis(dateValue);
        int year = build.get(Calendar.YEAR);
        int month = build.get(Calendar.MONTH);
        int hour = build.get(Calendar.HOUR_OF_DAY);
        int minute = build.get(Calendar.MINUTE);
        int second = build.get(Calendar.SECOND);
        build.set(year, month, day, hour, minute, second);

        return build.getTimeInMillis();
    }

    /**
     * Keeps the seconds and milliseconds of dateValue, which is what lets combineDateAndTime carry
     * seconds over from its date argument.
     */
    public static long withHourMinute(long dateValue, int hour, int minute) {
        Calendar build = Calendar.getInstance();
        build.setTimeInMillis(dateValue);
        int year = build.get(Calendar.YEAR);
        int month = build.get(Calendar.MONTH);
        int day = build.get(Calendar.DAY_OF_MONTH);
        int second = build.get(Calendar.SECOND);
        build.set(year, month, day, hour, minute, second);

        return build.getTimeInMillis();
    }

    /**
     * Keeps year, month, day and seconds of dateValue and takes only hour and minute from
     * timeValue. For example, day D at 08:00:15 combined with a time of 17:45:59 gives day D at
     * 17:45:15. dateValue must not be null.
     */
    public static long combineDateAndTime(Date dateValue, Date timeValue) {
        Calendar combine = Calendar.getInstance();
        combine.setTime(timeValue);

        int hour = combine.get(Calendar.HOUR_OF_DAY);
        int minute = combine.get(Calendar.MINUTE);

        return withHourMinute(dateValue.getTime(), hour, minute);
    }

    /**
     * An hour of 24 rolls over to 00 of the next day.
     */
    public static long withHour(long dateValue, int hour) {
        Calendar build = Calendar.getInstance();
        build.setTimeInMillis(dateValue);
        int year = build.get(Calendar.YEAR);
        int month = build.get(Calendar.MONTH);
        int day = build.get(Calendar.DAY_OF_MONTH);
        int minute = build.get(Calendar.MINUTE);
        int second = build.get(Calendar.SECOND);
        build.set(year, month, day, hour, minute, second);

        return build.getTimeInMillis();
    }

    /**
     * A minute of 60 rolls over into the next hour.
     */
    public static long withMinute(long dateValue, int minute) {
        Calendar build = Calendar.getInstance();
        build.setTimeInMillis(dateValue);
        int year = build.get(Calendar.YEAR);
        int month = build.get(Calendar.MONTH);
        int day = build.get(Calendar.DAY_OF_MONTH);
        int hour = build.get(Calendar.HOUR_OF_DAY);
        int second = build.get(Calendar.SECOND);

        build.set(year, month, day, hour, minute, second);

        return build.getTimeInMillis();
    }

    /**
     * month is zero-based, as in Calendar.MONTH. A day that does not exist in the target month
     * rolls over, so day 31 moved into a 30-day month lands on the 1st of the month after.
     */
    public static long withMonth(long dateValue, int month) {
        Calendar build = Calendar.getInstance();
        build.setTimeInMillis(dateValue);
        int year = build.get(Calendar.YEAR);
        int day = build.get(Calendar.DAY_OF_MONTH);
        int hour = build.get(Calendar.HOUR_OF_DAY);
        int minute = build.get(Calendar.MINUTE);
        int second = build.get(Calendar.SECOND);
        build.set(year, month, day, hour, minute, second);

        return build.getTimeInMillis();
    }

    /**
     * Milliseconds of dateValue are kept, so only the whole-second part changes.
     */
    public static long withSecond(long dateValue, int second) {
        Calendar build = Calendar.getInstance();
        build.setTimeInMillis(dateValue);
        int year = build.get(Calendar.YEAR);
        int month = build.get(Calendar.MONTH);
        int day = build.get(Calendar.DAY_OF_MONTH);
        int hour = build.get(Calendar.HOUR_OF_DAY);
        int minute = build.get(Calendar.MINUTE);

        build.set(year, month, day, hour, minute, second);

        return build.getTimeInMillis();
    }

    /**
     * Takes year, month and day from dateSource and the clock time from timeValue. For example,
     * timeValue on day A at 14:05:30 with dateSource on day B gives day B at 14:05:30.
     */
    public static long withDateOf(long timeValue, long dateSource) {
        Calendar build = Calendar.getInstance();
        build.setTimeInMillis(dateSource);
        int year = build.get(Calendar.YEAR);
        int month = build.get(Calendar.MONTH);
        int day = build.get(Calendar.DAY_OF_MONTH);

        // The same Calendar is reused, so this reset must come after the date fields are read. It
        // also leaves timeValue's milliseconds in place for the final set.
        build.setTimeInMillis(timeValue);
        int hour = build.get(Calendar.HOUR_OF_DAY);
        int minute = build.get(Calendar.MINUTE);
        int second = build.get(Calendar.SECOND);

        build.set(year, month, day, hour, minute, second);

        return build.getTimeInMillis();
    }

    /**
     * Day 29 of February moved to a non-leap year rolls over to 1 March.
     */
    public static long withYear(long dateValue, int year) {
        Calendar build = Calendar.getInstance();
        build.setTimeInMillis(dateValue);
        int day = build.get(Calendar.DAY_OF_MONTH);
        int month = build.get(Calendar.MONTH);
        int hour = build.get(Calendar.HOUR_OF_DAY);
        int minute = build.get(Calendar.MINUTE);
        int second = build.get(Calendar.SECOND);
        build.set(year, month, day, hour, minute, second);

        return build.getTimeInMillis();
    }
}
