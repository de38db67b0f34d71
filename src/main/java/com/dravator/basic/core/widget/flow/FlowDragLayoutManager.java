/*
 * Lays RecyclerView items out left to right in rows, starting a new row whenever the next item
 * would pass the content width, and hands each finished row to a FlowLayoutHelper. Data changes
 * and onLayoutChildren rebuild LayoutState from the current top child, then fill down from it.
 * scrollVerticallyBy clamps dy at the list ends and lets the helper scroll existing children. It
 * then fills from just beyond the edge child and offsets every child by the distance consumed.
 * When maxLines is set, onMeasure caps the height.
 */
package com.dravator.basic.core.widget.flow;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlowDragLayoutManager extends RecyclerView.LayoutManager {
	/**
	 * Shared with the helper through getLayoutState: anchor fields name the top child,
	 * scrollOffset is the edge coordinate that filling starts from, and scrollDelta is the scroll
	 * distance still to be covered.
	 */
	protected static final class LayoutState {
		int anchorOffset;
		int anchorPosition;
		boolean dirty = false;
		int scrollOffset;
		int scrollDelta;
		int direction;
		int spacing;
		boolean scrolling = false;
		boolean reverse = false;
	}

	protected interface LayoutDirection {
		int DIRECTION_DOWN = 1;
		int DIRECTION_UP = -1;
	}
	
	
	
	/**
	 * maxLines 0 means no height cap; maxHeight is computed on the first capped measure and kept
	 * afterwards, even if maxLines changes.
	 */
	private int maxLines;
	private int maxHeight;

	private LayoutState layoutState = new LayoutState();
	private FlowLayoutHelper layoutHelper = new FlowDragHelper();

	/**
	 * Views collected for the row being built; this class only adds to it and passes it to
	 * layoutLine with each finished row.
	 */
	private List<View> attachedViews = new ArrayList<>();

	public FlowDragLayoutManager() {
		this(1);
	}

	public FlowDragLayoutManager(int spacing) {
		this.layoutState.spacing = spacing;
	}

	/**
	 * Keeps the last item's bottom from rising above the bottom padding edge: height 1000, no
	 * padding, last bottom 1100 and delta 200 give 1000-900=100>0, so the delta shrinks to 100.
	 */
	private void adjustBottomOffset(RecyclerView.State state) {
		View last = getEdgeChild(false);
		if (getPosition(last) == state.getItemCount() - 1) {
			if (getHeight() - getPaddingBottom() - (getViewBottom(last) - layoutState.scrollDelta) > 0) {
				layoutState.scrollDelta = getViewBottom(last) - (getHeight() - getPaddingBottom());
			}
		}
	}

	/**
	 * Top counterpart of adjustBottomOffset: with paddingTop 0, first top -50 and delta 80, the
	 * check is 0-30<0, so the delta becomes 50 and item 0 stops at the padding.
	 */
	private void adjustTopOffset(RecyclerView.State state) {
		View first = getEdgeChild(true);
		if (getPosition(first) == 0) {
			if (getPaddingTop() - (getViewTop(first) + layoutState.scrollDelta) < 0) {
				layoutState.scrollDelta = Math.abs(getViewTop(first) - getPaddingTop());
			}
		}
	}

	@Override
	public boolean canScrollVertically() {
		return true;
	}

	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * true gives the first attached child, false the last.
	 */
	protected View getEdgeChild(boolean edge) {
		return getChildAt(edge ? 0 : getChildCount() - 1);
	}

	protected int getContentWidth() {
		return getWidth() - getPaddingLeft() - getPaddingRight();
	}

	protected int getViewHeight(View child) {
		RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
		return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
	}

	@Override
	public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
		// The anchor is captured from the current top child now, and the dirty flag makes the next
		// onLayoutChildren use it instead of resetting again; the other change callbacks do the
		// same.
		layoutState.dirty = true;
		resetLayoutState();
	}

	@Override
	public void onItemsChanged(RecyclerView recyclerView) {
		layoutState.dirty = true;
		resetLayoutState();
	}

	@Override
	public void onItemsMoved(RecyclerView recyclerView, int from, int to, int itemCount) {
		layoutState.dirty = true;
		resetLayoutState();
	}

	@Override
	public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
		layoutState.dirty = true;
		resetLayoutState();
	}

	@Override
	public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount) {
		layoutState.dirty = true;
		resetLayoutState();
	}

	@Override
	public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount, Object payload) {
		layoutState.dirty = true;
		resetLayoutState();
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// With no items, all views are recycled and nothing is filled.
		if (state.getItemCount() == 0) {
			removeAndRecycleAllViews(recycler);
			return;
		}

		if (layoutState.dirty) {
			layoutState.dirty = false;
		} else {
			resetLayoutState();
		}

		// Children are scrapped so fill can re-add them through the recycler.
		detachAndScrapAttachedViews(recycler);

		// 主要的填充逻辑
		fill(recycler, state);
	}

	@Override
	public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
		if (this.maxLines > 0 && state.getItemCount() > 0) {
			View itemView = recycler.getViewForPosition(0);
			measureChild(itemView, 0, 0);
			int measureHeight = View.MeasureSpec.getSize(heightSpec);
			int minHeight = itemView.getMeasuredHeight();
			if (this.maxHeight == 0) {
				// Integer division halves the first item's height before multiplying, so a 90 px
				// item with maxLines 3 gives 45*3=135.
				this.maxHeight = minHeight / 2 * this.maxLines;
			}

			// The spec size is used whatever its mode, and the smaller of it and maxHeight wins.
			setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), measureHeight > this.maxHeight ? this.maxHeight : measureHeight);
		} else {
			super.onMeasure(recycler, state, widthSpec, heightSpec);
		}
	}

	protected LayoutState getLayoutState() {
		return layoutState;
	}

	protected int getViewBottom(View child) {
		RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
		return getDecoratedBottom(child) + lp.bottomMargin;
	}

	protected int getViewTop(View child) {
		RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
		return getDecoratedTop(child) - lp.topMargin;
	}

	protected int getViewWidth(View child) {
		RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
		return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
	}

	@Override
	public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
		if (dy == 0 || getChildCount() == 0) {
			return 0;
		}

		// When the last item is attached, dy is limited to how far its bottom still hangs below
		// the edge: height 1000, bottom 1120 and dy 200 give overScroll -120 and dy 120.
		if (dy > 0) {
			View last = getEdgeChild(false);
			if (getPosition(last) == state.getItemCount() - 1) {
				int overScroll = getHeight() - getPaddingBottom() - getViewBottom(last);
				if (overScroll == 0) {
					return 0;
				} else if (overScroll < 0) {
					dy = Math.min(-overScroll, dy);
				} else {
					// 需要滚动时，子View没有到底部，返回0，不产生滚动
					return 0;
				}
			}
		} else {
			View first = getEdgeChild(true);
			if (getPosition(first) == 0) {
				int overScroll = getPaddingTop() - getViewTop(first);
				if (overScroll == 0) {
					return 0;
				} else if (overScroll > 0) {
					dy = Math.max(-overScroll, dy);
				} else {
					// 需要滚动时，子View没有到顶部，返回0，不产生滚动
					return 0;
				}
			}
		}

		// scrollDelta first holds the part of the scroll covered by the edge child already
		// attached, for the helper's scrollDown, which runs in both directions; it is then reset
		// to the full distance for fill.
		if (dy > 0) {
			View last = getEdgeChild(false);
			layoutState.scrollDelta = Math.min((getViewBottom(last) - (getHeight() - getPaddingBottom())), dy);
			layoutState.direction = LayoutDirection.DIRECTION_DOWN;
		} else {
			View first = getEdgeChild(true);
			layoutState.scrollDelta = Math.min(Math.abs(getPaddingTop() - getViewTop(first)), -dy);
			layoutState.direction = LayoutDirection.DIRECTION_UP;
		}

		layoutHelper.scrollDown(recycler, state, this);

		layoutState.scrollDelta = Math.abs(dy);

		// Filling resumes at the edge child's outer edge, with the adapter position just beyond
		// it.
		if (dy > 0) {
			View last = getEdgeChild(false);
			layoutState.scrollOffset = getViewBottom(last);
			layoutState.anchorPosition = getPosition(last) + 1;
		} else {
			View first = getEdgeChild(true);
			layoutState.scrollOffset = getViewTop(first);
			layoutState.anchorPosition = getPosition(first) - 1;
		}

		// scrolling makes fillDown start from anchorPosition and skip the helper reset.
		layoutState.scrolling = true;

		fill(recycler, state);

		// scrollDelta may have been reduced by the adjust step inside fill, so children move by
		// that amount and it is returned as the distance consumed.
		int scrolled;
		if (dy > 0) {
			scrolled = layoutState.scrollDelta;
		} else {
			scrolled = -layoutState.scrollDelta;
		}
		offsetChildrenVertical(-scrolled);

		return scrolled;
	}

	private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// Only the two LayoutDirection values are handled; any other value adds nothing.
		switch (layoutState.direction) {
			case LayoutDirection.DIRECTION_UP:
				fillUp(recycler, state);
				break;
			case LayoutDirection.DIRECTION_DOWN:
				fillDown(recycler, state);
				break;
			default:
				break;
		}
	}

	/**
	 * 向下填充
	 */
	private void fillDown(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// No new rows are needed when the edge, moved by the scroll, still lies at or past the
		// bottom bound: offset 1300, delta 200 and height 1000 give 1100≥1000.
		if (getChildCount() > 0 && layoutState.scrollOffset - layoutState.scrollDelta >= getHeight() - getPaddingBottom()) {
			return;
		}

		// 左边的起始线位置
		int borderLeft = getPaddingLeft();
		// 开始填充的item索引
		int position = layoutState.scrolling ? layoutState.anchorPosition : 0;

		if (!layoutState.scrolling) {
			this.layoutHelper.reset();
		}

		// borderLeft is the right edge after adding each child: with width 600 and items 250, 250
		// and 200 it reaches 700 on the third, so the first two form a row and the third starts
		// the next at 200.
		for (int i = position; i < state.getItemCount(); i++) {
			View child = recycler.getViewForPosition(i);
			addView(child);
			measureChildWithMargins(child, 0, 0);

			// 马上计算出View的实际宽度
			int width = getViewWidth(child);
			borderLeft = borderLeft + width;
			if (borderLeft <= getContentWidth()) {
				this.attachedViews.add(child);
				if (i == state.getItemCount() - 1) {
					if (!this.layoutState.scrolling) {
						// reverse marks a row ending before the anchor position, and it is only
						// set during a full layout.
						this.layoutState.reverse = i < this.layoutState.anchorPosition;
					}
					// The last item flushes the final row with true as the last argument.
					this.layoutHelper.layoutLine(this.attachedViews, recycler, this, true);
				}
			} else {
				if (!this.layoutState.scrolling) {
					this.layoutState.reverse = i - 1 < this.layoutState.anchorPosition;
				}
				this.layoutHelper.layoutLine(this.attachedViews, recycler, this, false);

				// After a row is placed, a child that would begin a row past the bottom bound is
				// recycled and filling stops.
				if (layoutState.scrollOffset - layoutState.scrollDelta >= getHeight() - getPaddingBottom()) {
					// 滚出底部
					removeAndRecycleView(child, recycler);
					break;
				}

				// 放置折行的item
				borderLeft = getPaddingLeft() + width;
				this.attachedViews.add(child);
				if (i == state.getItemCount() - 1) {
					if (!this.layoutState.scrolling) {
						this.layoutState.reverse = i < this.layoutState.anchorPosition;
					}
					this.layoutHelper.layoutLine(this.attachedViews, recycler, this, true);
				}
			}
		}
		// The end clamp only matters when a scroll distance is pending.
		if (layoutState.scrollDelta != 0) {
			adjustBottomOffset(state);
		}
	}

	/**
	 * 向上填充
	 */
	private void fillUp(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// Nothing is added while the top edge, after the scroll, still lies at or above the top
		// padding: top -300 and delta 200 give -100≤0.
		if (layoutState.scrollOffset + layoutState.scrollDelta <= getPaddingTop()) {
			return;
		}

		layoutHelper.scrollUp(recycler, state, this);

		adjustTopOffset(state);
	}

	/**
	 * 根据第一个显示的item更新布局信息
	 */
	private void resetLayoutState() {
		if (getChildCount() != 0) {
			// 假设getChildAt(0)为最上方显示的item
			View anchor = getEdgeChild(true);
			layoutState.anchorOffset = getViewTop(anchor);
			layoutState.anchorPosition = getPosition(anchor);
			// 某些情况下，可能需要重置anchorPosition为第一个item
			if (layoutState.anchorPosition >= getItemCount()) {
				layoutState.anchorPosition = 0;
			}
		} else {
			// With nothing attached, layout starts at the top padding with item 0.
			layoutState.anchorOffset = getPaddingTop();
			layoutState.anchorPosition = 0;
		}
		// This gives a fresh full fill downward from the anchor, with no pending scroll.
		layoutState.scrollOffset = layoutState.anchorOffset;
		layoutState.scrollDelta = 0;
		layoutState.direction = LayoutDirection.DIRECTION_DOWN;
		layoutState.scrolling = false;
		layoutState.reverse = false;
	}

	public void setSpacing(int spacing) {
		// An unchanged value skips the relayout.
		if (spacing == this.layoutState.spacing) {
			return;
		}
		this.layoutState.spacing = spacing;
		requestLayout();
	}

	public void setMaxLines(int maxLines) {
		// No relayout is requested, and a maxHeight already computed is not recalculated.
		this.maxLines = maxLines;
	}
}
