package com.dravator.carousel;

/**
 * Hears which carousel page became selected.
 */
public interface OnPageChangeListener {
    void onPageSelected(int position);
}
