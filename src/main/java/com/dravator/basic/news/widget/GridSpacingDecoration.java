/*
 * Adds a gap of spacing pixels to the left of and below each grid item, but drops the left gap for
 * the first item of each row of three.
 */
package com.dravator.basic.news.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.bottom = spacing;
        int position = parent.getChildLayoutPosition(view);
        // The column count of three is fixed here and not read from the layout manager: positions
        // 0, 3 and 6 get a left offset of 0, while position 4 gets spacing.
        if (position % 3 == 0) {
            outRect.left = 0; // 第一列不需要左边的间距
        }
    }
}
