/*
 * Fades and shrinks pages as they move away from the centre of a ViewPager2. The pivot shifts
 * toward the inner edge, so side pages shrink toward the current page, and Z order keeps nearer
 * pages on top.
 */
package com.dravator.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScaleTransformer implements ViewPager2.PageTransformer {
    private static final float HALF_FACTOR = 0.5f;
    private static final float MAX_SCALE = 1.0f;
    private static final float MAX_ALPHA = 1.0f;
    /**
     * Applied at position ±1. The default of 1 makes the transformer a no-op apart from the Z
     * order and pivot.
     */
    private float sideScale = 1f;
    private float sideAlpha = 1f;
    private int orientation = ViewPager2.ORIENTATION_HORIZONTAL;

    public ScaleTransformer() {
    }

    public ScaleTransformer(float sideScale, float sideAlpha, int orientation) {
        this.sideScale = sideScale;
        this.sideAlpha = sideAlpha;
        this.orientation = orientation;
    }

    public void setSideAlpha(float sideAlpha) {
        this.sideAlpha = sideAlpha;
    }

    public void setSideScale(float sideScale) {
        this.sideScale = sideScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        final int pageWidth = page.getWidth();
        final int hEdge = pageWidth >> 1;
        final int pageHeight = page.getHeight();
        final int vEdge = pageHeight >> 1;
        page.setPivotY(vEdge);
        page.setPivotX(hEdge);
        // Values are interpolated linearly and keep going beyond ±1. With a sideScale of 0.8,
        // position -0.5 gives 0.9, -1 gives 0.8 and -2 gives 0.6.
        if (position < 0) {
            // page from 0.0 to -1.0
            page.setAlpha(sideAlpha + (MAX_ALPHA - sideAlpha) * (1 + position));
            page.setScaleX(sideScale + (MAX_SCALE - sideScale) * (1 + position));
            page.setScaleY(sideScale + (MAX_SCALE - sideScale) * (1 + position));
            // 100 minus the distance from the centre, so the centred page (Z 100) draws over its
            // neighbours.
            page.setTranslationZ(100 - Math.abs(position));
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                // At -1 the pivot is the full width, the right edge, so the left neighbour shrinks
                // toward the centre. At 0 it is half the width.
                page.setPivotX(pageWidth * (HALF_FACTOR + (position * -HALF_FACTOR)));
            } else {
                page.setPivotY(pageHeight * (HALF_FACTOR + (position * -HALF_FACTOR)));
            }
        } else {
            // page from 0.0 to 1.0
            page.setAlpha(sideAlpha + (MAX_ALPHA - sideAlpha) * (1 - position));
            page.setScaleX(sideScale + (MAX_SCALE - sideScale) * (1 - position));
            page.setScaleY(sideScale + (MAX_SCALE - sideScale) * (1 - position));
            page.setTranslationZ(100 - position);
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                // At 1 the pivot is 0, the left edge, so the right neighbour shrinks toward the
                // centre.
                page.setPivotX(pageWidth * (HALF_FACTOR * (1 - position)));
            } else {
                page.setPivotY(pageHeight * (HALF_FACTOR * (1 - position)));
            }
        }
    }
}
