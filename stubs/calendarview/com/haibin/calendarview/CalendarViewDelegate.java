// Stand-in for CalendarView's delegate: today, the shown month, the selection, marks and listeners
// shared by the calendar's views.
package com.haibin.calendarview;

import java.util.HashMap;
import java.util.Map;

final class CalendarViewDelegate {
    static final int SELECT_MODE_DEFAULT = 0;
    static final int SELECT_MODE_SINGLE = 1;

    int mWeekStart = 1;
    int mSelectMode = SELECT_MODE_DEFAULT;
    int mCurMonthTextColor = 0xFF333333;
    int mOtherMonthTextColor = 0xFFE1E1E1;
    int mSelectedTextColor = 0xFFFFFFFF;
    int mSelectedThemeColor = 0x50CFCFCF;
    int mSchemeTextColor = 0xFF333333;
    int mSchemeThemeColor = 0xFFFF6633;
    int mCurDayTextColor = 0xFFFF0000;
    int mCalendarItemHeight;
    int mDayTextSize;
    final Calendar mCurrentDate = new Calendar();
    Calendar mSelectedCalendar;
    Map<String, Calendar> mSchemeDatesMap = new HashMap<>();
    CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    CalendarView.OnMonthChangeListener mMonthChangeListener;
    CalendarView.OnCalendarInterceptListener mCalendarInterceptListener;
    CalendarView.OnViewChangeListener mViewChangeListener;
    WeekBar mWeekBar;

    /**
     * Colours and sizes are fixed here and the view's XML attributes are not read, unlike the real
     * delegate, which takes them from those attributes.
     */
    CalendarViewDelegate(android.content.Context context) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrentDate.setYear(now.get(java.util.Calendar.YEAR));
        mCurrentDate.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        mCurrentDate.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        mCurrentDate.setCurrentDay(true);
        mCurrentDate.setCurrentMonth(true);
        float density = context.getResources().getDisplayMetrics().density;
        mCalendarItemHeight = (int) (56 * density);
        mDayTextSize = (int) (16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    boolean isIntercepted(Calendar calendar, boolean isClick) {
        if (mCalendarInterceptListener != null && mCalendarInterceptListener.onCalendarIntercept(calendar)) {
            mCalendarInterceptListener.onCalendarInterceptClick(calendar, isClick);
            return true;
        }
        return false;
    }
}
