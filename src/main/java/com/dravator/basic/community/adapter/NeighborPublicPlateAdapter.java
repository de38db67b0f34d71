/*
 * Shows community channel items in a single row type, inflated from item_public_plate and bound by
 * NeighborPublicPlateHolder, and returns a null key for every item.
 */
package com.dravator.basic.community.adapter;

import android.content.Context;

import com.dravator.basic.community.R;
import com.dravator.basic.community.holder.NeighborPublicPlateHolder;
import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

public class NeighborPublicPlateAdapter extends MultiItemRecyclerAdapter<CommunityChannelBean, XYBaseViewHolder> {

    public static final int TYPE_PLATE = 0;

    public NeighborPublicPlateAdapter(Context context) {
        super(context);
        registerHolder(TYPE_PLATE, R.layout.item_public_plate, NeighborPublicPlateHolder.class);
    }

    @Override
    protected int getItemType(CommunityChannelBean item) {
        // Every channel uses TYPE_PLATE, the only type registered.
        return TYPE_PLATE;
    }

    @Override
    protected String getItemKey(CommunityChannelBean item) {
        return null;
    }
}
