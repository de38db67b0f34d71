/*
 * Spaces a single-column list with one margin size at the top of the first item, the bottom of the
 * last and the right of every item; gaps between items are dividerSize, and the left side is never
 * set in getSpacing. getItemOffsets stores the adapter's item count before the base class runs,
 * which lets getSpacing recognise the last position.
 */
package com.dravator.basic.common.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

public class ListMarginDivider extends BaseItemDivider {

    private final int edgeSpacing;
    private final int dividerSize;
    /**
     * Last count read from the adapter; it starts at 0 and is kept when the adapter is null.
     */
    private int itemCount;

    public ListMarginDivider(Context context) {
        edgeSpacing = context.getResources().getDimensionPixelSize(R.dimen.list_item_margin);
        dividerSize = context.getResources().getDimensionPixelSize(R.dimen.list_item_style_card_divider);
    }

    @Override
    public ItemSpacing getSpacing(int position, RecyclerView recyclerView) {
        ItemSpacing itemSpacing = new MutableSpacing();
        // A single item takes this branch, and being also the last item it gets edge space below
        // it. itemCount is set from the adapter before super.
        if (position == 0) {
            // 第一个 item
            itemSpacing.top = edgeSpacing;
            itemSpacing.right = edgeSpacing;
            itemSpacing.bottom = (position == itemCount - 1) ? edgeSpacing : dividerSize;
        } else if (position == itemCount - 1) {
            // 最后一个 item
            itemSpacing.top = 0;
            itemSpacing.right = edgeSpacing;
            // Example with 3 items: each one gets edgeSpacing on the right, and only position 2
            // reaches this branch with edgeSpacing below.
            itemSpacing.bottom = edgeSpacing;
        } else {
            // 中间 item
            itemSpacing.top = 0;
            itemSpacing.right = edgeSpacing;
            itemSpacing.bottom = dividerSize;
        }
        return itemSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        super.getItemOffsets(outRect, view, parent, state);
    }

}
