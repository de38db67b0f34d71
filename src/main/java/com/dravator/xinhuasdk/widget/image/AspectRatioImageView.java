/*
 * Keeps the measured width from the normal measure pass and sets the height from a ratio. The
 * ratio is the drawable's intrinsic height over its intrinsic width when both are positive, and
 * 9/16 otherwise.
 */
package com.dravator.xinhuasdk.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height follows its width by a ratio (height / width), 9:16 unless its
 * drawable gives another.
 */
public class AspectRatioImageView extends AppCompatImageView {
    private static final float DEFAULT_RATIO = 9f / 16f;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Example: a width of 1080 with no drawable gives round(1080 × 0.5625) = 608; a 400×300
        // drawable gives a ratio of 0.75 and a height of 810.
        float ratio = DEFAULT_RATIO;
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
            ratio = getDrawable().getIntrinsicHeight() / (float) getDrawable().getIntrinsicWidth();
        }
        // The height spec is ignored here, so the parent's height limit does not cap this view.
        setMeasuredDimension(width, Math.round(width * ratio));
    }
}
