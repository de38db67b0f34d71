package com.dravator.basic.news.listener;

import androidx.recyclerview.widget.RecyclerView;

/** Drag-sorting of channel labels: ItemMoveCallback reports moves, the adapters start drags. */
public interface ItemDragListener {

    void onItemMove(int fromPosition, int toPosition);

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
