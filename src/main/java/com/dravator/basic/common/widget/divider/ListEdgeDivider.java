/*
 * Gives a single-column list edgeSpacing above the first item and below the last, and dividerSize
 * between the others, both read from dimension resources. getItemOffsets saves the adapter's item
 * count before the base class runs, so getSpacing can find the last position.
 */
package com.dravator.basic.common.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

public class ListEdgeDivider extends BaseItemDivider {

    private final int edgeSpacing;
    private final int dividerSize;
    /**
     * Last count read from the adapter; it starts at 0 and is left unchanged when there is no
     * adapter.
     */
    private int itemCount;

    public ListEdgeDivider(Context context) {
        edgeSpacing = context.getResources().getDimensionPixelSize(R.dimen.dimen10);
        dividerSize = context.getResources().getDimensionPixelSize(R.dimen.dimen4);
    }

    @Override
    public ItemSpacing getSpacing(int position, RecyclerView recyclerView) {
        ItemSpacing itemSpacing = new MutableSpacing();
        // itemCount is updated from the adapter before super. A single-item list takes this
        // branch, and being also the last item it gets edge space below it.
        if (position == 0) {
            // 第一个 item
            itemSpacing.top = edgeSpacing;
            itemSpacing.bottom = (position == itemCount - 1) ? edgeSpacing : dividerSize;
        } else if (position == itemCount - 1) {
            // 最后一个 item
            itemSpacing.top = 0;
            // Example with 2 items: position 0 gets edgeSpacing above and dividerSize below, and
            // position 1 gets edgeSpacing below.
            itemSpacing.bottom = edgeSpacing;
        } else {
            // 中间 item
            itemSpacing.top = 0;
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
