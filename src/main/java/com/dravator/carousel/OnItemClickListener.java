package com.dravator.carousel;

/**
 * Hears which carousel item was tapped, with its data and position.
 */
public interface OnItemClickListener<E> {
    void onItemClick(E item, int position);
}
