/*
 * Holds the position, pressed state and drawing of one slider thumb, used through package-private
 * methods by code in the same package. The thumb stays at a fixed y and moves only along x through
 * setX. press and release switch between the normal and pressed looks, and hitTest checks a square
 * tolerance around the centre. Whether it draws a bitmap or a filled circle is decided once, at
 * construction, from -1 sentinel arguments.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

/*
 * The thumb of a slider.
 */
public class SliderThumb {

    /**
     * The smallest touch tolerance in dp, used whenever the radius argument is smaller.
     */
    private static final float MIN_TOUCH_DP = 24.0f;
    private static final float DEFAULT_SIZE_DP = 14.0f;
    private static final int DEFAULT_NORMAL_COLOR = 0xFF33B5E5;
    private static final int DEFAULT_PRESSED_COLOR = 0xFF33B5E5;

    private Paint normalPaint;
    private Paint pressedPaint;

    private final Bitmap normalBitmap;
    private final Bitmap pressedBitmap;

    /**
     * This is in pixels after dp conversion and is set and drawn only in circle mode.
     */
    private float radius;

    private int pressedColor;
    private int normalColor;
    private final float normalHalfWidth;
    private final float normalHalfHeight;
    private final float pressedHalfWidth;
    private final float pressedHalfHeight;
    /**
     * This is true only when radius and both colours are all -1; then the paints stay null and
     * draw uses the bitmaps.
     */
    private boolean bitmapOnly;

    private float x;
    private final float y;

    private boolean pressed = false;
    private final float touchTolerance;

    /*
     * The constructor.
     */
    SliderThumb(Context context, float y, int normalColor, int pressedColor, float radius, int resDrawableNormal, int resDrawablePressed) {
        /*
         * Get bitmaps for different states.
         */
        Resources resources = context.getResources();
        // Both bitmaps are decoded even in circle mode, because their sizes set the half-size
        // fields and the starting x; a resource that cannot be decoded gives null, and the size
        // reads below then throw.
        normalBitmap = BitmapFactory.decodeResource(resources, resDrawableNormal);
        pressedBitmap = BitmapFactory.decodeResource(resources, resDrawablePressed);

        // -1 means "not set" for each argument; setting any one switches to circle mode, and the
        // unset ones take defaults.
        if (radius == -1 && normalColor == -1 && pressedColor == -1) {
            bitmapOnly = true;
        } else {
            bitmapOnly = false;
            /*
             * Apply dp to actual scale pixel size and get resources.
             */
            if (radius == -1) {
                // E.g. 14 dp at density 2.0 gives a radius of 28 px.
                this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE_DP, resources.getDisplayMetrics());
            } else {
                this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, resources.getDisplayMetrics());
            }
            if (normalColor == -1) {
                this.normalColor = DEFAULT_NORMAL_COLOR;
            } else {
                this.normalColor = normalColor;
            }
            if (pressedColor == -1) {
                this.pressedColor = DEFAULT_PRESSED_COLOR;
            } else {
                this.pressedColor = pressedColor;
            }
            normalPaint = new Paint();
            normalPaint.setColor(this.normalColor);
            normalPaint.setAntiAlias(true);
            pressedPaint = new Paint();
            pressedPaint.setColor(this.pressedColor);
            pressedPaint.setAntiAlias(true);
        }
        /*
         * The x/y coordinates represent the center of the bitmap. Therefore,
         * in order to place the bitmap correctly, the x/y coordinates needs to be
         * adjusted by half the width/height of the bitmap.
         */
        normalHalfWidth = normalBitmap.getWidth() / 2f;
        normalHalfHeight = normalBitmap.getHeight() / 2f;
        pressedHalfWidth = pressedBitmap.getWidth() / 2f;
        pressedHalfHeight = pressedBitmap.getHeight() / 2f;
        /*
         * Set up touch event tolerance. If the finger is slightly off the actual
         * thumb, it still needs to register the hit.
         */
        touchTolerance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.max(MIN_TOUCH_DP, radius), resources.getDisplayMetrics());

        // 初始化位置, 往右边偏移一点
        x = normalHalfWidth;

        // y is fixed for the thumb's lifetime; x starts at normalHalfWidth, which puts the normal
        // bitmap's left edge at 0.
        this.y = y;
    }

    /*
     * Draw the thumb onto the canvas.
     */
    void draw(Canvas canvas) {
        if (bitmapOnly) {
            Bitmap bitmap;
            if (pressed) {
                bitmap = pressedBitmap;
            } else {
                bitmap = normalBitmap;
            }
            // The pressed and normal bitmaps may differ in size, so each is offset by its own half
            // size to stay centred on x and y.
            if (pressed) {
                canvas.drawBitmap(bitmap, x - pressedHalfWidth, y - pressedHalfHeight, null);
            } else {
                canvas.drawBitmap(bitmap, x - normalHalfWidth, y - normalHalfHeight, null);
            }
        } else {
            if (pressed) {
                canvas.drawCircle(x, y, radius, pressedPaint);
            } else {
                canvas.drawCircle(x, y, radius, normalPaint);
            }

        }
    }

    float getNormalHalfHeight() {
        return normalHalfHeight;
    }

    float getNormalHalfWidth() {
        return normalHalfWidth;
    }

    float getX() {
        return x;
    }

    /**
     * The tolerance is max(24, radius argument) dp, truncated to an int and using the raw
     * argument, not the radius field; e.g. radius -1 at density 2.0 gives 48 px, so a touch 40 px
     * left of and 10 px below the centre hits.
     */
    boolean hitTest(float mx, float my) {
        return Math.abs(mx - x) <= touchTolerance && Math.abs(my - y) <= touchTolerance;
    }

    boolean isPressed() {
        return pressed;
    }

    void press() {
        pressed = true;
    }

    void release() {
        pressed = false;
    }

    /**
     * x is stored as given, with no bounds check here.
     */
    void setX(float x) {
        this.x = x;
    }
}
