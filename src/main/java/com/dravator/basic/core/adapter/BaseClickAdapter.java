/*
 * Connects BaseQuickAdapter to subclasses that choose a layout for each view type and bind by data
 * index rather than by flat adapter position. onBindViewHolder subtracts getHeaderLayoutCount()
 * and skips the library's load-more, header, empty and footer view types. It then calls bindItem
 * and, when a listener is set, attaches a click handler that reports through OnItemClickListener2
 * and redraws the row. The payload variant uses the same filter and calls bindPayload. The list
 * helpers delegate to the base class's addData, setList, removeAt and remove.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for adapters that bind through bindItem with a position measured after getHeaderLayoutCount(), and that
 * report clicks through OnItemClickListener2.
 */
public abstract class BaseClickAdapter<T, K extends XYBaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected final Context context;
    protected LayoutInflater inflater;
    protected OnItemViewClickListener itemViewClickListener;
    protected OnItemClickListener2<T> itemClickListener;

    protected View headerView;

    public BaseClickAdapter(Context context) {
        // Layout id 0 is passed because onCreateDefViewHolder takes the layout from
        // getItemLayoutId for each view type instead.
        super(0);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    private void onItemClicked(int position, XYBaseViewHolder holder, int flatPosition, View view) {
        // position is the data index found at click time, and flatPosition adds the header count
        // back so notifyItemChanged redraws the same row; for example, index 2 with one header
        // redraws row 3.
        itemClickListener.itemClick(position, getItem(position), holder.convertView);
        notifyItemChanged(flatPosition);
    }

    public BaseClickAdapter(Context context, List<T> items) {
        super(0, items);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void addItemAt(int position, T item) {
        addData(position, item);
    }

    public void addItemToTop(T item) {
        addData(0, item);
    }

    public void appendItem(T item) {
        addData(item);
    }

    public void appendItems(List<T> items) {
        if (items != null) {
            addData(items);
        }
    }

    /**
     * When clear is true the list is emptied first, so position is measured against the empty list
     * rather than the old items; a null list either only clears or does nothing.
     */
    public void updateItemsAt(boolean clear, int position, List<T> items) {
        if (clear) {
            setList(new ArrayList<>());
        }
        if (items != null) {
            addData(position, items);
        }
    }

    public void updateItems(boolean clear, List<T> items) {
        if (clear) {
            setList(new ArrayList<>());
        }
        if (items != null) {
            addData(items);
        }
    }

    public void clearItems() {
        setList(new ArrayList<>());
    }

    public void removeItemAt(int position) {
        removeAt(position);
    }

    public void removeItem(T item) {
        remove(item);
    }

    public abstract int resolveViewType(int position);

    @Override
    protected int getDefItemViewType(int position) {
        return resolveViewType(position);
    }

    public abstract void bindItem(K holder, int position, T item);

    public void bindPayload(K holder, int position, T item, List<Object> payloads) {
    }

    @Override
    protected void convert(@NonNull K helper, T item) {
        //nothing to do
    }

    public List<T> getItems() {
        return getData();
    }

    public T getItemSafe(int position) {
        // Out-of-range indexes, negatives included, return null instead of reaching getItem.
        if (position >= 0 && position < getData().size()) {
            return getItem(position);
        }
        return null;
    }

    public OnItemViewClickListener getItemViewClickListener() {
        return itemViewClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Rows before getHeaderLayoutCount() are not bound at all.
        int offsetPosition = position - getHeaderLayoutCount();
        if (offsetPosition < 0) {
            //头部位置不处理
            return;
        }
        // Reached only for rows at or after the header count; the type check below keeps the
        // library's special rows away from bindItem.
        super.onBindViewHolder(holder, position);
        int itemViewType = holder.getItemViewType();
        if (itemViewType != BaseQuickAdapter.LOAD_MORE_VIEW && itemViewType != BaseQuickAdapter.HEADER_VIEW
                && itemViewType != BaseQuickAdapter.EMPTY_VIEW && itemViewType != BaseQuickAdapter.FOOTER_VIEW) {
            bindItem(holder, offsetPosition, getItem(offsetPosition));
            // The click handler is attached only if a listener is already set at bind time; a
            // listener set later takes effect on the next bind. The bound item's index is looked
            // up at click time, so rows shifted by inserts or removals report current positions.
            if (itemClickListener != null) {
                T item = getItem(offsetPosition);
                holder.getItemView().setOnClickListener(view -> {
                    // Matches by identity (!=), scanning down from the last index, so an item
                    // added twice reports its later index, and an item no longer in the list makes
                    // the click do nothing. Example: an item bound at index 3 with one header is
                    // found at 4 after one insert at 0, so flat row 5 is redrawn.
                    int current = getData().size() - 1;
                    while (current >= 0 && getData().get(current) != item) {
                        current--;
                    }
                    if (current < 0) {
                        return;
                    }
                    onItemClicked(current, holder, current + getHeaderLayoutCount(), view);
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int flatPosition, @NonNull List<Object> payloads) {
        int offsetPosition = flatPosition - getHeaderLayoutCount();
        if (offsetPosition < 0) {
            //头部位置不处理
            return;
        }
        super.onBindViewHolder(holder, flatPosition, payloads);
        int itemViewType = holder.getItemViewType();
        if (itemViewType != BaseQuickAdapter.LOAD_MORE_VIEW && itemViewType != BaseQuickAdapter.HEADER_VIEW
                && itemViewType != BaseQuickAdapter.EMPTY_VIEW && itemViewType != BaseQuickAdapter.FOOTER_VIEW) {
            // bindPayload is empty by default, so a subclass that does not override it gets
            // nothing from payload updates beyond the base call.
            bindPayload(holder, offsetPosition, getItem(offsetPosition), payloads);
        }
    }

    @NonNull
    @Override
    protected K onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast is unchecked and relies on createBaseViewHolder producing a holder of type K.
        return (K) createBaseViewHolder(parent, getItemLayoutId(viewType));
    }

    public abstract int getItemLayoutId(int viewType);

    public void setItemViewClickListener(OnItemViewClickListener itemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener;
    }

    public void setItemClickListener(OnItemClickListener2<T> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    protected void setOnItemClick(@NonNull View view, int position) {
        super.setOnItemClick(view, position);
        // After the base call, redraws the row at position + getHeaderLayoutCount().
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public interface OnItemViewClickListener {
        void itemViewClick(BaseClickAdapter adapter, View view, int itemPosition);
    }

    /**
     * position is the data index without headers, and view is the holder's convertView.
     */
    public interface OnItemClickListener2<T> {
        void itemClick(int position, T data, View view);
    }

    public interface OnItemEventListener<T> {
        void onItemEvent(int position, T t);
    }
}
