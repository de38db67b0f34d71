/*
 * Fades, shrinks and optionally slides ViewPager2 pages by their distance from the current page,
 * keeping the centre page drawn on top. Defaults of 1 leave pages unchanged until a setter or
 * constructor lowers minScale or minAlpha; only the Context constructor sets a slide distance, and
 * only the three-argument one changes the axis.
 */
package com.dravator.basic.core.widget.banner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.xinhuasdk.utils.DensityUtils;

/**
 * 其实就是实现了{@link ViewPager2.PageTransformer} 接口，使得一页中的子元素根据偏移量执行不同的动画效果
 *
 * 缩放与透明度
 */
public class ScaleAlphaPageTransformer implements ViewPager2.PageTransformer {
    private static final float HALF_SCALE = 0.5f;
    private static final float FULL_SCALE = 1.0f;

    private static final float UNIT_SCALE = 1.f;

    private float minScale = UNIT_SCALE;

    private float minAlpha = UNIT_SCALE;

    private int orientation = ViewPager2.ORIENTATION_HORIZONTAL;

    /**
     * Zero unless built with a Context, so pages from the other constructors are never moved.
     */
    private float translationOffset;

    public ScaleAlphaPageTransformer() {
    }

    /**
     * 设置透明率
     *
     * @param minAlpha 最小透明度
     */
    public void setMinAlpha(float minAlpha) {
        this.minAlpha = minAlpha;
    }

    /**
     * 设置缩放比
     *
     * @param minScale 最小缩放系数
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        final int pageWidth = page.getWidth();
        // The shift halves height and width, putting the pivot at the page centre so scaling
        // shrinks toward the middle.
        page.setPivotY(page.getHeight() >> 1);
        page.setPivotX(pageWidth >> 1);
        if (position < 0) {
            page.setVisibility(position < -2 ? View.GONE : View.VISIBLE);
            // Left of centre, position runs from 0 to -1 and position + 1 falls from 1 to 0; with
            // minAlpha 0.5, position -0.5 gives 0.75, and the right branch mirrors this with 1 -
            // position.
            page.setAlpha(minAlpha + (UNIT_SCALE - minAlpha) * (position + UNIT_SCALE));
            float scale = minScale + (UNIT_SCALE - minScale) * (position + UNIT_SCALE);
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Z drops by one per page of distance, so the centred page draws over its neighbours.
            page.setTranslationZ(100 + position);
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                page.setTranslationX(position * translationOffset);
            } else {
                page.setTranslationY(position * translationOffset);
            }
        }
        /* page right translation */
        else {
            page.setVisibility(position > 2 ? View.GONE : View.VISIBLE);
            page.setAlpha(minAlpha + (UNIT_SCALE - minAlpha) * (UNIT_SCALE - position));
            float scale = minScale + (UNIT_SCALE - minScale) * (UNIT_SCALE - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setTranslationZ(100 - position);
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                page.setTranslationX(position * translationOffset);
            } else {
                page.setTranslationY(position * translationOffset);
            }
        }
    }

    public ScaleAlphaPageTransformer(Context context, float minScale) {
        this.minScale = minScale;
        float pageWidth = DensityUtils.getScreenWidth(context);
        float pageMarginPx = DensityUtils.dp2px(context, 100.0f);
        // Negative, so side pages slide toward and overlap the centre page; a 1080 px screen, 100
        // dp as 300 px and minScale 0.8 give -(780 × 0.82) = -639.6 px per page of position.
        this.translationOffset = -(((pageWidth - pageMarginPx) * (minScale + 0.02f)));
    }

    public ScaleAlphaPageTransformer(float minScale, float minAlpha, int orientation) {
        this.minScale = minScale;
        this.minAlpha = minAlpha;
        this.orientation = orientation;
    }

}
