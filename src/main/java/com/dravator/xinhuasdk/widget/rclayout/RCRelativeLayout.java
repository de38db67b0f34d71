/*
 * Clips its whole drawing, background and children included, to rounded corners from RCHelper, and
 * draws the stroke above it.
 */
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A relative layout whose background and children are clipped to rounded corners.
 */
public class RCRelativeLayout extends RelativeLayout {
    private final RCHelper helper = new RCHelper();

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper.init(context, attrs);
        // Lets the framework call draw() on this ViewGroup even without a background, instead of
        // only dispatchDraw().
        setWillNotDraw(false);
    }

    public void setRadius(int radius) {
        helper.setAll(radius);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        helper.clip(canvas, getWidth(), getHeight());
        // draw() covers both the background and the children (through dispatchDraw), so all of it
        // falls inside the clip.
        super.draw(canvas);
        canvas.restoreToCount(save);
        helper.drawStroke(canvas, getWidth(), getHeight());
    }
}
