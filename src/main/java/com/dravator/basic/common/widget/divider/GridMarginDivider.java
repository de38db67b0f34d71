/*
 * Spaces a vertical grid with sizes from resources: the first row gets marginSize above, the last
 * row marginSize below, other rows dividerSize below, and every column but the first half a
 * divider on its left. getItemOffsets records the span count and item count before the base class
 * runs.
 */
package com.dravator.basic.common.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

public class GridMarginDivider extends BaseItemDivider {

    private final int marginSize;
    private final int dividerSize;
    /**
     * Taken from the first GridLayoutManager seen and never updated after that; it stays 0 under
     * other layout managers, and getSpacing then returns null.
     */
    private int spanCount;
    private int itemCount;

    public GridMarginDivider(Context context) {
        marginSize = context.getResources().getDimensionPixelSize(R.dimen.list_item_margin);
        dividerSize = context.getResources().getDimensionPixelSize(R.dimen.list_item_style_card_divider);
    }

    @Override
    public ItemSpacing getSpacing(int position, RecyclerView parent) {
        if (spanCount == 0) {
            return null;
        }
        ItemSpacing itemSpacing = new MutableSpacing();
        // item 在所在行中的位置
        int column = position % spanCount;

        // Example with 4 items and span 3: positions 0 to 2 take this first-row branch, and
        // position 3 is at or beyond itemCount - spanCount = 1, so it is last row.
        if(position < spanCount) {
            // 第 1 行
            // 顶部
            itemSpacing.top = marginSize;
            // 底部
            itemSpacing.bottom = dividerSize;
        } else if (position >= itemCount - spanCount) {
            // 最后一行
            // 顶部
            itemSpacing.top = 0;
            // 底部
            itemSpacing.bottom = marginSize;
        } else {
            itemSpacing.top = 0;
            itemSpacing.bottom = dividerSize;
        }

        // Only the left side is set for columns, halved with integer division, so a divider of 9
        // gives 4.
        if(column > 0) {
            // 左侧
            itemSpacing.left = dividerSize / 2;
        }

        return  itemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            if (spanCount == 0) {
                spanCount = gridLayoutManager.getSpanCount();
            }
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        super.getItemOffsets(outRect, view, parent, state);
    }
}
