/*
 * Parses server times into epoch milliseconds and formats millis as fixed-pattern dates, relative
 * labels, countdowns and player clocks. Text goes through toMillis, the one general parser, whose
 * 0 for unreadable input then makes format return "", so a bad time yields an empty label instead
 * of an error. Most public methods are overloads that convert a String with toMillis and then call
 * format or relative. Both SimpleDateFormat and Calendar here use the device's default time zone,
 * while patterns are built with the Chinese locale.
 */
package com.dravator.basic.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as lists and details show them. Server times arrive as millis (number or
 * digits) or as "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd HH:mm" / "yyyy-MM-dd" text; an unreadable
 * time counts as 0 and shows as "".
 */
public class DateUtils {

    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Order matters: parse reads only a leading match, so a text with a time of day would also be
     * accepted by a date-only pattern and lose its time; the fuller patterns are tried first.
     */
    private static final String[] PATTERNS = {DATE_TIME_FORMAT, "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd"};
    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    // ---- parsing

    public static long toMillis(String time) {
        // Null and "" give 0 here; blank text also ends at 0, since after trimming no pattern
        // matches it.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String t = time.trim();
        // Ten or more digits count as an epoch number: exactly ten digits are read as seconds, so
        // 1234567890 becomes 1234567890000 ms, while longer ones are taken as millis already.
        if (t.matches("\\d{10,}")) {
            long v = Long.parseLong(t);
            return t.length() == 10 ? v * 1000 : v;
        }
        for (String p : PATTERNS) {
            Date d = parseDate(t, p);
            if (d != null) {
                return d.getTime();
            }
        }
        // No pattern matched, so the time is treated as unknown; format later turns this 0 into
        // "".
        return 0;
    }

    public static long parseMillis(String time) {
        return toMillis(time);
    }

    public static long parseToMillis(String time) {
        return toMillis(time);
    }

