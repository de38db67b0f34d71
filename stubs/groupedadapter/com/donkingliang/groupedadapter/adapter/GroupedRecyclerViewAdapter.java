// Stand-in for GroupedRecyclerViewAdapter: a RecyclerView adapter over groups, each an optional
// header, its children and an optional footer, with an empty view when there are no groups.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0x0f0f0001;
    public static final int TYPE_FOOTER = 0x0f0f0002;
    public static final int TYPE_CHILD = 0x0f0f0003;
    public static final int TYPE_NO_DATA = 0x0f0f0004;

    protected Context mContext;
    private int mTempPosition;
    private boolean mUseEmpty = false;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NO_DATA) {
            return new BaseViewHolder(getEmptyView(parent));
        }
        int layoutId = getLayoutId(mTempPosition, viewType);
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * Binds only; the library also wires header, footer and child click listeners to the holder
     * here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = judgeType(position);
        if (type == TYPE_NO_DATA) {
            return;
        }
        int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder((BaseViewHolder) holder, groupPosition);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder((BaseViewHolder) holder, groupPosition);
        } else if (type == TYPE_CHILD) {
            int childPosition = getChildPositionForPosition(groupPosition, position);
            onBindChildViewHolder((BaseViewHolder) holder, groupPosition, childPosition);
        }
    }

    @Override
    public int getItemCount() {
        int count = countGroupsRangeItem(0, getGroupCount());
        if (count == 0 && mUseEmpty) {
            return 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyPosition(position)) {
            return TYPE_NO_DATA;
        }
        mTempPosition = position;
        int groupPosition = getGroupPositionForPosition(position);
        int type = judgeType(position);
        if (type == TYPE_HEADER) {
            return getHeaderViewType(groupPosition);
        } else if (type == TYPE_FOOTER) {
            return getFooterViewType(groupPosition);
        } else if (type == TYPE_CHILD) {
            int childPosition = getChildPositionForPosition(groupPosition, position);
            return getChildViewType(groupPosition, childPosition);
        }
        return super.getItemViewType(position);
    }

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    private int getLayoutId(int position, int viewType) {
        int type = judgeType(position);
        if (type == TYPE_HEADER) {
            return getHeaderLayout(viewType);
        } else if (type == TYPE_FOOTER) {
            return getFooterLayout(viewType);
        } else if (type == TYPE_CHILD) {
            return getChildLayout(viewType);
        }
        return 0;
    }

    /** The view shown when there are no groups (with showEmptyView). */
    public View getEmptyView(ViewGroup parent) {
        // Builds a centred TextView in code, where the library inflates its own default empty
        // layout.
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText("暂无数据");
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public boolean isEmptyPosition(int position) {
        return position == 0 && mUseEmpty && countGroupsRangeItem(0, getGroupCount()) == 0;
    }

    public void showEmptyView(boolean isShow) {
        if (isShow != mUseEmpty) {
            mUseEmpty = isShow;
            notifyDataChanged();
        }
    }

    public boolean isShowEmptyView() {
        return mUseEmpty;
    }

    /** Whether position holds a header, a footer or a child (or the empty view). */
    public int judgeType(int position) {
        // Walks every group on each call; the library keeps a cached per-group structure list that
        // it rebuilds after data changes.
        if (isEmptyPosition(position)) {
            return TYPE_NO_DATA;
        }
        int itemCount = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (hasHeader(i)) {
                itemCount += 1;
                if (position < itemCount) {
                    return TYPE_HEADER;
                }
            }
            itemCount += getChildrenCount(i);
            if (position < itemCount) {
                return TYPE_CHILD;
            }
            if (hasFooter(i)) {
                itemCount += 1;
                if (position < itemCount) {
                    return TYPE_FOOTER;
                }
            }
        }
        return TYPE_NO_DATA;
    }

    public int getGroupPositionForPosition(int position) {
        int count = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            count += countGroupItem(i);
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition >= 0 && groupPosition < getGroupCount()) {
            int index = position - countGroupsRangeItem(0, groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
            if (index >= 0 && index < getChildrenCount(groupPosition)) {
                return index;
            }
        }
        return -1;
    }

    public int getPositionForGroupHeader(int groupPosition) {
        if (groupPosition >= 0 && groupPosition < getGroupCount() && hasHeader(groupPosition)) {
            return countGroupsRangeItem(0, groupPosition);
        }
        return -1;
    }

    public int countGroupItem(int groupPosition) {
        int itemCount = 0;
        if (groupPosition >= 0 && groupPosition < getGroupCount()) {
            if (hasHeader(groupPosition)) {
                itemCount += 1;
            }
            itemCount += getChildrenCount(groupPosition);
            if (hasFooter(groupPosition)) {
                itemCount += 1;
            }
        }
        return itemCount;
    }

    public int countGroupsRangeItem(int start, int count) {
        int itemCount = 0;
        int size = getGroupCount();
        for (int i = start; i < size && i < start + count; i++) {
            itemCount += countGroupItem(i);
        }
        return itemCount;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);
}
