/*
 * Static helpers that convert between date strings, Date objects and epoch milliseconds using the
 * pattern constants below. They also build relative day labels such as 今天, 昨天 and 明天, format media
 * durations, and compute month boundaries and day offsets from the current moment. Every method
 * builds its own SimpleDateFormat or Calendar, so no formatter state is shared between calls or
 * threads, and all of them use the default time zone and locale. Where a method catches a parse
 * failure it prints the stack trace and returns null, 0, an empty string or the input instead of
 * throwing. formatRelativeTime and formatDayLabel build on daysBetween and formatDate.
 */
package com.dravator.basic.core.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {
    /**
     * 包含年月日时分秒的格式 如：2011-01-01 20:20:20
     */
    public final static String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * 只包含年月日的格式 如：2011-01-22
     */
    public final static String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * 只包含年的格式 如：yyyy
     */
    public final static String YEAR_FORMAT = "yyyy";
    /**
     * 只包含月的格式 如：MM
     */
    public final static String MONTH_FORMAT = "MM";
    /**
     * 只包含日的格式 如：dd
     */
    public final static String DAY_FORMAT = "dd";
    /**
     * 包含年月的格式 如：2019-05
     */
    public final static String YEAR_MONTH_FORMAT = "yyyy-MM";
    /**
     * 只包含月日的格式 如：05-21
     */
    public final static String MONTH_DAY_FORMAT = "MM-dd";

    /**
     * 包含月日时分的格式 如：05-21 21:15
     */
    public static final String MONTH_DAY_TIME_FORMAT = "MM-dd HH:mm";
    /**
     * 包含年月日时分的格式 如：2011-01-01 17:31
     */
    public static final String DATE_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * 只包含时分秒的格式 如：17:31:00
     */
    public static final String TIME_FORMAT = "HH:mm:ss";
    /**
     * 只包含时分的格式 如：17:31
     */
    public static final String HOUR_MINUTE_FORMAT = "HH:mm";
    /**
     * 包含年月日的格式 如：2011年01月06日
     */
    public static final String CHINESE_DATE_FORMAT = "yyyy年MM月dd日";
    public static final String DOT_DATE_FORMAT = "yyyy.MM.dd";

    /**
     * 包含年月日时分秒的格式 如：2011年01月06日 20:20:20
     */
    public static final String CHINESE_DATE_TIME_FORMAT = "yyyy年MM月dd日 HH:mm:ss";
    /**
     * 只包含月日的格式 如：MM月dd日
     */
    public static final String CHINESE_MONTH_DAY_FORMAT = "MM月dd日";

    /**
     * Null or empty text returns null. A null or empty pattern falls back to DATE_TIME_FORMAT, and
     * any exception, whether from a bad pattern or from text that does not match, is caught, so
     * the result is null then too.
     */
    public static Date parseDateTime(String dateStr, String format) {
        if (dateStr == null || dateStr.length() == 0) {
            return null;
        }
        if (format == null || format.length() == 0) {
            format = DATE_TIME_FORMAT;
        }
        Date date = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            date = simpleDateFormat.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Formats the milliseconds as HH:mm, then parses that text and formats it again, so a value of
     * 17:31 in the default zone comes back as 17:31. The result stays null only if the parse
     * throws.
     */
    public static String formatHourMinute(long time) {
        SimpleDateFormat simpleFormate = new SimpleDateFormat(HOUR_MINUTE_FORMAT);
        String reg = null;
        String str = simpleFormate.format(time);
        try {
            Date d = simpleFormate.parse(str);
            reg = simpleFormate.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reg;
    }

    /**
     * Only the full DATE_TIME_FORMAT pattern is accepted, so text holding just the date part fails
     * to parse. Empty text and unparseable text both return 0.
     */
    public static long parseTimeMillis(String date){
        if (TextUtils.isEmpty(date)){
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT);
        Date time;
        try {
             time = format.parse(date);
        } catch (ParseException e) {
            time  = null;
            e.printStackTrace();
        }
        return time == null ? 0 : time.getTime();
    }

    /**
     * 返回两个时间相差的天数
     */
    public static int daysBetween(Date dateStart, Date dateEnd) {

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(dateStart);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(dateEnd);

        // Only the year and day-of-year are compared, so the time of day is ignored: 23:59 on one
        // day and 00:01 on the next count as 1.
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);

        if (year1 != year2)   //不同年
        {
            int timeDistance = 0;
            // Adds a whole year's length for each year from year1 up to but not including year2,
            // then corrects by the day-of-year difference. Example: from day 365 of a non-leap
            // year to day 1 of the next, the loop adds 365 and the result is 365 + (1 - 365) = 1.
            for (int i = year1; i < year2; i++) {
                // Gregorian rule: divisible by 4 but not by 100, or divisible by 400.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)    //闰年
                {
                    timeDistance += 366;
                } else    //不是闰年
                {
                    timeDistance += 365;
                }
            }

            return timeDistance + (day2 - day1);
        } else    //同一年
        {
            return day2 - day1;
        }
    }

    /**
     * // String 重新格式化
     * @param dateStr 如：2011-01-01 20:20:20
     * @param fmtPattern
     * @return
     */
    public static String reformatDate(String dateStr, String fmtPattern) {
        // Null arguments give an empty string. The input must match DATE_TIME_FORMAT; otherwise
        // parseDateTime returns null, formatting null throws, and the catch returns dateStr
        // unchanged.
        if ((dateStr == null) || (fmtPattern == null)) {
            return "";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(fmtPattern);
            return sdf.format(parseDateTime(dateStr, DATE_TIME_FORMAT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    public static String formatDate(Date date, String fmtPattern) {
        String result = "";
        if ((date != null) && (fmtPattern != null)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(fmtPattern);
                result = sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String formatTimeMillis(long timeMillis, String fmtPattern) {
        String result = "";
        // A timestamp of 0 is treated as absent and, like a null pattern, yields an empty string
        // instead of the epoch start.
        if ((timeMillis != 0) && (fmtPattern != null)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(fmtPattern);
                Date date = new Date(timeMillis);
                result = sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * There is no empty-input or default-pattern handling here, and only ParseException is caught,
     * which yields null.
     */
    public static Date parseDate(String dateStr, String formatPattern) {
        SimpleDateFormat format = null;

        try {
            format = new SimpleDateFormat(formatPattern);
            return format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 格式化视频时长
     *
     * @param duration ms
     */
    public static String formatDuration(int duration) {
        // Under one minute the result is whole seconds with an s suffix, e.g. 45000 ms gives 45s.
        if (duration < 60 * 1000) {//小于一分钟
            return ((duration % (60 * 1000)) / 1000) + "s";
        } else if (duration >= 60 * 1000 && duration < 60 * 60 * 1000) {//大于一分钟
            // From one minute up to an hour the result is mm:ss. For example, 125000 ms gives
            // 125000 / 60000 = 2 minutes and (125000 % 60000) / 1000 = 5 seconds, so 02:05.
            return padTwo(((duration % (60 * 60 * 1000)) / (60 * 1000))) + ":" + padTwo(((duration % (60 * 1000)) / 1000));
        } else {//大于一小时
            // At one hour or more the hours are not capped, e.g. 3725000 ms gives 01:02:05.
            return padTwo(duration / (60 * 60 * 1000)) + ":" + padTwo(((duration % (60 * 60 * 1000)) / (60 * 1000))) + ":" + padTwo(((duration % (60 * 1000)) / 1000));
        }
    }


    /**
     * 格式化视频时长
     *
     * @param duration ms
     */
    public static String formatDurationClock(int duration) {
        if (duration < 60 * 1000) {//小于一分钟
            int seconds = (duration % (60 * 1000)) / 1000;
            // seconds only decides whether a zero is inserted, while the digits come from duration
            // / 1000, so 5000 ms gives 00:05.
            return "00:" + (seconds < 10 ? "0" : "") + duration / 1000;
        } else if (duration >= 60 * 1000 && duration < 60 * 60 * 1000) {//大于一分钟
            return padTwo(((duration % (60 * 60 * 1000)) / (60 * 1000))) + ":" + padTwo(((duration % (60 * 1000)) / 1000));
        } else {//大于一小时
            return padTwo(duration / (60 * 60 * 1000)) + ":" + padTwo(((duration % (60 * 60 * 1000)) / (60 * 1000))) + ":" + padTwo(((duration % (60 * 1000)) / 1000));
        }
    }

    /**
     * Values 1 to 9 get a leading zero. 0 and negative values become 00, and values of 10 or more,
     * such as 123 hours, pass through unchanged.
     */
    private static String padTwo(int time) {
        if (time > 0) {
            return time < 10 ? "0" + time : "" + time;
        }
        return "00";
    }

    /**
     * 将时间戳转化为 mm:ss的形式
     *
     * @param longTime 单位：毫秒
     */
    public static String formatMinutesSeconds(long longTime) {
        // Minutes are not wrapped at 60, so 3725000 ms gives 62 minutes and 5 seconds, i.e. 62:05.
        int minutes = (int) (longTime / (1000 * 60));
        int seconds = (int) (longTime / 1000 % 60);
        String formatStr = "mm:ss";//指定格式化格式
        String minutesStr = String.format(Locale.getDefault(), "%02d", minutes);//将分钟数字格式化为以0补位，长度为2的字符串
        String secondsStr = String.format(Locale.getDefault(), "%02d", seconds);//将秒数字格式化为以0补位，长度为2的字符串
        formatStr = formatStr.replace("mm", minutesStr);//替换格式化格式里的分钟
        formatStr = formatStr.replace("ss", secondsStr);//替换格式化格式里的秒钟
        return formatStr;
    }


    /**
     * 转成带前缀的时间
     *
     * @param dateStr 2020-07-30 17:38  今天 17:38
     */
    public static String formatRelativeTime(String dateStr) {
        // Expects DATE_MINUTE_FORMAT text. The first parse matches only the yyyy-MM-dd prefix,
        // because DateFormat.parse(String) accepts trailing text, so the day decision ignores the
        // time part.
        DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        DateFormat sdf = new SimpleDateFormat(DATE_MINUTE_FORMAT);
        String today = null;
        try {
            today = formatDate(dateFormat.parse(dateStr), DATE_FORMAT);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If the day could not be parsed, today stays null and never equals the current day.
        // Control then goes to the else branch, where both parses fail as well and an empty string
        // is returned.
        if (TextUtils.equals(today, formatDay(new Date()))) {

            dateFormat = new SimpleDateFormat(HOUR_MINUTE_FORMAT);
            try {
                return "今天 " + dateFormat.format(sdf.parse(dateStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            try {
                // daysBetween counts calendar days from the parsed day to now, so 1 means the day
                // before today. Older or future days fall through to MM-dd HH:mm.
                if (1 == daysBetween(dateFormat.parse(dateStr), new Date())) {//昨天
                    dateFormat = new SimpleDateFormat(HOUR_MINUTE_FORMAT);
                    return "昨天 " + dateFormat.format(sdf.parse(dateStr));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                return formatDate(sdf.parse(dateStr), MONTH_DAY_TIME_FORMAT);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return "";
    }


    /**
     * 格式化时间
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return String
     */
    public static String formatTimeSpan(String startTime, String endTime) {
        // Both strings must be in DATE_MINUTE_FORMAT. On a parse failure nothing has been appended
        // yet, so an empty string is returned.
        DateFormat df = new SimpleDateFormat(DATE_MINUTE_FORMAT);
        StringBuilder sb = new StringBuilder();
        try {
            Date date1 = df.parse(startTime);
            Date date2 = df.parse(endTime);

            // The difference is split into days, remaining hours and remaining minutes, and zero
            // parts are left out. Example: 08:00 to 10:30 on the next day is 1590 minutes, which
            // gives 1 day, 26 - 24 = 2 hours and 1590 - 1440 - 120 = 30 minutes, so 1天2小时30分钟.
            // Equal times give an empty string.
            long diff = date2.getTime() - date1.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            if (days != 0) {
                sb.append(days).append("天");
            }

            long hours = diff / (1000 * 60 * 60) - (days * 24);
            if (hours != 0) {
                sb.append(hours).append("小时");
            }

            long minutes = diff / (1000 * 60) - (days * 24 * 60) - (hours * 60);
            if (minutes != 0) {
                sb.append(minutes).append("分钟");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    /**
     * 将日期格式化为 yyyy-MM-dd
     */
    public static String formatDay(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        return sdf.format(date);
    }

    /**
     * 将日期格式化为 yyyy-MM
     */
    public static String formatYearMonth(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(YEAR_MONTH_FORMAT);
        return sdf.format(date);
    }

    /**
     * 获取当前时间往前，往后偏移多少天的时间， 格式：MM-dd
     *
     * @return String
     */
    public static String dateOffsetMonthDay(int amount) {

        final Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // A day value past the month's end or below 1 relies on the Calendar's default lenient
        // mode to roll into the neighbouring month. For example, day 30 plus 5 in a 31-day month
        // becomes day 4 of the next month; a negative amount moves backwards.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + amount);

        SimpleDateFormat df = new SimpleDateFormat(MONTH_DAY_FORMAT);

        return df.format(calendar.getTime());
    }


    /**
     * 获取当前时间往前，往后偏移多少天的时间，格式：yyyy-MM-dd
     *
     * @return String
     */
    public static String dateOffsetDay(int amount) {

        final Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // Same lenient rollover as dateOffsetMonthDay, but the year is shown, so an offset across
        // a year end shows the new year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + amount);

        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);

        return df.format(calendar.getTime());
    }

    /**
     * 获取当前时间往前，往后偏移多少天的时间，格式：yyyy-MM-dd HH:mm:ss
     *
     * @return String
     */
    public static String dateOffsetDateTime(int amount) {

        final Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // Only the day changes; the current time of day is kept in the result.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + amount);

        SimpleDateFormat df = new SimpleDateFormat(DATE_TIME_FORMAT);

        return df.format(calendar.getTime());
    }

    /**
     * 得到指定月的第一天
     *
     * @return String
     */
    public static String firstDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // month is 1-based, so 1 is January, while Calendar.MONTH counts from 0. getMinimum(DATE)
        // is 1, and the fields are resolved only in getTime, so the result is the first of the
        // requested month.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, calendar.getMinimum(Calendar.DATE));

        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
        return df.format(calendar.getTime());
    }

    /**
     * 得到指定月的最后一天
     *
     * @return String
     */
    public static String lastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Setting the day to 1 before changing year and month keeps getActualMaximum, which
        // resolves the fields, from rolling over. Starting from day 31 and asking for a shorter
        // month would otherwise land in the following month and report that month's length.
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // getActualMaximum follows leap years, so a leap-year February gives day 29.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));

        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
        return df.format(calendar.getTime());
    }

    /**
     * 获取去当月的第一天
     */
    public static String firstDayOfCurrentMonth() {

        DateFormat format = new SimpleDateFormat(DATE_FORMAT);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

        return format.format(calendar.getTime());
    }

    /**
     * 获取去当月的最后一天
     */
    public static String lastDayOfCurrentMonth() {
        DateFormat format = new SimpleDateFormat(DATE_FORMAT);
        Calendar calendar = Calendar.getInstance();
        // Only the day is changed; year and month stay those of the current moment, and a February
        // gives 28 or 29.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        return format.format(calendar.getTime());
    }


    /**
     * 获取unix时间戳
     *
     * @param calendar
     * @return
     */
    public static String toUnixSeconds(Date calendar) {
        // A null date returns the string 0. Otherwise the milliseconds are divided by 1000,
        // dropping the sub-second part.
        if (calendar == null) {
            return "0";
        }
        long timeStamp = calendar.getTime() / 1000;
        return String.valueOf(timeStamp);
    }


    /**
     * 获取今天 23:59:59 的时间戳
     *
     * @return
     */
    public static long endOfTodayMillis() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(year, month, day, 23, 59, 59);
        return cal.getTime().getTime();
    }


    /**
     * 获取当前时间，秒数向下取整到5秒的倍数，毫秒置0
     *
     * @return
     */
    public static long roundedNowMillis() {
        Calendar cal = Calendar.getInstance();
        int seconds = cal.get(Calendar.SECOND);//获取秒
        // Rounds down within each ten-second block: seconds / 10 * 10 keeps the tens, and the
        // units become 0 or 5. For example, 37 gives 30 + 5 = 35 and 32 gives 30.
        if (seconds % 5 != 0) {//不为整5秒，则向下取整
            cal.set(Calendar.SECOND, seconds / 10 * 10 + (seconds % 10 < 5 ? 0 : 5));
        }
        // Milliseconds are cleared in every case, including when the seconds were already a
        // multiple of 5.
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    /**
     * yyyy-MM-dd HH:mm => 今天 07:55,明天 07:55,后天 20:23
     *
     * @param dateStr
     * @return
     */
    public static String formatDayLabel(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        // Empty text and text not in DATE_MINUTE_FORMAT both return an empty string.
        Date date = DateUtils2.parseDate(dateStr, DATE_MINUTE_FORMAT);
        if (date == null) {
            return "";
        }
        calendar.setTime(date);


        Calendar calender = Calendar.getInstance();


        // A year earlier than the current one is forced to -1 so it takes the default branch.
        // Otherwise daysBetween counts days from now to the date: 0 is today, 1 is tomorrow and 2
        // is the day after. Earlier days of this year, or days three or more ahead, are shown in
        // full.
        int i = calendar.get(Calendar.YEAR) < calender.get(Calendar.YEAR) ? -1 : daysBetween(calender.getTime(), date);
        switch (i) {
            case 0://判断是否为同一天

                return "今天 " + formatDate(date, HOUR_MINUTE_FORMAT);
            case 1:
                return "明天 " + formatDate(date, HOUR_MINUTE_FORMAT);
            case 2:
                return "后天 " + formatDate(date, HOUR_MINUTE_FORMAT);
            default:
                return formatDate(calendar.getTime(), DATE_MINUTE_FORMAT);
        }
    }

    /**
     * 将时间戳格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long timeMillis) {
        // Unlike formatTimeMillis, 0 is formatted as the epoch start instead of giving an empty
        // string.
        return new SimpleDateFormat(DATE_TIME_FORMAT).format(new Date(timeMillis));
    }
}
