/*
 * Supplies ViewPager pages from a list, with an optional loop mode that reports the list size
 * times LOOP_MULTIPLIER as the page count and maps each page position back to a list index by
 * modulo. instantiateItem inflates the binder's layout, has the CarouselItemBinder fill it with
 * the mapped item, and attaches click handlers keyed to that same real index. The page object is
 * the view itself, which isViewFromObject and destroyItem rely on.
 */
package com.dravator.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager适配，用于处理不同于RecyclerView的特殊item配置。
 */
public class LoopPagerAdapter<E> extends PagerAdapter {

    public static final int LOOP_MULTIPLIER = 1000;
    private CarouselItemBinder<E> itemBinder;
    private OnItemClickListener<E> itemClickListener;
    private OnItemLongClickListener<E> itemLongClickListener;
    private boolean loop;
    private List<E> data;


    private void bindClickListeners(final View v, final int position) {
        v.setOnClickListener(view -> dispatchItemClick(position, view));
        v.setOnLongClickListener((view -> dispatchItemLongClick(position, view)));
    }

    private void dispatchItemClick(int position, View item) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(getItem(position), position);
        }
    }

    /**
     * Always returns true, so the long click is consumed and no ordinary click follows, even when
     * no long-click listener is set.
     */
    private boolean dispatchItemLongClick(int position, View item) {
        if (itemLongClickListener != null) {
            itemLongClickListener.onItemLongClick(getItem(position), position);
        }
        return true;
    }

    LoopPagerAdapter(CarouselItemBinder<E> itemBinder, List<E> data, boolean loop) {
        this.itemBinder = itemBinder;
        this.data = data;
        this.loop = loop;
    }

    public CarouselItemBinder<E> getItemBinder() {
        return itemBinder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    public List<E> getData() {
        return data;
    }

    @Nullable
    public E getItem(@IntRange(from = 0) int position) {
        // Out-of-range positions, including loop-mode virtual positions past the list size, return
        // null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }
    public int getStartPosition() {
        // Middle of the virtual range, leaving room to scroll both ways: with 5 items this is 5000
        // >> 1 = 2500, and 2500 % 5 = 0, so the pager starts on the first item.
        return (getRealCount() * LOOP_MULTIPLIER) >> 1;
    }


    @Override
    public int getCount() {
        return loop ? getRealCount() * LOOP_MULTIPLIER : getRealCount();
    }

    public int getRealCount() {
        return data == null ? 0 : data.size();
    }

    public int toRealPosition(int normalPosition) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        // With 5 items, page 2503 maps to 2503 % 5 = 3; an empty list maps every position to 0
        // instead of dividing by zero.
        return normalPosition % realCount;
    }


    @NonNull
    @Override
    public Object instantiateItem( @NonNull ViewGroup container, int position) {
        // Inflated with no parent, so the root's layout_ attributes are not applied; the view is
        // added to the container below.
        View itemView = LayoutInflater.from(container.getContext()).inflate(itemBinder.getLayoutId(), null, false);
        if (loop) {
            position = toRealPosition(position);
        }
        itemBinder.bindView(itemView, data.get(position));
        // The listeners capture the real index, so clicks report the list position rather than the
        // virtual page position.
        bindClickListeners(itemView, position);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt on every notifyDataSetChanged so they reflect the current data.
        return POSITION_NONE;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setItemBinder(CarouselItemBinder<E> itemBinder) {
        this.itemBinder = itemBinder;
    }

    /**
     * Only flips the flag; getCount changes at once, but the pager picks it up on its next data
     * change notification, such as from setData.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setOnItemClickListener(OnItemClickListener<E> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<E> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }


    public void setData(List<E> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
