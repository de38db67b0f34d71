/*
 * Year-overview renderer for the calendar library. For each small month it draws the month title,
 * the weekday header, a selection circle and the day numbers. In leap years an extra 闰年 tag
 * follows February's title. Month and weekday titles come from the library's own string arrays.
 */
package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.R;
import com.haibin.calendarview.YearView;

public class CustomYearView extends YearView {
    private Paint leapPaint;

    /**
     * The month title starts this far left of the cell center, and the 闰年 tag is placed from that
     * same shifted origin.
     */
    private int leapTextMargin;

    private Context context;

    public CustomYearView(Context context) {
        super(context);
        this.context = context;
        leapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        leapTextMargin = dpToPx(context, 3);

        //默认设置
        leapPaint.setTextSize(dpToPx(context, 12));
        leapPaint.setColor(0Xffd1d1d1);
        leapPaint.setAntiAlias(true);
        leapPaint.setFakeBoldText(true);

    }

    @Override
    protected void onDrawMonth(Canvas canvas, int currentYear, int currentMonth, int x, int y, int w, int h) {

        String[] months = getContext().getResources().getStringArray(R.array.month_string_array);

        // currentMonth is 1-based here: 1 reads index 0 and 12 reads index 11.
        String monthStr = months[currentMonth - 1];
        canvas.drawText(monthStr, x + mItemWidth / 2 - leapTextMargin, y + mMonthTextBaseLine, mMonthTextPaint);


        if (currentMonth == 2) {
            boolean leap = isLeapYear(currentYear);
            if (leap) {

                //测量月份文本宽度
                float monthWidth = measureTextWidth(mMonthTextPaint, monthStr);

                //依据月份宽度计算“闰年”文本坐标
                canvas.drawText("闰年", x + mItemWidth / 2 - leapTextMargin + monthWidth + dpToPx(getContext(), 6), y + mMonthTextBaseLine, leapPaint);
            }
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Truncating division first: a 36 px cell side gives 36/8 = 4, times 5 = 20 px.
        int radius = Math.min(mItemWidth, mItemHeight) / 8 * 5;
        canvas.drawCircle(cx, cy, radius, this.mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;

        float top = y + mTextBaseLine;

        // A selected day uses the scheme paint when marked and the selected-text paint otherwise.
        // Today's paint applies only to unselected days.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, hasScheme ? mSchemeTextPaint : mSelectTextPaint);
            return;
        }

        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }


    }

    @Override
    protected void onDrawWeek(Canvas canvas, int x, int startPaddingLeft, int y, int w, int h) {
        // x here is the weekday column index into the library's week-title array. The text is
        // drawn at the middle of that column's width w.
        String[] months = getContext().getResources().getStringArray(R.array.year_view_week_string_array);
        String text = months[x];
        float top = y + mWeekTextBaseLine;
        canvas.drawText(text, startPaddingLeft + w / 2, top, mWeekTextPaint);
    }

    private float measureTextWidth(Paint paint, String text) {

        return paint.measureText(text);
    }

    private static boolean isLeapYear(int year) {

        // Example: 2000 is leap, 1900 is not.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f); // 0.5f用于四舍五入
    }
}
