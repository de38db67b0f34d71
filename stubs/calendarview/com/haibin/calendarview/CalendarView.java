// Stand-in for CalendarView's CalendarView: a weekday bar over one month, with month paging,
// today, a selected day (its colours from the layout), marked (scheme) days and the select, intercept and month listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private final CalendarViewDelegate mDelegate;
    private WeekBar mWeekBar;
    private MonthView mMonthView;
    private Class<?> mWeekViewClass;
    private int mShowYear;
    private int mShowMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDelegate = new CalendarViewDelegate(context);
        // Only the two selected-day colours are read from the layout; the library's other
        // attributes, such as the month view class, week start and text colours and sizes, are
        // ignored here.
        android.content.res.TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        mDelegate.mSelectedThemeColor = array.getColor(R.styleable.CalendarView_selected_theme_color, mDelegate.mSelectedThemeColor);
        mDelegate.mSelectedTextColor = array.getColor(R.styleable.CalendarView_selected_text_color, mDelegate.mSelectedTextColor);
        array.recycle();
        mShowYear = mDelegate.mCurrentDate.getYear();
        mShowMonth = mDelegate.mCurrentDate.getMonth();
        mDelegate.mSelectedCalendar = copyOf(mDelegate.mCurrentDate);
        setWeekBar(WeekBar.class);
        setMonthView(DefaultMonthView.class);
    }

    private static Calendar copyOf(Calendar c) {
        Calendar copy = new Calendar();
        copy.setYear(c.getYear());
        copy.setMonth(c.getMonth());
        copy.setDay(c.getDay());
        return copy;
    }

    private static Object newView(Class<?> cls, Context context) {
        try {
            Constructor<?> constructor = cls.getConstructor(Context.class);
            return constructor.newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
    }

    public final void setMonthView(Class<?> cls) {
        if (cls == null) {
            return;
        }
        if (mMonthView != null) {
            removeView(mMonthView);
        }
        mMonthView = (MonthView) newView(cls, getContext());
        mMonthView.setup(mDelegate);
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mMonthView.initMonth(mShowYear, mShowMonth);
    }

    public final void setWeekView(Class<?> cls) {
        // The class is only stored: no week view is built or shown, unlike the library, which
        // creates a week pager from it.
        mWeekViewClass = cls;
    }

    public final void setWeekBar(Class<?> cls) {
        if (cls == null) {
            return;
        }
        if (mWeekBar != null) {
            removeView(mWeekBar);
        }
        mWeekBar = (WeekBar) newView(cls, getContext());
        mDelegate.mWeekBar = mWeekBar;
        addView(mWeekBar, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWeekBar.onWeekStartChange(mDelegate.mWeekStart);
        if (mDelegate.mSelectedCalendar != null) {
            mWeekBar.onDateSelected(mDelegate.mSelectedCalendar, mDelegate.mWeekStart, false);
        }
    }

    public int getCurDay() {
        return mDelegate.mCurrentDate.getDay();
    }

    public int getCurMonth() {
        return mDelegate.mCurrentDate.getMonth();
    }

    public int getCurYear() {
        return mDelegate.mCurrentDate.getYear();
    }

    public Calendar getSelectedCalendar() {
        return mDelegate.mSelectedCalendar;
    }

    /** Today is selected, and selection follows the shown month. */
    public void setSelectDefaultMode() {
        mDelegate.mSelectMode = CalendarViewDelegate.SELECT_MODE_DEFAULT;
        mDelegate.mSelectedCalendar = copyOf(mDelegate.mCurrentDate);
        refreshMonth();
    }

    /** Nothing is selected until a day is tapped. */
    public void setSelectSingleMode() {
        mDelegate.mSelectMode = CalendarViewDelegate.SELECT_MODE_SINGLE;
        mDelegate.mSelectedCalendar = null;
        refreshMonth();
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        // smoothScroll is ignored by this method and by scrollToPre and scrollToNext: with no
        // pager here, the month is swapped at once.
        showMonth(mDelegate.mCurrentDate.getYear(), mDelegate.mCurrentDate.getMonth());
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    public void scrollToPre(boolean smoothScroll) {
        int month = mShowMonth - 1;
        int year = mShowYear;
        if (month < 1) {
            month = 12;
            year--;
        }
        showMonth(year, month);
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToNext(boolean smoothScroll) {
        int month = mShowMonth + 1;
        int year = mShowYear;
        if (month > 12) {
            month = 1;
            year++;
        }
        showMonth(year, month);
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (mDelegate.isIntercepted(calendar, false)) {
            return;
        }
        mDelegate.mSelectedCalendar = calendar;
        showMonth(year, month);
        if (mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, false);
        }
    }

    private void showMonth(int year, int month) {
        boolean changed = year != mShowYear || month != mShowMonth;
        mShowYear = year;
        mShowMonth = month;
        refreshMonth();
        if (changed && mDelegate.mMonthChangeListener != null) {
            mDelegate.mMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void refreshMonth() {
        if (mMonthView != null) {
            mMonthView.initMonth(mShowYear, mShowMonth);
        }
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mDelegate.mSchemeDatesMap = schemes == null ? new HashMap<>() : schemes;
        refreshMonth();
    }

    public void clearSchemeDate() {
        mDelegate.mSchemeDatesMap = new HashMap<>();
        refreshMonth();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mDelegate.mCalendarInterceptListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        // Stored but never called here, as there is no week view to switch to; the library calls
        // it when switching between the month and week views.
        mDelegate.mViewChangeListener = listener;
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    /** The month view used until setMonthView: a circle on the selected day, a dot on marked days. */
    static final class DefaultMonthView extends MonthView {
        public DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(android.graphics.Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            android.graphics.Paint paint = isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }
}
