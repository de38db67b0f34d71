/*
 * A ViewPager that sizes its height to its tallest child and hands back to ViewPagerScrollHelper
 * each time it is re-attached to a window.
 */
package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CarouselViewPager extends ScrollableViewPager {
    /**
     * Package-private and cleared after the first attach, so the reset in onAttachedToWindow runs
     * only on later attaches.
     */
    boolean firstAttach = true;

    public CarouselViewPager(@NonNull Context context) {
        super(context);
    }

    public CarouselViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With an EXACTLY spec this returns the spec size. Otherwise it returns the view's measured
     * height, or 0 when there is no view, capped at the spec size under AT_MOST.
     */
    private int measureHeight(int measureSpec, View view) {
        int result = 0;
        final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            if (view != null) {
                result = view.getMeasuredHeight();
            }
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!firstAttach) {
            ViewPagerScrollHelper.resetFirstLayout(this);
        }
        firstAttach = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is measured with an unconstrained height, and the largest result becomes an
        // exact height spec. Example: children of 120 and 200 pixels give exactly 200. If there
        // are no children, or they measure to 0, the parent's original spec is kept, and
        // measureHeight then applies it to the last child measured.
        int height = 0;

        View mCurrentView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            mCurrentView = child;
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) {
                height = h;
            }
        }

        if (height != 0) {
            heightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int realHeight = measureHeight(heightMeasureSpec, mCurrentView);
        setMeasuredDimension(getMeasuredWidth(), realHeight);
    }
}
