/*
 * Draws a filled strip after each attached child of a linear list. getItemOffsets reserves
 * dividerHeight pixels below each item in a vertical list, or to its right otherwise. onDraw then
 * paints that reserved strip with the shared paint. Both methods must make the same orientation
 * test, or the strip would cover item content or leave a blank gap.
 */
package com.dravator.luck.picture.lib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A solid divider of the given thickness and colour after each item of a linear list.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** A thin light-grey line, like the theme's list divider. */
    public RecycleViewDivider(Context context, int orientation) {
        // The defaults are a 2-pixel line and the given colour. The thickness is always in pixels,
        // not dp.
        this(context, orientation, 2, 0xFFE5E5E5);
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than VERTICAL is handled as horizontal, so the gap goes on
        // the right.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, dividerHeight);
        else outRect.set(0, 0, dividerHeight, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children attached to the parent are visited, so the work follows the visible rows
        // rather than the adapter size.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip starts at the child's bottom edge, where the reserved offset begins.
                // It spans the parent's width inside its left and right padding.
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                // In horizontal lists the strip starts at the child's right edge. It spans the
                // parent's height inside its top and bottom padding.
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
