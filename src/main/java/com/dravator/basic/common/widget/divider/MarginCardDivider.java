/*
 * Spaces a single-column list with separate sizes above and below the first item, the last item
 * and the ones between them. The Context constructor reads a margin and a divider size from
 * resources; the other constructor takes pixel values. getItemOffsets stores the adapter's item
 * count before the base class runs, so getSpacing can pick the last-item branch.
 */
package com.dravator.basic.common.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

public class MarginCardDivider extends BaseItemDivider {

    /**
     * Each pair gives the space above (Margin) and below (Divider) one kind of item: first, last
     * or inner.
     */
    private int firstMargin;
    private int firstDivider;
    private int lastMargin;
    private int lastDivider;
    private int innerMargin;
    private int innerDivider;
    /**
     * Refreshed from the adapter on each getItemOffsets call; it starts at 0.
     */
    private int itemCount;

    public MarginCardDivider(Context context) {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.list_item_margin);
        int dividerSize = context.getResources().getDimensionPixelSize(R.dimen.list_item_style_card_divider);
        this.firstMargin = margin;
        this.firstDivider = dividerSize;
        // With resources, the last item gets nothing above and the margin below, matching the
        // margin the first item gets above.
        this.lastMargin = 0;
        this.lastDivider = margin;
        this.innerMargin = 0;
        this.innerDivider = dividerSize;
    }

    /**
     * @param innerDivider 未使用，中间 item 沿用 firstDivider
     */
    public MarginCardDivider(int firstMargin, int firstDivider, int innerMargin, int innerDivider, int lastMargin, int lastDivider) {
        this.firstMargin = firstMargin;
        this.firstDivider = firstDivider;
        this.lastMargin = lastMargin;
        this.lastDivider = lastDivider;
        this.innerMargin = innerMargin;
        this.innerDivider = firstDivider;
    }

    @Override
    public ItemSpacing getSpacing(int position, RecyclerView recyclerView) {
        ItemSpacing itemSpacing = new MutableSpacing();
        // Position 0 wins over the last-item test for the top, so a single item gets firstMargin
        // above and, being also the last, lastDivider below. itemCount is set before super.
        if (position == 0) {
            // 第一个 item
            itemSpacing.top = firstMargin;
            // Example with 3 items from the Context constructor: position 0 gets the margin above
            // and the divider below, position 1 gets the divider below, and position 2 gets the
            // margin below.
            itemSpacing.bottom = (position == itemCount - 1) ? lastDivider : firstDivider;
        } else if (position == itemCount - 1) {
            // 最后一个 item
            itemSpacing.top = lastMargin;
            itemSpacing.bottom = lastDivider;
        } else {
            // 中间 item
            itemSpacing.top = innerMargin;
            itemSpacing.bottom = innerDivider;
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
