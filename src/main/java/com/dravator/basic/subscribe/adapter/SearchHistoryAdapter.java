/*
 * Shows search history strings, each bound by PaiSearchItemHolder on a single layout. All items
 * share TYPE_HISTORY, and getItemKey returns null for every string.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.PaiSearchItemHolder;

public class SearchHistoryAdapter extends MultiItemRecyclerAdapter<String, XYBaseViewHolder> {

    public static final int TYPE_HISTORY = 0;

    public SearchHistoryAdapter(Context context) {
        super(context);
        registerHolder(TYPE_HISTORY, R.layout.serach_history_item, PaiSearchItemHolder.class);
    }

    @Override
    protected int getItemType(String model) {
        return TYPE_HISTORY;
    }

    @Override
    protected String getItemKey(String model) {
        // Every item gets a null key, so no string is given a key.
        return null;
    }
}
