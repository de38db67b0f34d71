// Stand-in for CalendarView's BaseView: the paints, cell sizes and day items that the month and
// week views draw with.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    CalendarViewDelegate mDelegate;
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    List<Calendar> mItems = new ArrayList<>();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected int mCurrentItem = -1;

    public BaseView(Context context) {
        super(context);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint,
                mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mSchemeTextPaint,
                mSelectTextPaint, mCurDayTextPaint, mCurDayLunarTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setColor(0xFF111111);
        mOtherMonthTextPaint.setColor(0xFFe1e1e1);
        mCurMonthLunarTextPaint.setColor(Color.GRAY);
        mOtherMonthLunarTextPaint.setColor(0xFFe1e1e1);
    }

    /**
     * The lunar paints get no colour or text size from the delegate here, unlike the library's
     * setup, so lunar text keeps the constructor's colours and the default size.
     */
    final void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        mCurMonthTextPaint.setColor(delegate.mCurMonthTextColor);
        mOtherMonthTextPaint.setColor(delegate.mOtherMonthTextColor);
        mSchemeTextPaint.setColor(delegate.mSchemeTextColor);
        mSelectTextPaint.setColor(delegate.mSelectedTextColor);
        mCurDayTextPaint.setColor(delegate.mCurDayTextColor);
        mSchemePaint.setColor(delegate.mSchemeThemeColor);
        mSelectedPaint.setColor(delegate.mSelectedThemeColor);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(delegate.mDayTextSize);
        }
        mItemHeight = delegate.mCalendarItemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** True when calendar is the selected day. */
    protected boolean isSelected(Calendar calendar) {
        // The day is matched against the delegate's selected calendar, and mCurrentItem is not
        // used, whereas the library compares the day's index in mItems with mCurrentItem.
        return mDelegate != null && calendar.equals(mDelegate.mSelectedCalendar);
    }

    /** Called before drawing, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    final void markSchemes() {
        for (Calendar c : mItems) {
            Calendar scheme = mDelegate == null ? null : mDelegate.mSchemeDatesMap.get(c.toString());
            if (scheme != null) {
                // A marked day whose scheme text is null gets an empty text here, where the
                // library fills in the delegate's default scheme text.
                c.mergeScheme(scheme, "");
            } else {
                c.clearScheme();
            }
        }
    }
}
