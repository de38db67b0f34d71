/*
 * Draws an image view inside a rounded-corner clip and then draws an optional stroke around it.
 * Corner radii and the stroke come from RCHelper, set first from XML attributes and then
 * changeable through setters, each of which invalidates the view to redraw.
 */
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners (each settable) and an optional stroke.
 */
public class RCImageView extends AppCompatImageView {
    private final RCHelper helper = new RCHelper();

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the round_corner and stroke attributes; with null attrs every value falls back to
        // its default.
        helper.init(context, attrs);
    }

    public void setRadius(int radius) {
        helper.setAll(radius);
        invalidate();
    }

    public void setTopLeftRadius(int radius) {
        helper.setCorner(0, radius);
        invalidate();
    }

    public void setTopRightRadius(int radius) {
        helper.setCorner(1, radius);
        invalidate();
    }

    public void setBottomRightRadius(int radius) {
        helper.setCorner(2, radius);
        invalidate();
    }

    public void setBottomLeftRadius(int radius) {
        helper.setCorner(3, radius);
        invalidate();
    }

    /**
     * A width of 0 or less turns the stroke off, because drawStroke returns at once.
     */
    public void setStrokeWidth(int strokeWidth) {
        helper.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save, clip, draw the image, restore: the clip applies only to the image, and later
        // drawing on the canvas is not clipped.
        int save = canvas.save();
        helper.clip(canvas, getWidth(), getHeight());
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // Drawn after restoreToCount, so the stroke lies on top of the image and outside the clip.
        helper.drawStroke(canvas, getWidth(), getHeight());
    }
}
