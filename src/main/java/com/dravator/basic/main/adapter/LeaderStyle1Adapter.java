/*
 * Lists leaders using a single registered holder type, so every LeaderBean is bound by
 * LeaderStyle1ItemHolder with the item_leader_style1 layout.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle1ItemHolder;

public class LeaderStyle1Adapter extends MultiItemRecyclerAdapter<LeaderBean, XYBaseViewHolder> {
    public static final int TYPE_STYLE1 = 1;


    public LeaderStyle1Adapter(Context context) {
        super(context);
        registerHolder(TYPE_STYLE1, R.layout.item_leader_style1, LeaderStyle1ItemHolder.class);
    }

    @Override
    protected int getItemType(LeaderBean item) {
        return TYPE_STYLE1;
    }

    @Override
    protected String getItemKey(LeaderBean item) {
        // No per-item key is supplied for any leader.
        return null;
    }
}
