/*
 * Draws a centred row of page dots as a MagicIndicator navigator. Of the pager callbacks, only
 * onPageSelected and notifyDataSetChanged act, and both simply redraw. Scrolling and attach or
 * detach change nothing. The count, radius and colours come through setters, and each setter
 * redraws.
 */
package com.dravator.basic.core.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: one filled dot per page, centred, the current page's dot in the
 * circle colour and the others in the unselected colour.
 */
public class CircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int radius;
    private int circleColor = Color.DKGRAY;
    private int unSelectColor = Color.LTGRAY;
    private int currentIndex;

    public CircleNavigator(Context context) {
        super(context);
        // The default radius is 3 dp, truncated to whole pixels.
        radius = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public int getCircleCount() {
        return circleCount;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A count of zero or less draws nothing.
        if (circleCount <= 0) {
            return;
        }
        // Dots are a diameter apart, so a row of n is (3n - 1) radii wide.
        float spacing = radius * 3f;
        // The row is centred, then shifted by one radius to reach the first dot's centre. With
        // width 100, radius 4 and 3 dots, spacing is 12 and the row is 32 wide, so startX is 38
        // and the centres fall at 38, 50 and 62.
        float startX = (getWidth() - (circleCount * spacing - radius)) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            // If currentIndex is not below circleCount, every dot gets the unselected colour.
            paint.setColor(i == currentIndex ? circleColor : unSelectColor);
            canvas.drawCircle(startX + i * spacing, cy, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored without a bounds check.
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }
}
