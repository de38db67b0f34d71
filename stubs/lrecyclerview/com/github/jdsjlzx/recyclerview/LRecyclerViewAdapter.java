// Stand-in for LRecyclerView's LRecyclerViewAdapter: wraps an adapter with the refresh header,
// header views and footer views around its items.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER_VIEW = 10001;
    private static final int HEADER_INIT_INDEX = 10002;
    private static final int FOOTER_INIT_INDEX = 20002;

    private IRefreshHeader mRefreshHeader;
    private final RecyclerView.Adapter mInnerAdapter;
    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final ArrayList<View> mFooterViews = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + offset(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + offset(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + offset(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
    }

    /**
     * Rows placed ahead of the inner adapter's items: the refresh header, counted only once
     * setRefreshHeader has been given one, plus every header view. The library's
     * LRecyclerViewAdapter always keeps position 0 for its refresh header, so there, with no
     * header views, inner item 0 sits at position 1. In this stub it sits at position 0 until a
     * refresh header is set.
     */
    private int offset() {
        return (mRefreshHeader != null ? 1 : 0) + mHeaderViews.size();
    }

    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void addHeaderView(View view) {
        if (view == null) {
            throw new RuntimeException("header is null");
        }
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (view == null) {
            throw new RuntimeException("footer is null");
        }
        removeFooterView();
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    public void removeHeaderView() {
        if (getHeaderViewsCount() > 0) {
            mHeaderViews.remove(0);
            notifyDataSetChanged();
        }
    }

    public void removeFooterView() {
        if (getFooterViewsCount() > 0) {
            mFooterViews.clear();
            notifyDataSetChanged();
        }
    }

    public View getHeaderView() {
        return getHeaderViewsCount() > 0 ? mHeaderViews.get(0) : null;
    }

    public View getFooterView() {
        return getFooterViewsCount() > 0 ? mFooterViews.get(0) : null;
    }

    public ArrayList<View> getHeaderViews() {
        return mHeaderViews;
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    public boolean isHeader(int position) {
        int start = mRefreshHeader != null ? 1 : 0;
        return position >= start && position < start + mHeaderViews.size();
    }

    public boolean isRefreshHeader(int position) {
        return mRefreshHeader != null && position == 0;
    }

    public boolean isFooter(int position) {
        return getFooterViewsCount() > 0 && position >= getItemCount() - getFooterViewsCount();
    }

    /**
     * Converts between a position of this adapter and one of the inner adapter: with isCallback
     * the given position is this adapter's and the inner one comes back, else the reverse.
     */
    public int getAdapterPosition(boolean isCallback, int position) {
        if (isCallback) {
            return position - offset();
        }
        return position + offset();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return offset() + mInnerAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isRefreshHeader(position)) {
            return TYPE_REFRESH_HEADER;
        }
        if (isHeader(position)) {
            return HEADER_INIT_INDEX + position - (mRefreshHeader != null ? 1 : 0);
        }
        if (isFooter(position)) {
            return FOOTER_INIT_INDEX + position - (getItemCount() - getFooterViewsCount());
        }
        return mInnerAdapter.getItemViewType(position - offset());
    }

    @Override
    public long getItemId(int position) {
        int adjPosition = position - offset();
        if (adjPosition >= 0 && adjPosition < mInnerAdapter.getItemCount()) {
            return mInnerAdapter.getItemId(adjPosition);
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            return new ViewHolder(mRefreshHeader.getHeaderView());
        }
        if (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + mHeaderViews.size()) {
            return new ViewHolder(mHeaderViews.get(viewType - HEADER_INIT_INDEX));
        }
        if (viewType >= FOOTER_INIT_INDEX && viewType < FOOTER_INIT_INDEX + mFooterViews.size()) {
            return new ViewHolder(mFooterViews.get(viewType - FOOTER_INIT_INDEX));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isHeader(position) || isRefreshHeader(position) || isFooter(position)) {
            return;
        }
        final int adjPosition = position - offset();
        if (adjPosition < mInnerAdapter.getItemCount()) {
            if (payloads.isEmpty()) {
                mInnerAdapter.onBindViewHolder(holder, adjPosition);
            } else {
                mInnerAdapter.onBindViewHolder(holder, adjPosition, payloads);
            }
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder.itemView, adjPosition));
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The inner adapter attaches first: a span lookup it installs (BaseQuickAdapter's, keyed on
        // its own positions) is then asked below with inner positions, instead of replacing this
        // one and being asked with this adapter's (which made the last item a full-width row).
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup inner = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeader(position) || isFooter(position) || isRefreshHeader(position)) {
                        return gridManager.getSpanCount();
                    }
                    return inner != null ? inner.getSpanSize(position - offset()) : 1;
                }
            });
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (!isHeader(position) && !isRefreshHeader(position) && !isFooter(position)) {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ViewHolder)) {
            mInnerAdapter.onViewRecycled(holder);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
