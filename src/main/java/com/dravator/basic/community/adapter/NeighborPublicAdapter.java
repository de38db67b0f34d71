/*
 * Lists media entries and an add entry, choosing the holder by each item's type value. Type 0 uses
 * NeighborPublicMediaHolder and type 1 uses NeighborPublicAddHolder. Both types inflate the same
 * layout and differ only in holder class.
 */
package com.dravator.basic.community.adapter;

import android.content.Context;

import com.dravator.basic.community.R;
import com.dravator.basic.community.holder.NeighborPublicAddHolder;
import com.dravator.basic.community.holder.NeighborPublicMediaHolder;
import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.NeighborPublicBean;

public class NeighborPublicAdapter extends MultiItemRecyclerAdapter<NeighborPublicBean, XYBaseViewHolder> {

    public static final int TYPE_MEDIA = 0;
    public static final int TYPE_ADD = 1;

    public NeighborPublicAdapter(Context context) {
        super(context);
        registerHolder(TYPE_MEDIA, R.layout.item_community_public_add, NeighborPublicMediaHolder.class);
        registerHolder(TYPE_ADD, R.layout.item_community_public_add, NeighborPublicAddHolder.class);
    }


    @Override
    protected int getItemType(NeighborPublicBean item) {
        // A type value other than 0 or 1 has no registered holder.
        return item.getType();
    }

    @Override
    protected String getItemKey(NeighborPublicBean item) {
        return null;
    }
}
