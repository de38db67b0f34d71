/*
 * Lists leaders using one holder type, binding every LeaderBean through LeaderStyleNthhItemHolder
 * and the item_leader_style_nthh layout.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyleNthhItemHolder;

public class LeaderStyleNthhAdapter extends MultiItemRecyclerAdapter<LeaderBean, XYBaseViewHolder> {
    public static final int TYPE_NTHH = 1;


    public LeaderStyleNthhAdapter(Context context) {
        super(context);
        registerHolder(TYPE_NTHH, R.layout.item_leader_style_nthh, LeaderStyleNthhItemHolder.class);
    }

    @Override
    protected int getItemType(LeaderBean item) {
        return TYPE_NTHH;
    }

    @Override
    protected String getItemKey(LeaderBean item) {
        // No per-item key is supplied for any leader.
        return null;
    }
}
