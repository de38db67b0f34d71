package com.dravator.carousel;

/**
 * Hears which carousel item was double-tapped, with its data and position.
 */
public interface OnItemDoubleClickListener<E> {
    void onItemDoubleClick(E item, int position);
}