    /**
     * The text read with the pattern; null when it does not match.
     */
    public static Date parseDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // A new SimpleDateFormat per call, since instances keep mutable state and are not
            // thread-safe, so these static methods can be used from any thread.
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // into the next year.
            f.setLenient(false);
            return f.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDateTime(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static long parseTime(String text, String pattern) {
        Date d = parseDate(text, pattern);
        // When the given pattern does not fit, the text gets the general toMillis reading, so a
        // millis string or another known layout still works.
        return d == null ? toMillis(text) : d.getTime();
    }

    // ---- fixed patterns

    public static String format(long millis, String pattern) {
        // Zero or negative millis, the marker of an unreadable time, show as empty text; a null
        // pattern falls back to the full date-time layout.
        if (millis <= 0) {
            return "";
        }
        return new SimpleDateFormat(pattern == null ? DATE_TIME_FORMAT : pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String format(String time, String pattern) {
        return format(toMillis(time), pattern);
    }

    public static String format(long millis) {
        return format(millis, DATE_TIME_FORMAT);
    }

    public static String formatWithPattern(String time, String pattern) {
        return format(time, pattern);
    }

    public static String formatWithPattern(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    public static String formatDate(String time) {
        return formatDate(toMillis(time));
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(String time, String pattern) {
        return format(time, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : format(date.getTime(), pattern);
    }

    /**
     * The day, with the time of day when asked.
     */
    public static String formatDate(long millis, boolean withTime) {
        return format(millis, withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
    }

    public static String formatDate(String time, boolean withTime) {
        return formatDate(toMillis(time), withTime);
    }

    public static String formatDateTime(long millis) {
        return format(millis, DATE_TIME_FORMAT);
    }

    public static String formatDateTime(String time) {
        return formatDateTime(toMillis(time));
    }

    public static String formatDateTime(long millis, boolean withSeconds) {
        return format(millis, withSeconds ? DATE_TIME_FORMAT : "yyyy-MM-dd HH:mm");
    }

    public static String formatDateTime(String time, boolean withSeconds) {
        return formatDateTime(toMillis(time), withSeconds);
    }

    /**
     * Returns the relative label from relative(), not a fixed pattern.
     */
    public static String formatDateTime(String time, boolean withYear, boolean withSeconds) {
        return relative(toMillis(time), withYear, withSeconds);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String getMonthString(long millis) {
        return format(millis, "MM");
    }

    public static String getYearString(long millis) {
        return format(millis, "yyyy");
    }

    // ---- now

    public static String getCurrentTime() {
        return format(System.currentTimeMillis(), DATE_TIME_FORMAT);
    }

    public static String getNowDateTime() {
        return getCurrentTime();
    }

    public static String currentTime() {
        return getCurrentTime();
    }

    public static String getNowTime() {
        return getCurrentTime();
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * A query suffix that makes a cached JSON URL fetch fresh data ("?t=" + millis).
     */
    public static String getTimestampParam() {
        return "?t=" + System.currentTimeMillis();
    }

    public static boolean isInTimeRange(String start, String end) {
        long now = System.currentTimeMillis();
        // An unreadable start reads as 0 and so never blocks; an unreadable end reads as 0, which
        // makes the range false.
        return now >= toMillis(start) && now <= toMillis(end);
    }

    /**
     * True when the time falls on the calendar day before today.
     */
    public static boolean isYesterday(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // Comparing year and day-of-year handles the turn of the year: on the first day of a year,
        // yesterday belongs to the previous year and is compared with that year's last day.
        return day.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isCurrentYear(String time) {
        // An unreadable time formats as "" and so never matches the current year.
        return format(toMillis(time), "yyyy").equals(format(System.currentTimeMillis(), "yyyy"));
    }

    public static boolean isThisYear(String time) {
        return isCurrentYear(time);
    }

    public static long getSecondsUntil(String time) {
        // Negative once the time has passed; integer division drops the remaining fraction of a
        // second.
        return (toMillis(time) - System.currentTimeMillis()) / 1000;
    }

    public static long getSecondsUntil(long millis) {
        return (millis - System.currentTimeMillis()) / 1000;
    }

    /**
     * True when the time falls on a day before today.
     */
    public static boolean isBeforeToday(long millis) {
        // Midnight at the start of today in the device's time zone; anything earlier lies on a
        // past day.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return millis < today.getTimeInMillis();
    }

    /**
     * Time left until the end as "N天N小时N分", or "0" once it has passed.
     */
    public static String getRemainingTime(String end) {
        long left = toMillis(end) - System.currentTimeMillis();
        if (left <= 0) {
            return "0";
        }
        StringBuilder sb = new StringBuilder();
        // Worked example: 1 day, 2 hours and 30 seconds left gives "1天2小时" from this step and the
        // next.
        if (left >= DAY) {
            sb.append(left / DAY).append("天");
        }
        if (left % DAY >= HOUR) {
            sb.append(left % DAY / HOUR).append("小时");
        }
        // Minutes within the hour, never below 1 so a sub-minute remainder still shows; the
        // example above ends "1分", making "1天2小时1分", and 90 minutes left gives "1小时30分".
        sb.append(Math.max(1, left % HOUR / MINUTE)).append("分");
        return sb.toString();
    }

    // ---- durations

    /**
     * Milliseconds (a player's position or length) as a player clock: "mm:ss", or "HH:mm:ss" from
     * an hour on.
     */
    public static String formatTime(int millis) {
        // Negative positions clamp to 0; 125000 ms gives "02:05" and 3725000 ms gives "01:02:05",
        // hours taking over at 3600 seconds.
        int s = Math.max(millis / 1000, 0);
        return s >= 3600 ? String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * A duration in seconds, as formatTime(int) shows it.
     */
    public static String formatDuration(long seconds) {
        // Seconds become millis so the same clock formatting applies; 65 gives "01:05".
        return formatTime((int) (seconds * 1000));
    }

    public static String formatDuration(String seconds) {
        // A null or non-numeric string throws inside the try and is shown as empty text.
        try {
            return formatDuration(Long.parseLong(seconds.trim()));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * A duration in millis as "HH:mm:ss".
     */
    public static String formatDurationHours(long millis) {
        long s = millis / 1000;
        // Hours are not wrapped at 24, so 90000000 ms gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /**
     * A duration in millis under an hour as "mm:ss".
     */
    public static String formatDurationMinutes(long millis) {
        long s = millis / 1000;
        // Minutes are not wrapped at 60, so 3725000 ms gives "62:05".
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    // ---- relative labels

    /**
     * "刚刚", "N分钟前", "N小时前", "昨天 HH:mm", then "MM-dd HH:mm" within this year and
     * "yyyy-MM-dd HH:mm" before (always with the year when withYear; seconds when withSeconds).
     */
    static String relative(long millis, boolean withYear, boolean withSeconds) {
        if (millis <= 0) {
            return "";
        }
        long now = System.currentTimeMillis();
        long diff = now - millis;
        String clock = withSeconds ? "HH:mm:ss" : "HH:mm";
        // The labels below a day apply only to past times; a time in the future gives a negative
        // diff and falls through to the date layouts.
        if (diff >= 0 && diff < MINUTE) {
            return "刚刚";
        }
        if (diff >= 0 && diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Anything under 24 hours old is labelled in hours even across midnight: at 10:00, a time
        // at 09:00 the day before is 25 hours old and shows as "昨天 09:00", while one at 11:00 the
        // day before is 23 hours old and shows "23小时前".
        if (diff >= 0 && diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (millis >= today.getTimeInMillis() - DAY && millis < today.getTimeInMillis()) {
            return "昨天 " + format(millis, clock);
        }
        // Years are compared as formatted text; within the current year the year is dropped unless
        // withYear asks for it.
        boolean sameYear = format(millis, "yyyy").equals(format(now, "yyyy"));
        return format(millis, (sameYear && !withYear ? "MM-dd " : "yyyy-MM-dd ") + clock);
    }

    public static String formatTime(long millis) {
        return relative(millis, false, false);
    }

    public static String formatTime(String time) {
        return formatTime(toMillis(time));
    }

    public static String formatTime(long millis, boolean withYear) {
        return relative(millis, withYear, false);
    }

    public static String formatTime(String time, boolean withYear) {
        return formatTime(toMillis(time), withYear);
    }

    public static String formatTime(String time, boolean withYear, boolean withSeconds) {
        return relative(toMillis(time), withYear, withSeconds);
    }

    public static String formatPublishTime(String time, boolean withYear, boolean withSeconds) {
        return relative(toMillis(time), withYear, withSeconds);
    }

    public static String formatTimeWithOptions(String time, boolean withYear, boolean withSeconds) {
        return relative(toMillis(time), withYear, withSeconds);
    }

    public static String formatCreateTime(String time) {
        return formatTime(time);
    }

    public static String toDisplayTime(long millis) {
        return formatTime(millis);
    }

    public static String formatRecentTime(Date date) {
        return date == null ? "" : formatTime(date.getTime());
    }

    /**
     * "今天", "昨天" or the day as "yyyy-MM-dd".
     */
    public static String formatDateLabel(Date date) {
        if (date == null) {
            return "";
        }
        String day = format(date.getTime(), "yyyy-MM-dd");
        // Days are compared as formatted "yyyy-MM-dd" text, so the label follows the calendar day
        // rather than a 24-hour window.
        if (day.equals(format(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            return "今天";
        }
        if (day.equals(format(System.currentTimeMillis() - DAY, "yyyy-MM-dd"))) {
            return "昨天";
        }
        return day;
    }

    /**
     * A start time as "今天 HH:mm", "明天 HH:mm" or "MM-dd HH:mm".
     */
    public static String formatDayLabel(String time) {
        long millis = toMillis(time);
        if (millis <= 0) {
            return "";
        }
        String day = format(millis, "yyyy-MM-dd");
        if (day.equals(format(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            return "今天 " + format(millis, "HH:mm");
        }
        // Tomorrow is found as the date 24 hours from now, so a start time on the following
        // calendar day gets "明天".
        if (day.equals(format(System.currentTimeMillis() + DAY, "yyyy-MM-dd"))) {
            return "明天 " + format(millis, "HH:mm");
        }
        return format(millis, "MM-dd HH:mm");
    }
}
