/*
 * Overrides the calendar library's month-view hooks to draw each day cell at origin (x, y) with
 * the library's item size: a filled selection circle, a small scheme dot near the bottom, and the
 * day number. Today gets a circle in the title color whether selected or not; other selected days
 * use the library's selected paint. dotPaint is one shared Paint whose color is reset before each
 * dot is drawn.
 */
package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.dravator.basic.civilization.R;

public class CustomMonthView extends MonthView {

    /**
     * Radius of every day circle, recomputed in onPreviewHook from the current cell size.
     */
    private int circleRadius;
    private Paint titlePaint = new Paint();
    private Paint dotPaint = new Paint();
    /**
     * dotRadius and the dotSpacing below are pixel values converted from 3 dp; dotSpacing only
     * positions the dot vertically.
     */
    private float dotRadius;
    private int dotSpacing;

    private Paint selectedPaint = new Paint();
    private Paint textPaint = new Paint();

    public CustomMonthView(Context context) {
        super(context);
        titlePaint.setTextSize(dpToPx(context, 8));
        titlePaint.setColor(Color.WHITE);
        titlePaint.setAntiAlias(true);
        titlePaint.setFakeBoldText(true);

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(Color.WHITE);

        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.common_title));

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(Color.GRAY);

        dotSpacing = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 3);

        textPaint.getFontMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, textPaint); // 关闭硬件加速
        // BlurMaskFilter is not supported under hardware acceleration, hence the software layer
        // set just before.
        textPaint.setMaskFilter(new BlurMaskFilter(28.0f, BlurMaskFilter.Blur.SOLID)); // 设置模糊效果，radius为模糊半径
    }

    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, truncated to 8 px.
        return (int) (dp * density + 0.5f); // 0.5f用于四舍五入
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiply, so the radius is a multiple of 5. An 80 px
        // cell side gives 80/11 = 7, then 35, just under the exact 36.4.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        boolean isSelected = isSelected(calendar);
        if (calendar.isCurrentDay()) {
            dotPaint.setColor(Color.WHITE);
        } else if (isSelected) {
            dotPaint.setColor(Color.WHITE);
        } else {
            dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_tit_99_66));
        }
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - dotSpacing * 3 + 3, dotRadius, dotPaint);
    }

    /**
     * Always returns true, which onDrawText() relies on before drawing its dot.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        if (calendar.isCurrentDay()) {
            canvas.drawCircle(cx, cy, circleRadius, selectedPaint);
        } else {
            // Today keeps the title-color paint here too, so it looks the same whether selected or
            // not.
            canvas.drawCircle(cx, cy, circleRadius, this.mSelectedPaint);
        }
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // An unselected today still gets the title-color circle so it stays marked. On a scheme
        // day the gray dot follows, painted over that circle.
        if (calendar.isCurrentDay() && !isSelected) {
            int cy = y + mItemHeight / 2;
            //显示选中背景
            canvas.drawCircle(cx, cy, circleRadius, selectedPaint);
            if (calendar.hasScheme()) {
                // Draws the circle again through onDrawSelected(); that call always succeeds, so the dot is
                // always drawn gray here.
                if (onDrawSelected(canvas, calendar, x, y, true)) {
                    dotPaint.setColor(Color.GRAY);
                    canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - dotSpacing * 3 + 3, dotRadius, dotPaint);
                }
            }
        }
        // Selected days and today use the selected-text paint. Otherwise, days from neighboring
        // months use the other-month paint whether or not they carry a scheme. Days in the shown
        // month use the scheme paint or the current-month paint.
        if (isSelected || calendar.isCurrentDay()) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint
            );
        } else {
            if (!hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint
                );
            }
        }
    }

}
