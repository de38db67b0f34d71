package com.dravator.carousel;

/**
 * Hears which carousel page became selected, and optionally the scroll in between.
 */
public interface OnPageChangeListener {
    void onPageSelected(int position);

    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    default void onPageScrollStateChanged(int state) {
    }
}
