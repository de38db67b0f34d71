/*
 * Adapts a list to a RecyclerView for the carousel, delegating item layout and view binding to a
 * CarouselItemBinder. In loop mode getItemCount reports the list size times LOOP_MULTIPLIER and
 * each bound position is reduced modulo the list size, so the items repeat; getStartPosition gives
 * a middle position to begin from. Bound views get click handlers that report the item and its
 * real list index.
 */
package com.dravator.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 针对Carousel控件的RecyclerView适配，支持数据轮询以及item的click、long click回调。
 */
public class LoopRecyclerAdapter<E> extends RecyclerView.Adapter<ItemViewHolder> {

    public static final int LOOP_MULTIPLIER = 1000;
    protected List<E> data;
    /**
     * Read in onCreateViewHolder and onBindViewHolder, so it has to be set before the first view
     * holder is created.
     */
    protected CarouselItemBinder<E> itemBinder;
    protected boolean loop;
    protected OnItemClickListener<E> itemClickListener;
    protected OnItemLongClickListener<E> itemLongClickListener;

    LoopRecyclerAdapter(CarouselItemBinder<E> itemBinder, List<E> data) {
        this(itemBinder, data, false);
    }

    LoopRecyclerAdapter(CarouselItemBinder<E> itemBinder, List<E> data, boolean loop) {
        this.itemBinder = itemBinder;
        this.data = data;
        this.loop = loop;
    }


    private void dispatchItemClick(int position, View item) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(getItem(position), position);
        }
    }

    /**
     * Returns true even with no listener set, so the long press is consumed and no click follows
     * it.
     */
    private boolean dispatchItemLongClick(int position, View item) {
        if (itemLongClickListener != null) {
            itemLongClickListener.onItemLongClick(getItem(position), position);
        }
        return true;
    }

    protected void bindClickListeners(final View v, final int position) {
        v.setOnClickListener(view -> dispatchItemClick(position, view));
        v.setOnLongClickListener((view -> dispatchItemLongClick(position, view)));
    }


    public CarouselItemBinder<E> getItemBinder() {
        return itemBinder;
    }

    @Nullable
    public E getItem(@IntRange(from = 0) int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return loop ? getRealCount() * LOOP_MULTIPLIER : getRealCount();
    }


    @NonNull
    public List<E> getData() {
        return data;
    }



    /**
     * 轮询开启时，开始的position
     */
    public int getStartPosition() {
        // With 5 items: 5000 >> 1 = 2500, and 2500 % 5 = 0, so looping starts on the first item
        // with 2500 positions on each side.
        return (getRealCount() * LOOP_MULTIPLIER) >> 1;
    }

    public int getRealCount() {
        return data == null ? 0 : data.size();
    }

    public int toRealPosition(int normalPosition) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        int virtualPosition = normalPosition;
        // With 4 items, position 4001 maps to 1; an empty list maps every position to 0.
        return virtualPosition % realCount;
    }

    public boolean isLoop() {
        return loop;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        if(loop) {
            position = toRealPosition(position);
        }
        itemBinder.bindView(holder.itemView,data.get(position));
        // Listeners are reattached at each bind because recycled holders move between positions;
        // the lambda captures the real index.
        bindClickListeners(holder.itemView, position);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView.Adapter's default implementation calls the two-argument onBindViewHolder,
        // so a payload bind here becomes a full rebind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemBinder.getLayoutId(), parent, false);
        return new ItemViewHolder(itemView);
    }

    public void setItemBinder(CarouselItemBinder<E> itemBinder) {
        this.itemBinder = itemBinder;
    }

    public void setData(List<E> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Changes only the flag; the item count the RecyclerView holds stays as it was until the next
     * notify call, such as from setData.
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


}
