/*
 * Smooth scroller that ends with the target view centred in the RecyclerView.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 实现 RV 滑动到中间位置
 */
public class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    // 居中滚动
    @Override
    public int calculateDtToFit(final int viewStart, final int viewEnd, final int boxStart,
                                final int boxEnd, final int snapPreference) {
        // Difference of the two centres. For example, a box of 0–1000 and a view of 100–300 give
        // 500 − 200 = 300.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

    // 设置滚动的速度
    @Override
    protected float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
        // 100 ms per inch, so at 480 dpi each pixel takes about 0.21 ms.
        return 100f / displayMetrics.densityDpi;
    }
}
