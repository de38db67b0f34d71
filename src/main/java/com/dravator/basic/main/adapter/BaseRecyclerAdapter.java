/*
 * Generic RecyclerView adapter base that holds a list of items, inflates each row from the layout
 * a subclass returns in getLayoutId, and leaves holder creation and binding to createViewHolder
 * and bindItem. A row click first goes to the overridable onItemSelected hook and then to the
 * optional OnItemClickListener2. A null list counts as zero rows. The list is kept by reference,
 * so clearItems and removeItem change the list object the caller passed in.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> items;

    protected OnItemClickListener2<T> itemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> items) {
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
        // A null list gives an empty adapter rather than an exception.
        return items == null ? 0 : items.size();
    }

    protected abstract int getLayoutId();

    public void removeItem(int position) {
        // After the removal a full refresh is sent rather than a positional one, so every visible
        // row rebinds with its new position.
        items.remove(position);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2<T> listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent's layout
        // params still apply to the inflated view.
        return createViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindItem(holder, items.get(position), position);
        // The click listener is set again on every bind because holders are recycled; the position
        // it uses is the one passed to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelected(holder, position, items.get(position));
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    protected abstract void bindItem(@NonNull VH holder, T item, int position);

    protected abstract VH createViewHolder(View root);


    /**
     * Empty by default; subclasses may override it to react to a row click before the external
     * listener is called.
     */
    public void onItemSelected(VH holder, int position, T item) {
    }

    public interface OnItemClickListener2<T> {
        void onItemClick(int position, T item);
    }



}
