/*
 * Reserves gaps between RecyclerView items and paints a drawable into them, for linear, grid and
 * staggered-grid layouts. getItemOffsets gives each item dividerWidth on its right and
 * dividerHeight below, dropping either side when the item is in the last column or last row.
 * onDraw then paints horizontal lines under items and vertical lines beside them, using the same
 * last-row and last-column checks. The first headerCount and last footerCount adapter positions
 * get neither offsets nor lines. Settings come from setters or from the Builder, which writes into
 * one shared instance.
 */
package com.dravator.basic.common.widget.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Painted for every line; it starts as an opaque grey ColorDrawable and is replaced by
     * setDividerColor or setDivider, whichever runs last.
     */
    private Drawable dividerDrawable;
    private final int defaultWidth = 10;
    private final int defaultHeight = 20;
    /**
     * Pixel sizes of the gap to the right of an item (width) and below it (height); each gap
     * becomes zero for items in the last column or last row.
     */
    private int dividerWidth = 10;
    private int dividerHeight = 20;
    /**
     * Counts of adapter positions at the start and end that get no offsets and no lines; the grid
     * checks also subtract them, so the first item after the headers counts as position 0.
     */
    private int headerCount = 0;
    private int footerCount = 0;

    /**
     * Each setter writes straight into the single decoration created with this Builder, and build
     * returns that same object, so setters called after build still change the decoration already
     * handed out.
     */
    public static class Builder {
        private final DividerDecoration decoration = new DividerDecoration();

        /**
         * Package-private; callers outside the package go through newBuilder.
         */
        Builder() {
        }

        public DividerDecoration build() {
            return decoration;
        }

        public Builder dividerColor(int dividerColor) {
            decoration.setDividerColor(dividerColor);
            return this;
        }

        public Builder dividerDrawable(Drawable dividerDrawable) {
            decoration.setDivider(dividerDrawable);
            return this;
        }

        public Builder footerCount(int count) {
            decoration.setFooterCount(count);
            return this;
        }

        public Builder headerCount(int count) {
            decoration.setHeaderCount(count);
            return this;
        }

        public Builder dividerHeight(int dividerHeight) {
            decoration.setDividerHeight(dividerHeight);
            return this;
        }

        public Builder dividerWidth(int dividerWidth) {
            decoration.setDividerWidth(dividerWidth);
            return this;
        }

        /**
         * Sets width and height to one value, so vertical and horizontal lines get the same
         * thickness.
         */
        public Builder dividerSize(int dividerSize) {
            decoration.setDividerWidth(dividerSize);
            decoration.setDividerHeight(dividerSize);
            return this;
        }

    }

    DividerDecoration() {
        dividerDrawable = new ColorDrawable(0xff888888);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getDividerHeight() {
        return dividerHeight;
    }

    public int getDividerWidth() {
        return dividerWidth;
    }

    /**
     * Creates a new ColorDrawable, so a drawable set earlier through setDivider is discarded.
     */
    public void setDividerColor(int dividerColor) {
        dividerDrawable = new ColorDrawable(dividerColor);
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    public void setDivider(Drawable dividerDrawable) {
        this.dividerDrawable = dividerDrawable;
    }

    public Drawable getDivider() {
        return dividerDrawable;
    }

    /**
     * 绘制每个 item 右侧的分割线
     */
    private void drawHorizontal(Canvas canvas, RecyclerView recyclerView, int dividerWidth,
                                int dividerHeight) {
        // In a vertical staggered grid the spans sit side by side with uneven item heights, so
        // besides the line right of each item, a second line is drawn left of every item that is
        // not in the first span.
        boolean horizontalStaggered = false;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            horizontalStaggered = staggeredGridLayoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL;
        }
        // When the RecyclerView clips to its padding, clipping the canvas to the padded area keeps
        // lines out of the padding; this save is undone by the restore at the end of the method.
        canvas.save();
        if (recyclerView.getClipToPadding()) {
            canvas.clipRect(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                    recyclerView.getWidth() - recyclerView.getPaddingRight(),
                    recyclerView.getHeight() - recyclerView.getPaddingBottom());
        }
        int spanCount = getSpanCount(recyclerView);
        int childCount = recyclerView.getChildCount();
        // onDraw returns early on a null adapter, so getAdapter() is non-null here.
        int itemCount = recyclerView.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            // A view with no adapter position reports -1, which is below headerCount whenever
            // headerCount is 0 or more, so such views are skipped as well.
            if (isHeaderOrFooter(recyclerView, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left;
            int top;
            int bottom;
            // A vertical line goes to the right of any item that is not in the last column,
            // filling the gap reserved by getItemOffsets.
            if (!isLastColumn(child, recyclerView, position, spanCount, itemCount)) {
                if (isLastRow(child, recyclerView, position, spanCount, itemCount)) {
                    // This assigns the method parameter, which shadows the field, so the field
                    // value read by getItemOffsets stays unchanged.
                    dividerHeight = 0;
                }
                left = child.getRight() + params.rightMargin;
                top = child.getTop() - params.topMargin;
                // The line runs dividerHeight past the item's bottom to cover the corner where it
                // meets the horizontal line below; for example, a child bottom of 100 with no
                // margin and a height of 20 ends the line at 120.
                bottom = child.getBottom() + params.bottomMargin + dividerHeight;
                dividerDrawable.setBounds(left, top, left + dividerWidth, bottom);
                dividerDrawable.draw(canvas);
            }
            // For an item outside the first span, the line sits in the dividerWidth band just left
            // of the item's left margin edge.
            if (horizontalStaggered && isNotFirstSpan(child, spanCount)) {
                left = child.getLeft() - params.leftMargin - dividerWidth;
                top = child.getTop() - params.topMargin;
                bottom = child.getBottom() + params.bottomMargin + dividerHeight;
                dividerDrawable.setBounds(left, top, left + dividerWidth, bottom);
                dividerDrawable.draw(canvas);
            }
        }
        canvas.restore();
    }

    /**
     * 绘制每个 item 底部的分割线
     */
    private void drawVertical(Canvas c, RecyclerView parent, int dividerWidth, int dividerHeight) {
        // In a horizontal staggered grid the spans are stacked with uneven item widths, so a line
        // is also drawn above every item that is not in the first span.
        boolean verticalStaggered = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            verticalStaggered = staggeredGridLayoutManager.getOrientation() == StaggeredGridLayoutManager.HORIZONTAL;
        }
        c.save();
        int spanCount = getSpanCount(parent);
        final int childCount = parent.getChildCount();
        final int itemCount = parent.getAdapter().getItemCount();

        if (parent.getClipToPadding()) {
            c.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(),
                    parent.getHeight() - parent.getPaddingBottom());
        }

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (isHeaderOrFooter(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left;
            int top;
            int right;
            int bottom;
            // A horizontal line goes below any item not in the last row; extraWidth stretches it
            // right by dividerWidth to fill the corner beside the vertical line, except in the
            // last column, where no vertical line is drawn.
            if (!isLastRow(child, parent, position, spanCount, itemCount)) {
                int extraWidth = isLastColumn(child, parent, position, spanCount, itemCount) ? 0 : dividerWidth;
                left = child.getLeft() - params.leftMargin;
                top = child.getBottom() + params.bottomMargin;
                right = child.getRight() + params.rightMargin + extraWidth;
                bottom = top + dividerHeight;
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(c);
            }

            if (verticalStaggered && isNotFirstSpan(child, spanCount)) {
                left = child.getLeft() - params.leftMargin;
                // Placed in the dividerHeight band just above the item's top margin edge.
                top = child.getTop() - params.topMargin - dividerHeight;
                right = child.getRight() + params.rightMargin + dividerWidth;
                bottom = top + dividerHeight;
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(c);
            }
        }
        c.restore();
    }

    /**
     * Example: 10 items with 1 header and 2 footers excludes positions 0, 8 and 9.
     */
    private boolean isHeaderOrFooter(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        int itemCount = parent.getAdapter().getItemCount();
        return position < getHeaderCount() || position >= itemCount - getFooterCount();
    }

    private int getFooterCount() {
        return footerCount;
    }

    private int getHeaderCount() {
        return headerCount;
    }

    /**
     * GridLayoutManager is tested before LinearLayoutManager because it extends it;
     * StaggeredGridLayoutManager is not a LinearLayoutManager, and any other manager yields -1.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

        } else if (layoutManager instanceof LinearLayoutManager) {
            spanCount = 1;

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * 是否是最后一行
     */
    private boolean isLastRow(View child, RecyclerView parent, int position, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 如果是Grid
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int orientation = gridLayoutManager.getOrientation();
            position -= getHeaderCount();
            childCount -= (getHeaderCount() + getFooterCount());
            // In a horizontal grid with one span per item, positions fill each column top to
            // bottom, so with span 3 positions 2, 5 and 8 end their columns and sit in the last
            // row.
            if (orientation == GridLayoutManager.VERTICAL) {
                // 如果是垂直方向的
                int lines = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
                // lines is the count divided by spanCount, rounded up; with 7 items and span 3,
                // lines is 3 and only position 6 passes, since 7 > 6.
                return lines == 0 || position + 1 > spanCount * (lines - 1);
            } else {
                // 如果是水平方向的
                return (position + 1) % spanCount == 0;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // A horizontal list has no row below, so every item counts as last row and gets no
            // bottom gap; in a vertical list only the item just before the footers is last, and
            // here the position is not shifted by headerCount.
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // 如果是垂直方向的
                return position == childCount - getFooterCount() - 1;
            } else {
                // 如果是水平方向的
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // Only a horizontal staggered grid has rows by span index; a vertical one falls
            // through to false, so every item there gets a bottom gap.
            if (orientation != StaggeredGridLayoutManager.VERTICAL) {
                return (layoutParams.getSpanIndex() + 1) % spanCount == 0;
            }
        }

        return false;
    }

    /**
     * 是否是最后一列
     */
    private boolean isLastColumn(View child, RecyclerView parent, int position, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 如果是Grid
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int orientation = gridLayoutManager.getOrientation();
            position -= getHeaderCount();
            childCount -= (getHeaderCount() + getFooterCount());
            if (orientation == GridLayoutManager.VERTICAL) {
                // 如果是垂直方向的
                return (position + 1) % spanCount == 0;
            } else {
                // 如果是水平方向的
                int lines = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
                return lines == 0 || position + 1 > spanCount * (lines - 1);
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // A vertical list has one column, so every item is in the last column and gets no
            // right gap.
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // 如果是垂直方向的
                return true;
            } else {
                // 如果是水平方向的
                return position == childCount - getFooterCount() - 1;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return (layoutParams.getSpanIndex() + 1) % spanCount == 0;
            }
        }
        return false;
    }

    /**
     * 是否不在瀑布流的第一列
     */
    private boolean isNotFirstSpan(View child, int spanCount) {
        // The cast needs StaggeredGridLayoutManager params; both callers reach this only when the
        // layout manager is staggered.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
        return layoutParams.getSpanIndex() != 0;
    }

    /**
     * Only the right and bottom sides get space, so the left and top of every item stay flush.
     * Example: with dividerWidth 10 and dividerHeight 20 in a 3-column vertical grid, an item in
     * the last column of a middle row gets the rect (0, 0, 0, 20).
     */
    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        // The base call sets outRect to zero, so headers and footers return with no offsets.
        super.getItemOffsets(outRect, child, parent, state);
        if (isHeaderOrFooter(parent, child)) {
            return;
        }
        int position = parent.getChildAdapterPosition(child);
        // 列数
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        int right = dividerWidth;
        int bottom = dividerHeight;
        if (isLastRow(child, parent, position, spanCount, childCount)) {
            // 如果是最后一行，则不需要绘制底部
            bottom = 0;
        }
        if (isLastColumn(child, parent, position, spanCount, childCount)) {
            // 如果是最后一列，则不需要绘制右边
            right = 0;
        }
        outRect.set(0, 0, right, bottom);
    }

    /**
     * RecyclerView runs onDraw beneath the item views; the null check protects the helpers, which
     * read the adapter's item count.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        // Horizontal lines are drawn first, then vertical ones over them, each pass taking the
        // current field values.
        drawVertical(c, parent, dividerWidth, dividerHeight);
        drawHorizontal(c, parent, dividerWidth, dividerHeight);
    }

}
