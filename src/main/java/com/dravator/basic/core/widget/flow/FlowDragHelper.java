/*
 * Places items for FlowDragLayoutManager by reading and updating its shared LayoutState.
 * layoutLine lays out a prepared line at scrollOffset and moves scrollOffset below it. scrollDown
 * recycles children that the pending scrollDelta would carry out of the padded area. scrollUp
 * builds whole lines backwards from anchorPosition to fill space opening at the top. Lines are
 * top-aligned and packed from the left padding, with spacing between items.
 */
package com.dravator.basic.core.widget.flow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Line placement of FlowDragLayoutManager: puts a line of items left to right at the fill edge,
 * recycles the items a scroll takes out of sight, and fills lines above the top when scrolling up.
 */
public class FlowDragHelper implements FlowLayoutHelper {

	@Override
	public void layoutLine(List<View> items, RecyclerView.Recycler recycler, FlowDragLayoutManager layoutManager, boolean morePages) {
		if (items.isEmpty()) {
			return;
		}
		FlowDragLayoutManager.LayoutState state = layoutManager.getLayoutState();
		// The line is as tall as its tallest item; shorter items stay at its top.
		int lineHeight = 0;
		for (View item : items) {
			lineHeight = Math.max(lineHeight, layoutManager.getViewHeight(item));
		}
		int left = layoutManager.getPaddingLeft();
		int top = state.scrollOffset;
		for (View item : items) {
			int width = layoutManager.getViewWidth(item);
			layoutManager.layoutDecoratedWithMargins(item, left, top, left + width, top + layoutManager.getViewHeight(item));
			left += width + state.spacing;
		}
		// The next line starts one spacing below this one. items is emptied so the caller can
		// collect the next line into it.
		state.scrollOffset = top + lineHeight + state.spacing;
		items.clear();
	}

	@Override
	public void scrollDown(RecyclerView.Recycler recycler, RecyclerView.State state, FlowDragLayoutManager layoutManager) {
		FlowDragLayoutManager.LayoutState layoutState = layoutManager.getLayoutState();
		int top = layoutManager.getPaddingTop();
		int bottom = layoutManager.getHeight() - layoutManager.getPaddingBottom();
		// Walks from the last child down, so removing one does not shift the indices still to
		// visit.
		for (int i = layoutManager.getChildCount() - 1; i >= 0; i--) {
			View child = layoutManager.getChildAt(i);
			// Scrolling down, a child is gone when its bottom, moved up by scrollDelta, is above
			// the top padding. Otherwise it is gone when its top, moved down, passes the bottom
			// padding.
			boolean gone = layoutState.direction == FlowDragLayoutManager.LayoutDirection.DIRECTION_DOWN
					? layoutManager.getViewBottom(child) - layoutState.scrollDelta < top
					: layoutManager.getViewTop(child) + layoutState.scrollDelta > bottom;
			if (gone) {
				layoutManager.removeAndRecycleView(child, recycler);
			}
		}
	}

	@Override
	public void scrollUp(RecyclerView.Recycler recycler, RecyclerView.State state, FlowDragLayoutManager layoutManager) {
		FlowDragLayoutManager.LayoutState layoutState = layoutManager.getLayoutState();
		int position = layoutState.anchorPosition;
		// scrollOffset is taken as one spacing below the bottom of the next line to place above.
		int lineBottom = layoutState.scrollOffset - layoutState.spacing;
		// Stops at the first position, or once the newest line, after the scroll, would end at or
		// above the top padding.
		while (position >= 0 && lineBottom + layoutState.scrollDelta > layoutManager.getPaddingTop()) {
			// collect one line backwards, from its last item to its first
			List<View> line = new ArrayList<>();
			int width = 0;
			int lineHeight = 0;
			while (position >= 0) {
				View child = recycler.getViewForPosition(position);
				// Added at index 0 so the children stay in adapter order.
				layoutManager.addView(child, 0);
				layoutManager.measureChildWithMargins(child, 0, 0);
				int childWidth = layoutManager.getViewWidth(child);
				// width includes one spacing per item taken, so the check allows for the gaps. For
				// example, with content width 300, spacing 10 and items 100 wide, width goes 0 ->
				// 110 -> 220, and 220 + 100 > 300 stops the line at two. The first item is always
				// taken, so the loop always moves on.
				if (!line.isEmpty() && width + childWidth > layoutManager.getContentWidth()) {
					// The rejected item is recycled and its position kept, so it ends the next
					// line up.
					layoutManager.removeAndRecycleView(child, recycler);
					break;
				}
				width += childWidth + layoutState.spacing;
				lineHeight = Math.max(lineHeight, layoutManager.getViewHeight(child));
				// Inserted at the front because items are read from last to first.
				line.add(0, child);
				position--;
			}
			int left = layoutManager.getPaddingLeft();
			int top = lineBottom - lineHeight;
			for (View item : line) {
				int itemWidth = layoutManager.getViewWidth(item);
				layoutManager.layoutDecoratedWithMargins(item, left, top, left + itemWidth, top + layoutManager.getViewHeight(item));
				left += itemWidth + layoutState.spacing;
			}
			lineBottom = top - layoutState.spacing;
		}
	}

	@Override
	public void reset() {
	}
}
