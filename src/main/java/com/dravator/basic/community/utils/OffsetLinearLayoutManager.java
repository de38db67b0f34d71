/*
 * Gives RecyclerView an exact scroll offset for rows of unequal height. Each layout pass and each
 * scroll records the measured height of every attached row by adapter position, and
 * computeVerticalScrollOffset adds the recorded heights above the first visible row to how far
 * that row has moved past the top.
 */
package com.dravator.basic.community.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Vertical list whose scroll offset counts the real heights of the rows above the first visible
 * one, so rows of different heights give an exact offset.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    /**
     * Maps adapter position to the last measured height. Rows that have never been attached have
     * no entry.
     */
    private final Map<Integer, Integer> heights = new HashMap<>();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            heights.put(getPosition(child), child.getHeight());
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            heights.put(getPosition(child), child.getHeight());
        }
        return scrolled;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int first = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(first);
        // Example: rows 0 and 1 are recorded at 100 and 150 px, and row 2 is first visible at y
        // -30. That gives 30 + 100 + 150 = 280. A row with no entry adds 0.
        int offset = firstView == null ? 0 : -(int) firstView.getY();
        for (int i = 0; i < first; i++) {
            Integer height = heights.get(i);
            offset += height == null ? 0 : height;
        }
        return offset;
    }
}
