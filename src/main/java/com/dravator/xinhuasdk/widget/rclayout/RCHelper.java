/*
 * Holds the four corner radii and the stroke settings of a round-cornered view, read from the
 * RCAttrs attributes. The owning view calls clip before drawing its content, restores the canvas,
 * and then calls drawStroke. Both build the same rounded-rect path from radii, so the stroke
 * follows the clip outline.
 */
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dravator.xinhuasdk.R;

/**
 * Corner radii and stroke of a round-cornered view, and the clipping and stroke drawing they give.
 */
class RCHelper {
    /**
     * Two floats per corner (x and y radius, always equal here), in the order Path.addRoundRect
     * expects: top left, top right, bottom right, bottom left.
     */
    final float[] radii = new float[8];
    int strokeWidth;
    int strokeColor;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        int all = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        // Each corner falls back to round_corner, so round_corner=8dp with only top_left=0 rounds
        // the other three corners.
        setCorner(0, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, all));
        setCorner(1, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, all));
        setCorner(2, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, all));
        setCorner(3, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, all));
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        // When no stroke_color is set, the stroke is opaque white.
        strokeColor = ta.getColor(R.styleable.RCAttrs_stroke_color, 0xFFFFFFFF);
        ta.recycle();
    }

    /** Corner 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    void setCorner(int corner, int radius) {
        // Corner 2 (bottom right) writes indices 4 and 5; an index outside 0 to 3 overflows the
        // array.
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
    }

    void setAll(int radius) {
        for (int i = 0; i < 4; i++) setCorner(i, radius);
    }

    void clip(Canvas canvas, int width, int height) {
        rect.set(0, 0, width, height);
        path.reset();
        // Path.reset on each call, so the radii and size of the latest call are the only ones
        // used.
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.clipPath(path);
    }

    void drawStroke(Canvas canvas, int width, int height) {
        if (strokeWidth <= 0) return;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        // A stroke is centred on its path, so insetting by half its width keeps it inside the
        // view: width 4 on a 100-wide view gives a rectangle from 2 to 98.
        float half = strokeWidth / 2f;
        rect.set(half, half, width - half, height - half);
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, strokePaint);
    }
}
