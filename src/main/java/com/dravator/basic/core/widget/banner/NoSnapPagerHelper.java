/*
 * Keeps PagerSnapHelper's paging but, by offering no snap view, leaves the list where a settled
 * scroll stops instead of aligning a page.
 */
package com.dravator.basic.core.widget.banner;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * findSnapView 始终返回 null，滑动结束后不做吸附对齐。
 */
public class NoSnapPagerHelper extends PagerSnapHelper {
    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return null;
    }
}
