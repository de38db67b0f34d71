/*
 * Item decoration for a three-column grid that adds a fixed gap to the left and bottom of each
 * item and drops the left gap for the first item of each row.
 */
package com.dravator.basic.community.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int space) {
        spacing = space;
    }

    @Override
    public void getItemOffsets(Rect rect, View itemView, RecyclerView parent, RecyclerView.State state) {
        rect.left = spacing;
        rect.bottom = spacing;

        // 每行3个，每行第一个item左边不留间距
        if (parent.getChildLayoutPosition(itemView) % 3 == 0) {
            // For example, positions 0, 3 and 6 get no left gap, while 1, 2, 4 and 5 keep the
            // spacing.
            rect.left = 0;
        }
    }
}
