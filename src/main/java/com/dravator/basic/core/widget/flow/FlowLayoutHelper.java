/*
 * Strategy the layout manager delegates to: layoutLine places one collected row, scrollDown and
 * scrollUp run during scrolling, and reset is called before each full, non-scrolling fill.
 */
package com.dravator.basic.core.widget.flow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface FlowLayoutHelper {
	/**
	 * 布局一行
	 */
	void layoutLine(List<View> items, RecyclerView.Recycler recycler, FlowDragLayoutManager layoutManager, boolean morePages);

	void scrollDown(RecyclerView.Recycler recycler, RecyclerView.State state, FlowDragLayoutManager layoutManager);

	void scrollUp(RecyclerView.Recycler recycler, RecyclerView.State state, FlowDragLayoutManager layoutManager);

	/**
	 * 重置状态
	 */
	void reset();
}
