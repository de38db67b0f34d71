package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Stands in for the sliding tab with a gradient indicator that SubstationFragment's layout names
 * (FlycoTabLayout has only a one-colour indicator): the indicator under the current tab is painted
 * from the start colour (left) to the end colour (right).
 */
public class GradientSlidingTabLayout extends SlidingTabLayout {

    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private int indicatorStartColor;
    private int indicatorEndColor;

    public GradientSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorStartColor(int color) {
        indicatorStartColor = color;
        setIndicatorColor(color);
    }

    public void setIndicatorEndColor(int color) {
        indicatorEndColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ViewGroup tabs = getChildCount() > 0 ? (ViewGroup) getChildAt(0) : null;
        if (tabs == null || getTabCount() == 0 || getIndicatorHeight() <= 0) {
            return;
        }
        View tab = tabs.getChildAt(getCurrentTab());
        if (tab == null) {
            return;
        }
        // Same place as the library's indicator: at the bottom, centred under the tab when it has
        // a fixed width, else as wide as the tab.
        float left = getPaddingLeft() + tab.getLeft() + getIndicatorMarginLeft();
        float right = getPaddingLeft() + tab.getRight() - getIndicatorMarginRight();
        if (getIndicatorWidth() > 0) {
            left = getPaddingLeft() + tab.getLeft() + (tab.getWidth() - getIndicatorWidth()) / 2;
            right = left + getIndicatorWidth();
        }
        float bottom = getHeight() - getIndicatorMarginBottom();
        indicatorRect.set(left, bottom - getIndicatorHeight(), right, bottom);
        gradientPaint.setShader(new LinearGradient(left, 0, right, 0, indicatorStartColor, indicatorEndColor,
                Shader.TileMode.CLAMP));
        canvas.drawRoundRect(indicatorRect, getIndicatorCornerRadius(), getIndicatorCornerRadius(), gradientPaint);
    }
}
