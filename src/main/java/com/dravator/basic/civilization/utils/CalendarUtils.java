/*
 * Date helpers for the calendar screens. Static methods build a month string from one month before
 * a CalendarView's current date or one month after today. Others find the weekday of a month's
 * first day and count days with a leap-year rule. They share no state; an instance only carries
 * public label and value strings.
 */
package com.dravator.basic.civilization.utils;

import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarUtils {
    public String label;
    public String value;

    public String getValue() {
        return value;
    }

    /**
     * The view's date goes into a java.util.Calendar, whose months count from 0. add() rolls the
     * year and clamps the day, so a 31st moved into a 30-day month becomes the 30th. The output is
     * the year then the month, with no separator.
     */
    public static String getPreviousMonthKey(CalendarView calendarView) {
        Calendar previousMonth = Calendar.getInstance();
        previousMonth.set(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
        previousMonth.add(Calendar.MONTH, -1); // 取上个月的日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        return sdf.format(previousMonth.getTime());
    }

    /**
     * Works from the device's current date, not from a view; December rolls into January of the
     * next year.
     */
    public static String getNextMonthLabel() {
        Calendar previousMonth = Calendar.getInstance();
        previousMonth.add(Calendar.MONTH, 1); // 取下个月的日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(previousMonth.getTime());
    }

    /**
     * month goes straight to Calendar.set, so 0 means January, unlike getDaysInMonth, which takes
     * 1 to 12.
     */
    public static int getFirstDayOfWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1); // 设置日历的日期为当月的1号
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1; // 获取星期几，星期日为0，星期一为1，...，星期六为6
        return weekDay;
    }

    /**
     * Any month outside 1 to 12 falls through the switch and returns 0.
     */
    public static int getDaysInMonth(boolean isLeapYear, int month) {
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                if (isLeapYear) {
                    days = 29;
                } else {
                    days = 28;
                }
                break;
        }
        return days;
    }

    /**
     * Century years are leap only when divisible by 400 (2000 yes, 1900 no); other years are leap
     * when divisible by 4.
     */
    public static boolean isLeapYear(int year) {
        if (year % 100 == 0 && year % 400 == 0) {
            return true;
        } else if (year % 100 != 0 && year % 4 == 0) {
            return true;
        } else {
            return false;
        }
    }

    public String getSelectedLabel(CalendarView calendarView) {
        //先获取当前日期对象
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
        // 获取日期是星期几，1=星期天，7=星期六
        selectedDate.get(Calendar.DAY_OF_WEEK);
        return label;
    }
}
