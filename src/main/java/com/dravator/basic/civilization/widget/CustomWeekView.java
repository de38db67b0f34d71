/*
 * Single-row counterpart of the custom month cells. It uses the same selection circle, bottom dot
 * and day-number paints, but cells are addressed by x only and vertical positions are measured
 * from the top of the row. Today is always circled in the title color. Unlike the month view, an
 * unselected today also gets a gray dot whether or not it has a scheme.
 */
package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.dravator.basic.civilization.R;

public class CustomWeekView extends WeekView {
    private Paint textPaint = new Paint();
    /**
     * Shared dot paint; every draw method here sets its color before painting a dot, replacing the
     * red set in the constructor.
     */
    private Paint markPaint = new Paint();

    private Paint selectedPaint = new Paint();

    private Paint titlePaint = new Paint();

    private float textBaseline;
    private float dotOffset;
    private float dotRadius;
    private int dotSpacing;
    private int circleRadius;

    public CustomWeekView(Context context) {
        super(context);
        textPaint.setTextSize(dpToPx(context, 8));
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
        titlePaint.setColor(Color.WHITE);

        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.common_title));

        markPaint.setAntiAlias(true);
        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(Color.RED);

        dotOffset = dpToPx(getContext(), 7);
        dotSpacing = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 3);
        Paint.FontMetrics metrics = titlePaint.getFontMetrics();
        textBaseline = dotOffset - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
        // Software layer as in the month view; the library's mSelectedPaint is passed as the
        // layer's paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint); //关闭硬件加速
    }

    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f); // 0.5f用于四舍五入
    }


    @Override
    protected void onPreviewHook() {
        //半径为宽高较小值的5/11
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        boolean isSelected = isSelected(calendar);
        if (isSelected) {
            markPaint.setColor(Color.WHITE);
        } else {
            markPaint.setColor(Color.GRAY);
        }
        // With no y offset the dot sits near the bottom of the strip. It is white on the selected
        // day and gray otherwise.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - dotSpacing * 3 + 3, dotRadius, markPaint);  // 底部小点
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The row has no vertical offset, so the center is simply half the item height.
        int cy = mItemHeight / 2;
        // Today uses the title-color paint, matching the circle an unselected today gets in
        // onDrawText; other days use the library's selected paint.
        if (calendar.isCurrentDay()) {
            canvas.drawCircle(cx, cy, circleRadius, selectedPaint);
        } else {
            canvas.drawCircle(cx, cy, circleRadius, this.mSelectedPaint);
        }
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        //中心横坐标
        int cx = x + mItemWidth / 2;

        // 今日未被选中时显示背景、文字和底部标记点
        if (calendar.isCurrentDay() && !isSelected) {
            int cy = mItemHeight / 2;
            float cxx = cx;
            //显示选中背景
            canvas.drawCircle(cxx, cy, circleRadius, selectedPaint);
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cxx,
                    baselineY,
                    mSelectTextPaint);
            markPaint.setColor(Color.GRAY);    //底部点颜色为灰色
            canvas.drawCircle(x + mItemWidth / 2, mItemHeight - dotSpacing * 3 + 3, dotRadius, markPaint);  // 底部小点
            // Returning here keeps the paint choices below from applying to an unselected today.
            return;
        }
        // Remaining cases: selected days use the selected-text paint. Scheme days use the scheme
        // paint in the shown month and the other-month paint outside it.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);

        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            if (calendar.isCurrentDay()) {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        mCurDayTextPaint);  // 显示日期数字
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);   // 显示日期数字
            }


        }
    }
}
