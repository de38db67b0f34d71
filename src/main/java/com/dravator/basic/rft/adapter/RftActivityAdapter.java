/*
 * Binds a list of RftActivityListResult items to RecyclerView rows, all of one view type that uses
 * the item_pop_activity layout and RftActivityHolder.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftActivityHolder;

public class RftActivityAdapter extends MultiItemRecyclerAdapter<RftActivityListResult, XYBaseViewHolder> {
    private static final int TYPE_ACTIVITY = 1;

    public RftActivityAdapter(Context context) {
        super(context);
        registerHolder(TYPE_ACTIVITY, R.layout.item_pop_activity, RftActivityHolder.class);
    }

    @Override
    protected int getItemType(RftActivityListResult rftActivityListResult) {
        // Every item maps to the one registered type, so the item is never inspected.
        return TYPE_ACTIVITY;
    }

    @Override
    protected String getItemKey(RftActivityListResult item) {
        // Returns null for every item, unlike the sibling adapters that key rows by id.
        return null;
    }
}
