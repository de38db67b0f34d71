// Stand-in for CalendarView's YearView: the paints and sizes of a month tile in the year view,
// drawn by the subclass.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * No onDraw here, so this stub never calls these hooks; the real YearView draws the month title,
 * weekday row and days through them.
 */
public abstract class YearView extends View {
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected float mMonthTextBaseLine;
    protected float mWeekTextBaseLine;
    protected int mYear;
    protected int mMonth;
    protected int mNextDiff;
    protected int mWeekStart = 1;
    protected int mLineCount;

    public YearView(Context context) {
        super(context);
    }

    protected void onPreviewHook() {
    }

    protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height);

    protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
