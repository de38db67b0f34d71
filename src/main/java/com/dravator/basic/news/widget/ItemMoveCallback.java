/*
 * ItemTouchHelper callback that allows drag reordering but no swiping, and passes each move's
 * adapter positions to an ItemDragListener.
 */
package com.dravator.basic.news.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;

import com.dravator.basic.news.listener.ItemDragListener;

// 这个Callback 是用实现 ItemTouchHelper.Callback 的类
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    // 这个是自定义的接口
    private ItemDragListener moveListener;

    public ItemMoveCallback(ItemDragListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setMoveListener(ItemDragListener moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Flexbox, grid and staggered layouts can drag in all four directions; any other layout
        // drags only up and down. Swipe flags are 0.
        return makeMovementFlags(manager instanceof FlexboxLayoutManager || manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN : ItemTouchHelper.DOWN | ItemTouchHelper.UP, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press dragging is off, so a drag begins only through ItemTouchHelper.startDrag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    // 拖拽的item经过另一个item时调用
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder src, RecyclerView.ViewHolder target) {
        // 得到item原来的position
        int fromPosition = src.getAdapterPosition();
        // 得到目标position
        int toPosition = target.getAdapterPosition();
        // Items of different view types are never swapped; returning false leaves both in place.
        if (src.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // This class changes no adapter data itself; any reordering is up to the listener. true is
        // returned even when no listener is set.
        if (moveListener != null) {
            moveListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    // 不支持侧滑
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

}
