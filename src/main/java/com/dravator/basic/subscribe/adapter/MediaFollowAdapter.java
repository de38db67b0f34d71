/*
 * Shows followed subscriptions, each SubscribeBean bound by MediaFollowItemHolder on the
 * item_media_follow layout. Every item has type TYPE_FOLLOW, and the bean's id serves as its key.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.MediaFollowItemHolder;

public class MediaFollowAdapter extends MultiItemRecyclerAdapter<SubscribeBean, XYBaseViewHolder> {

    public static final int TYPE_FOLLOW = 1;

    public MediaFollowAdapter(Context context) {
        super(context);
        // This is the only registered type, and getItemType returns it for every item.
        registerHolder(TYPE_FOLLOW, R.layout.item_media_follow, MediaFollowItemHolder.class);
    }

    @Override
    protected int getItemType(SubscribeBean model) {
        return TYPE_FOLLOW;
    }

    @Override
    protected String getItemKey(SubscribeBean model) {
        return model.getId();
    }
}
