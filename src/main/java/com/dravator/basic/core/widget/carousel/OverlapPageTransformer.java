/*
 * Stacks carousel pages on top of one another. The front page and pages already swiped away stay
 * in place and fade. Upcoming pages are pulled back over the front page, shrunk and layered behind
 * it. visibleCount limits how many upcoming pages stay visible.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 重叠
 */
public class OverlapPageTransformer implements ViewPager2.PageTransformer {

    /**
     * 显示个数。
     */
    private int visibleCount;

    /**
     * 设置缩放的偏移量。
     */
    private float scaleOffset = 40;

    /**
     * 设置位移偏移量。
     */
    private float translateOffset = 40;

    /**
     * @param visibleCount 显示个数。
     */
    public OverlapPageTransformer(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    /**
     * @param visibleCount          显示个数。
     * @param translateOffset（40） 位移偏移量，传 -1 使用默认值。
     * @param scaleOffset （40）    缩放偏移量，传 -1 使用默认值。
     */
    public OverlapPageTransformer(int visibleCount, float scaleOffset, float translateOffset) {
        // The second argument sets scaleOffset and the third sets translateOffset. Passing -1 for
        // either keeps 40.
        this.visibleCount = visibleCount;
        if (Float.compare(scaleOffset, -1f) != 0) {
            this.scaleOffset = scaleOffset;
        }
        if (Float.compare(translateOffset, -1f) != 0) {
            this.translateOffset = translateOffset;
        }
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Position 0 is the front page and -1 the previous one. Alpha goes from 1 down to 0.5
        // across that range, and only these pages accept clicks.
        if (position <= 0) {
            page.setTranslationX(0);
            page.setAlpha(1 - Math.abs(position) * 0.5f);
            page.setClickable(true);
        } else {
            applyOverlapTransform(page, position);
            page.setClickable(false);
        }

        // Lower positions get a higher Z, so the front page draws above the pages behind it.
        page.setTranslationZ(-position + 100);
        page.setVisibility(position <= -1 || position > visibleCount ? View.GONE : View.VISIBLE);
    }

    /**
     * 对 View 执行的效果
     *
     * @param page     要显示的 View
     * @param position ta 的位置
     */
    private void applyOverlapTransform(View page, float position) {

        // 缩放
        float v = (page.getWidth() - scaleOffset * position) / page.getWidth();
        // Example: width 1000 at position 2 gives (1000 - 80) / 1000 = 0.92. Results outside 0 to
        // 1 fall back to 1.
        if (v > 1 || v < 0) {
            v = 1;
        }
        page.setScaleX(v);
        page.setScaleY(v);

        float translationX;
        page.setAlpha(1);
        // Pages between visibleCount - 1 and visibleCount blend between two stack slots. With a
        // count of 3, position 2.25 gives 40 + 0.75 × 40 = 70 px of net offset.
        if (position > visibleCount - 1 && position < visibleCount) {
            // 左移，与左侧重叠
            float left = translateOffset * (float) Math.floor(position);
            float right = translateOffset * (float) Math.floor(position - 1);
            float offset = 1 - Math.abs(position % 1);
            translationX = right + offset * (left - right) - page.getWidth() * position;
            page.setTranslationX(translationX);
        } else if (position <= visibleCount - 1) {
            // 左移，与左侧重叠
            translationX = translateOffset * position - page.getWidth() * position;
            // Subtracting width × position cancels the page's normal slot, leaving it
            // translateOffset px per position to the right. Width 1000 at position 1 gives -960.
            page.setTranslationX(translationX);
        } else {
            // At exactly visibleCount the page stays visible but fully transparent.
            page.setAlpha(0);
        }
    }

    public int getVisibleCount() {
        return visibleCount;
    }
}
