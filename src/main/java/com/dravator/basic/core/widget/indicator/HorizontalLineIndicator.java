/*
 * Draws a track across the whole width and a darker segment one page wide on top of it. The
 * segment's left edge is the page width times position. Scroll updates give position a fractional
 * part, so the segment slides between pages; selection and setPageCount snap it to a whole page.
 */
package com.dravator.basic.core.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator of a pager: a grey track with a darker segment, one page wide, that follows the
 * pager as it scrolls. Hidden while there is only one page.
 */
public class HorizontalLineIndicator extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private float position;

    public HorizontalLineIndicator(Context context) {
        this(context, null);
    }

    public HorizontalLineIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        linePaint.setColor(Color.DKGRAY);
    }

    public void setPageCount(int pageCount, int selected) {
        this.pageCount = pageCount;
        this.position = selected;
        // INVISIBLE, rather than GONE, keeps the indicator's space in the layout.
        setVisibility(pageCount > 1 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Page 1 scrolled a quarter of the way gives 1.25; with width 300 and 3 pages the segment
        // is 100 wide and starts at 125.
        this.position = position + positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        this.position = position;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This also keeps the width division below from dividing by zero.
        if (pageCount <= 0) {
            return;
        }
        // A corner radius of half the height gives both the track and the segment rounded,
        // pill-shaped ends.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, trackPaint);
        float segment = (float) getWidth() / pageCount;
        float left = segment * position;
        canvas.drawRoundRect(left, 0, left + segment, getHeight(), radius, radius, linePaint);
    }
}
