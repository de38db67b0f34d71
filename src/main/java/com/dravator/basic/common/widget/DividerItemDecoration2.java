/*
 * Draws a tinted shape drawable as a horizontal line under every RecyclerView item, inset from
 * both sides. getItemOffsets reserves a strip equal to the drawable's intrinsic height below each
 * item, and onDrawOver paints the drawable into that strip after the items are drawn. The tint is
 * the common line colour unless a colour is passed in.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

/**
 * 自定义 Divider，带左右间距
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    private Drawable divider;

    /**
     * A fixed inset applied on both the left and the right, added to the RecyclerView's padding;
     * no setter changes it.
     */
    private int margin = 15;

    public DividerItemDecoration2(Context context, int shapeId) {
        this.divider = context.getResources().getDrawable(shapeId);
        // The shape must be a GradientDrawable, or this cast throws ClassCastException; the same
        // holds in every constructor.
        GradientDrawable gd = (GradientDrawable) divider;
        gd.setColor(ContextCompat.getColor(context, R.color.common_line));
    }

    public DividerItemDecoration2(Context context, int shapeId, int color) {
        this.divider = context.getResources().getDrawable(shapeId);
        GradientDrawable gd = (GradientDrawable) divider;
        gd.setColor(color);
    }

    public DividerItemDecoration2(Context context) {
        this.divider = context.getResources().getDrawable(R.drawable.shape_divider);
        GradientDrawable gd = (GradientDrawable) divider;
        gd.setColor(ContextCompat.getColor(context, R.color.common_line));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // The whole offset goes to the bottom, so the last item also gets a divider strip.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // E.g. a 1080-wide list with 0 padding draws from 15 to 1065.
        int left = parent.getPaddingLeft() + margin;
        int right = parent.getWidth() - parent.getPaddingRight() - margin;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin, where the decoration offset
            // begins, so it fills exactly the reserved strip.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
