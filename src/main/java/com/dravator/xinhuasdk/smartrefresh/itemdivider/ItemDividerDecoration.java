/*
 * Draws a vertical rule to the right of each item of a horizontal RecyclerView through
 * BaseItemDivider's hooks. Each item's right offset reserves that width, and one extra rule goes
 * to the left of position 0.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical divider to the right of each item of a horizontal list.
 */
public class ItemDividerDecoration extends BaseItemDivider {

    protected ItemDividerDecoration(Builder builder) {
        super(builder);
    }

    /**
     * Starts past the child's right margin, shifted by its X translation, and spans the parent's
     * padded height. Right 200, rightMargin 4, translationX -1.6 (which rounds to -2) and size 3
     * give left 202 and right 205.
     */
    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
        return new Rect(left, parent.getPaddingTop(), left + sizeProvider.dividerSize(position, parent),
                parent.getHeight() - parent.getPaddingBottom());
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        outRect.set(0, 0, sizeProvider.dividerSize(position, parent), 0);
    }

    @Override
    protected void setFirstItemOffset(Rect outRect, RecyclerView parent) {
        outRect.left = sizeProvider.dividerSize(0, parent);
    }

    @Override
    protected Rect getFirstDividerBound(RecyclerView parent, View child) {
        Rect bound = getDividerBound(0, parent, child);
        // Puts the rule's right edge on the child's left: left 16 and width 3 give left 13.
        bound.offsetTo(child.getLeft() - bound.width(), bound.top);
        return bound;
    }

    public static class Builder extends BaseItemDivider.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public ItemDividerDecoration build() {
            return new ItemDividerDecoration(this);
        }
    }
}
