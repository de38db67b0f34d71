package com.dravator.basic.common.widget.divider;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for GridLayoutManager grids; spanCount, orientation and itemCount are read from the
 * layout on each getItemOffsets call.
 */
public class GridSpacingDivider extends BaseItemDivider {

    /**
     * 间距
     */
    protected final int spacing;
    /**
     * 边间距
     */
    protected final int edgeSpacing;
    /**
     * 行列数
     */
    protected int spanCount;
    /**
     * item 数
     */
    protected int itemCount;
    /**
     * 方向
     */
    protected int orientation;
    /**
     * 颜色
     */
    protected int color;

    public GridSpacingDivider(int spacing) {
        this(spacing, 0);
    }

    public GridSpacingDivider(int spacing, int edgeSpacing) {
        this(spacing, edgeSpacing, Color.TRANSPARENT);
    }

    /**
     * @param spacing     间距 像素
     * @param edgeSpacing 边间距 像素
     */
    public GridSpacingDivider(int spacing, int edgeSpacing, @ColorInt int color) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.color = color;
    }

    @Override
    public BaseItemDivider.ItemSpacing getSpacing(int position, RecyclerView parent) {
        // Returns null until a GridLayoutManager has supplied spanCount.
        if (spanCount == 0) {
            return null;
        }

        // Example: spacing 10, edgeSpacing 20 and span 3 give totalSpace 60 and spaceWidth 20 per
        // item.
        float totalSpace = spacing * (spanCount - 1) + edgeSpacing * 2;
        float spaceWidth = totalSpace / spanCount;

        int column = position % spanCount;
        int row = position / spanCount;

        float top = 0f;
        float left;
        float right;
        float bottom;

        // position % spanCount is the row of a horizontal grid and the column of a vertical one:
        // a horizontal grid shares the space out above and below, a vertical one left and right.
        if (orientation == RecyclerView.HORIZONTAL) {
            right = spacing;
            if (edgeSpacing == 0) {
                // Example with edgeSpacing 0, spacing 10 and span 3: spaceWidth is 6.67. By
                // row, top is 0/3.33/6.67 and bottom is 6.67/3.33/0, so adjacent pairs sum to
                // 10. With span 1 this is a float 0/0, NaN, which casts to 0.
                top = column * spaceWidth / (spanCount - 1);
                bottom = spaceWidth - top;
                left = 0f;
            } else {
                float firstLineEdge = 0f;
                // The first column takes priority, so the last-column edge applies only when the
                // last column is not also the first.
                if (position < spanCount) {
                    // 第一列
                    firstLineEdge = edgeSpacing;
                } else if ((itemCount - 1) / spanCount == row) {
                    // 最后一列
                    right = edgeSpacing;
                }
                // Same example with edge 20: top is 20/10/0 and bottom is 0/10/20. Outer rows
                // get the edge and inner pairs sum to 10. All values are truncated to int on
                // return.
                top = column * (spaceWidth - edgeSpacing - edgeSpacing) / (spanCount - 1) + edgeSpacing;
                bottom = spaceWidth - top;
                left = firstLineEdge;
            }
        } else {
            bottom = spacing;
            if (edgeSpacing == 0) {
                left = column * spaceWidth / (spanCount - 1);
            } else {
                // The last row means the final spanCount positions.
                if (position < spanCount) {
                    // 第一行
                    top = edgeSpacing;
                } else if (position >= itemCount - spanCount) {
                    // 最后一行
                    bottom = edgeSpacing;
                }
                left = column * (spaceWidth - edgeSpacing - edgeSpacing) / (spanCount - 1) + edgeSpacing;
            }
            right = spaceWidth - left;
        }
        MutableSpacing spacing = new MutableSpacing();
        spacing.color = this.color;
        spacing.top = (int) top;
        spacing.left = (int) left;
        spacing.bottom = (int) bottom;
        spacing.right = (int) right;
        return spacing;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            orientation = gridLayoutManager.getOrientation();
            spanCount = gridLayoutManager.getSpanCount();
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        // Fields are refreshed before delegating, so any getSpacing call made during super sees
        // the current layout.
        super.getItemOffsets(outRect, view, parent, state);
    }
}
