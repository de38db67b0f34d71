/*
 * Shows search history strings through the shared multi-type adapter with one registered type,
 * which inflates serach_history_item into a SearchItemHolder. getItemType returns 0
 * (ITEM_TYPE_HISTORY) for every string, and getItemKey returns null for every string.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.SearchItemHolder;

public class SearchHistoryAdapter extends MultiItemRecyclerAdapter<String, XYBaseViewHolder> {
    public final static int ITEM_TYPE_HISTORY = 0;

    public SearchHistoryAdapter(Context context) {
        super(context);
        registerHolder(ITEM_TYPE_HISTORY, R.layout.serach_history_item, SearchItemHolder.class);
    }

    @Override
    protected int getItemType(String item) {
        return 0;
    }

    @Override
    protected String getItemKey(String item) {
        return null;
    }
}
