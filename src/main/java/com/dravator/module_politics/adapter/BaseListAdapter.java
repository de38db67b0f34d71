/*
 * Generic RecyclerView adapter base that keeps a list and a context, inflates each row from the
 * subclass's layout id, and passes the item at each position to bindItem. Subclasses supply only
 * the layout, the holder and the binding, while row clicks are wired here for every row. The list
 * is held by reference, so callers that change it outside these methods must notify the adapter
 * themselves.
 */
package com.dravator.module_politics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected List<T> items;
    protected OnItemClickListener2<T> itemClickListener;

    protected abstract int getLayoutId();

    protected abstract VH createViewHolder(View itemView);

    protected abstract void bindItem(@NonNull VH holder, T item, int position);

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; clearItems also does nothing in that case.
        return items == null ? 0 : items.size();
    }

    /**
     * position must lie in 0..size-1, since List.remove throws otherwise.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindItem(holder, items.get(position), position);
        // The click listener is set again on every bind and captures that bind's position. The
        // size check drops clicks whose position fell off the end after rows were removed without
        // a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && items.size() > position) {
                    itemClickListener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    public interface OnItemClickListener2<T> {

        /**
         * 条目被点击时调用
         */
        void onItemClick(int position, T data);
    }

}
