/*
 * Spaces a vertical list with fixed dp sizes: edgeSpacing above the first item and dividerSize
 * below every item, the last included. Because each branch puts the same size below, the item
 * count stored in getItemOffsets only chooses which branch of getSpacing runs.
 */
package com.dravator.basic.common.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class DpSpacingDivider extends BaseItemDivider {

    /**
     * Both sizes are converted from dp to pixels by SizeUtils once, when the divider is
     * constructed.
     */
    private final int edgeSpacing = SizeUtils.dp2px(16.0F);
    private final int dividerSize = SizeUtils.dp2px(8.0F);
    private int itemCount;

    public DpSpacingDivider(Context context) {
    }

    @Override
    public ItemSpacing getSpacing(int position, RecyclerView recyclerView) {
        ItemSpacing itemSpacing = new MutableSpacing();
        if (position == 0) {
            // 第一个 item
            itemSpacing.top = edgeSpacing;
            itemSpacing.bottom = dividerSize;
        } else if (position == itemCount - 1) {
            // 最后一个 item
            itemSpacing.bottom = dividerSize;
        } else {
            // 中间 item
            itemSpacing.top = 0;
            itemSpacing.bottom = dividerSize;
        }
        return itemSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base class runs before itemCount is refreshed here.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
    }

}
