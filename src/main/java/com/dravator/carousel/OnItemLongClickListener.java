package com.dravator.carousel;

/**
 * Hears which carousel item was long-pressed, with its data and position.
 */
public interface OnItemLongClickListener<E> {
    void onItemLongClick(E item, int position);
}
