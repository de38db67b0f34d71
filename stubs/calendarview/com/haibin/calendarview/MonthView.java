// Stand-in for CalendarView's MonthView: lays a month out in weeks of seven cells and asks the
// subclass to draw each day's scheme, selection and text; a tap selects the day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class MonthView extends BaseView {
    protected int mYear;
    protected int mMonth;
    protected int mLineCount;
    private float mDownX;
    private float mDownY;

    public MonthView(Context context) {
        super(context);
    }

    final void initMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int firstWeekDay = c.get(java.util.Calendar.DAY_OF_WEEK);
        int weekStart = mDelegate == null ? 1 : mDelegate.mWeekStart;
        int diff = (firstWeekDay - weekStart + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -diff);
        int days = diff + new java.util.GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        mLineCount = (days + 6) / 7;
        for (int i = 0; i < mLineCount * 7; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            day.setWeekend(day.getWeek() == 0 || day.getWeek() == 6);
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(mDelegate != null && day.equals(mDelegate.mCurrentDate));
            mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        markSchemes();
        mCurrentItem = mItems.indexOf(mDelegate == null ? null : mDelegate.mSelectedCalendar);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                Math.max(1, mLineCount) * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineCount == 0) {
            return;
        }
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth + getPaddingLeft();
            int y = (i / 7) * mItemHeight;
            boolean isSelected = i == mCurrentItem;
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean isDrawSelected = false;
                if (isSelected) {
                    isDrawSelected = onDrawSelected(canvas, calendar, x, y, true);
                }
                if (isDrawSelected || !isSelected) {
                    mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.mSchemeThemeColor);
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0
                && Math.abs(event.getX() - mDownX) < mItemWidth / 2f && Math.abs(event.getY() - mDownY) < mItemHeight / 2f) {
            int col = (int) ((event.getX() - getPaddingLeft()) / mItemWidth);
            int row = (int) (event.getY() / mItemHeight);
            int index = row * 7 + Math.min(6, Math.max(0, col));
            if (index >= 0 && index < mItems.size()) {
                onDayClick(mItems.get(index), index);
            }
            performClick();
        }
        return true;
    }

    private void onDayClick(Calendar calendar, int index) {
        if (mDelegate == null) {
            return;
        }
        // A tap on a day outside the shown month does nothing in this stub, while the real
        // MonthView moves its pager to that day's month.
        if (!calendar.isCurrentMonth()) {
            return;
        }
        if (mDelegate.isIntercepted(calendar, true)) {
            return;
        }
        mCurrentItem = index;
        mDelegate.mSelectedCalendar = calendar;
        if (mDelegate.mWeekBar != null) {
            mDelegate.mWeekBar.onDateSelected(calendar, mDelegate.mWeekStart, true);
        }
        if (mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, true);
        }
        invalidate();
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
