/*
 * Abstract single-layout adapter. Subclasses supply the layout id, holder creation and binding.
 * This class inflates views, binds items from the list, and routes taps first to the onItemClicked
 * hook and then to an optional external listener.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * @说明: 列表的Adapter基类
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Held by reference, not copied, so the caller's list and this adapter see the same changes;
     * it may be null.
     */
    protected List<T> items;
    protected Context context;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.items = list;
    }

    public interface OnItemClickListener2<T> {
        void onItemClick(int position, T data);
    }

    public void setOnItemClickListener(OnItemClickListener2<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addItem(T data) {
        items.add(data);
        // Only the appended last index is reported; for example, adding to a list of 4 notifies
        // position 4. A null list throws here.
        notifyItemRangeInserted(items.size() - 1, 1);
    }

    public void clear() {
        // A null list is ignored rather than cleared.
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return items;
    }

    protected OnItemClickListener2<T> itemClickListener;

    abstract protected int getLayoutId();
    abstract protected void bindItem(@NonNull VH holder, T item, int position);
    abstract protected VH createViewHolder(View itemView);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), viewGroup, false);
        VH holder = createViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindItem(holder, items.get(position), position);
        // Each bind installs a fresh listener that captures this bind's position, and the item is
        // read from the list again at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subclass hook runs before the external listener.
                onItemClicked(holder, position, items.get(position));
                 if (BaseRecyclerAdapter.this.itemClickListener != null) {
                    itemClickListener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    /**
     * Replaces the reference and redraws the whole list; passing null makes the count 0.
     */
    public void setItems(List<T> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    protected void onItemClicked(VH holder, int position, T item) {

    }

    public void removeItem(int position) {
        // Uses a full refresh rather than a removal animation; an out-of-range position throws
        // from List.remove.
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
