/*
 * Draws the whole subtree in grayscale. The paint carries a colour matrix filter with saturation
 * 0, and both draw and dispatchDraw render their super call into an offscreen layer that is
 * composited through that paint.
 */
package com.dravator.basic.core.widget.solemn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SolemnFrameLayout extends FrameLayout {

    public SolemnFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public SolemnFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SolemnFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the paint field initializer, because field initializers execute before the
        // rest of the constructor body, so paint is already non-null here.
        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(0f);
        paint.setColorFilter(new ColorMatrixColorFilter(saturationMatrix));
    }

    private final Paint paint = new Paint();

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A null bounds layer covers the whole canvas, and restore composites it back through the
        // desaturating filter.
        canvas.saveLayer(null, paint);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        // Wraps the view's own drawing, including its background, in the same grayscale layer.
        canvas.saveLayer(null, paint);
        super.draw(canvas);
        canvas.restore();
    }
}
