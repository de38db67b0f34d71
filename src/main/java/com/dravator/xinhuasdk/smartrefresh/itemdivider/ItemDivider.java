/*
 * Draws a horizontal rule under each item of a vertical RecyclerView through BaseItemDivider's
 * hooks. setItemOffsets reserves room below each item as tall as the divider, and getDividerBound
 * draws the rule in that room, inset by the MarginProvider. The first-item hooks do the same for
 * one extra rule above position 0.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal divider below each item of a vertical list, inset by left and right margins.
 */
public class ItemDivider extends BaseItemDivider {

    /** The left and right inset of the divider after the item at this position. */
    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    /**
     * Never null, because the Builder starts with a provider that returns zero for both sides.
     */
    private final MarginProvider marginProvider;

    protected ItemDivider(Builder builder) {
        super(builder);
        marginProvider = builder.marginProvider;
    }

    /**
     * Spans the parent's padded width less the item's margins and sits just under the child's
     * bottom margin, shifted by its Y translation so it follows animated items. For example, width
     * 1080, padding 16 and margins 24 give left 40 and right 1040. Bottom 300, bottomMargin 8 and
     * translationY 2.4 give top 310, and bottom 312 for size 2.
     */
    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = parent.getPaddingLeft() + marginProvider.dividerLeftMargin(position, parent);
        int right = parent.getWidth() - parent.getPaddingRight() - marginProvider.dividerRightMargin(position, parent);
        int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        return new Rect(left, top, right, top + sizeProvider.dividerSize(position, parent));
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        outRect.set(0, 0, 0, sizeProvider.dividerSize(position, parent));
    }

    @Override
    protected void setFirstItemOffset(Rect outRect, RecyclerView parent) {
        // Only top is set, so any other sides already in outRect stay as they are.
        outRect.top = sizeProvider.dividerSize(0, parent);
    }

    @Override
    protected Rect getFirstDividerBound(RecyclerView parent, View child) {
        Rect bound = getDividerBound(0, parent, child);
        // Moves the rule so its bottom meets the child's top while keeping its width: a child top
        // of 100 and a height of 2 give top 98.
        bound.offsetTo(bound.left, child.getTop() - bound.height());
        return bound;
    }

    public static class Builder extends BaseItemDivider.Builder<Builder> {
        private MarginProvider marginProvider = new MarginProvider() {
            @Override
            public int dividerLeftMargin(int position, RecyclerView parent) {
                return 0;
            }

            @Override
            public int dividerRightMargin(int position, RecyclerView parent) {
                return 0;
            }
        };

        public Builder(Context context) {
            super(context);
        }

        /**
         * Replaces any provider set before, so the last margin call wins, and the same two values
         * apply at every position.
         */
        public Builder margin(final int leftMargin, final int rightMargin) {
            return marginProvider(new MarginProvider() {
                @Override
                public int dividerLeftMargin(int position, RecyclerView parent) {
                    return leftMargin;
                }

                @Override
                public int dividerRightMargin(int position, RecyclerView parent) {
                    return rightMargin;
                }
            });
        }

        public Builder margin(int horizontalMargin) {
            return margin(horizontalMargin, horizontalMargin);
        }

        /**
         * Resolves both dimensions to whole pixels once, at the time of this call.
         */
        public Builder marginResId(int leftMarginId, int rightMarginId) {
            return margin(context.getResources().getDimensionPixelSize(leftMarginId),
                    context.getResources().getDimensionPixelSize(rightMarginId));
        }

        public Builder marginResId(int horizontalMarginId) {
            return marginResId(horizontalMarginId, horizontalMarginId);
        }

        public Builder marginProvider(MarginProvider provider) {
            marginProvider = provider;
            return this;
        }

        public ItemDivider build() {
            return new ItemDivider(this);
        }
    }
}
