package com.dravator.basic.common.widget.divider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list dividers: a subclass says, per adapter position, how much space goes on each
 * side of the item and in which colour; this class applies the space as item offsets and paints
 * it when the colour is not transparent.
 */
public abstract class BaseItemDivider extends RecyclerView.ItemDecoration {

    /**
     * Space around one item, in pixels, and the colour it is painted in.
     */
    public static class ItemSpacing {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public int color = Color.TRANSPARENT;
    }

    /**
     * The spacing the subclasses build and fill in.
     */
    public static class MutableSpacing extends ItemSpacing {
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The spacing of the item at this adapter position; null for none.
     */
    public abstract ItemSpacing getSpacing(int position, RecyclerView parent);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        ItemSpacing spacing = position == RecyclerView.NO_POSITION ? null : getSpacing(position, parent);
        if (spacing == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(spacing.left, spacing.top, spacing.right, spacing.bottom);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            ItemSpacing s = position == RecyclerView.NO_POSITION ? null : getSpacing(position, parent);
            if (s == null || Color.alpha(s.color) == 0) {
                continue;
            }
            paint.setColor(s.color);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            c.drawRect(l - s.left, t - s.top, r + s.right, t, paint);
            c.drawRect(l - s.left, b, r + s.right, b + s.bottom, paint);
            c.drawRect(l - s.left, t, l, b, paint);
            c.drawRect(r, t, r + s.right, b, paint);
        }
    }
}
