package com.dravator.basic.core.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 *
 * <T>    the type parameter
 */
public abstract class GiftBaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Subclasses supply the layout, holder and item binding; this base owns the list and click
     * dispatch.
     */
    protected Context context;
    /**
     * May be null; getItemCount and clear allow that, while addItem, removeItem and binding need a
     * non-null list.
     */
    protected List<T> items;
    protected OnItemClickListener2<T> itemClickListener;

    /**
     * Instantiates a new abstract recycler adapter.
     *
     * @param context the context
     * @param items   the items
     */
    public GiftBaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Add item.
     *
     * @param item the item
     */
    public void addItem(T item) {
        items.add(item);
        // The new item is last, so one row is inserted at size - 1; growing to 5 items inserts at
        // index 4.
        notifyItemRangeInserted(items.size() - 1, 1);
    }

    /**
     * Clear.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Get items list.
     *
     * @return the list
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Remove item.
     *
     * @param position the position
     */
    public void removeItem(int position) {
        // Later items shift down by one, so the whole list is redrawn.
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Sets items.
     *
     * @param list the list
     */
    public void setItems(List<T> list) {
        // Keeps the caller's list itself; later changes to it show only after another notify.
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Sets item click listener.
     *
     * @param itemClickListener the item click listener
     */
    public void setOnItemClickListener(OnItemClickListener2<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        bindItem(holder, items.get(position), position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The subclass hook runs before the external listener, both with the position
                // captured at bind time.
                onItemClicked(holder, position, items.get(position));
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position, items.get(position));
            }
        });
    }


    /**
     * On item clicked.
     *
     * @param holder   the holder
     * @param position the position
     * @param item     the item
     */
    public void onItemClicked(VH holder, int position, T item) {
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for layout params but not attached; RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return createViewHolder(view);
    }

    /**
     * Gets layout id.
     *
     * @return the layout id
     */
    protected abstract int getLayoutId();

    /**
     * Create view holder vh.
     *
     * @param view the view
     * @return the vh
     */
    protected abstract VH createViewHolder(View view);

    /**
     * Bind item.
     *
     * @param holder   the holder
     * @param item     the item
     * @param position the position
     */
    protected abstract void bindItem(@NonNull VH holder, T item, int position);


    public interface OnItemClickListener2<T> {
        public void onItemClick(int position, T item);
    }
}
