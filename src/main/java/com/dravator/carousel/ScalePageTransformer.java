/*
 * Scales and fades ViewPager pages as they scroll. The centred page has full size and opacity, and
 * pages shrink and fade linearly toward the configured scale and alpha at one page away, keeping
 * those values beyond it. The pivot moves with the position so a side page shrinks toward the edge
 * nearest the centre page; orientation 0 moves the X pivot and any other value moves the Y pivot.
 */
package com.dravator.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private float scale = DEFAULT_SCALE;
    private float alpha = DEFAULT_ALPHA;
    private int orientation = 0;
    private static final float DEFAULT_SCALE = 1.0F;
    private static final float DEFAULT_ALPHA = 1.0F;
    private static final float HALF_RATIO = 0.5f;

    public float getAlpha() {
        return alpha;
    }

    public float getScale() {
        return scale;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        // The pivot starts at the centre; each branch below moves it on the scroll axis only.
        page.setPivotY((float) (pageHeight >> 1));
        page.setPivotX((float) (pageWidth >> 1));

        if (position < -1F) { // [-Infinity,-1)
            page.setAlpha(this.alpha);
            page.setScaleX(this.scale);
            page.setScaleY(this.scale);

            if (this.orientation == 0) {
                page.setPivotX((float) pageWidth);
            } else {
                page.setPivotY((float) pageHeight);
            }

        } else if (position <= 1.0f) { // [-1,1]
            // Modify the default slide transition to shrink the page as well

            if (position < 0.0f) {
                // At position -1 the factor equals the configured value and at 0 it is 1; for
                // example, alpha 0.5 at -0.5 gives 0.5 + 0.5 * 0.5 = 0.75.
                float factor = this.alpha + (1.0F - this.alpha) * (1.0F + position);
                page.setAlpha(factor);
                factor = this.scale + (1.0F - this.scale) * (1.0F + position);
                page.setScaleX(factor);
                page.setScaleY(factor);
                if (this.orientation == 0) {
                    // The pivot slides from the centre at 0 to the far edge at -1, for example
                    // 0.75 of the width at -0.5, meeting the value used left of -1.
                    page.setPivotX(pageWidth * (0.5F + HALF_RATIO * -position));
                } else {
                    page.setPivotY(pageHeight * (0.5F + HALF_RATIO * -position));
                }
            } else {
                float factor = this.alpha + (1.0F - this.alpha) * (1.0F - position);
                page.setAlpha(factor);
                factor = this.scale + (1.0F - this.scale) * (1.0F - position);
                page.setScaleX(factor);
                page.setScaleY(factor);
                if (this.orientation == 0) {
                    // The pivot slides from the centre at 0 to the near edge at 1, meeting the 0
                    // used beyond 1.
                    page.setPivotX(pageWidth * ((1.0F - position) * HALF_RATIO));
                }
                else {
                    page.setPivotY(pageHeight * ((1.0F - position) * HALF_RATIO));
                }

            }


        } else { // (1,+Infinity]
            page.setAlpha(this.alpha);
            page.setScaleX(this.scale);
            page.setScaleY(this.scale);

            if (this.orientation == 0) {
                page.setPivotX(0);
            } else {
                page.setPivotY(0);
            }
        }
    }

    public ScalePageTransformer(float scale, float alpha, int orientation) {
        this.scale = scale;
        this.alpha = alpha;
        this.orientation = orientation;
    }

    /**
     * Keeps scale and alpha at 1.0, so every factor is 1 and pages are not visibly changed.
     */
    public ScalePageTransformer() {
    }
}
