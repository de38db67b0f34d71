/*
 * Lists ChannelBean rows through the shared multi-type adapter, with one registered type that
 * inflates news_item_channel into a ChannelItemHolder.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ChannelItemHolder;

public class ChannelAdapter extends MultiItemRecyclerAdapter<ChannelBean, XYBaseViewHolder> {

    public final static int ITEM_TYPE_CHANNEL = 0;

    public ChannelAdapter( Context context) {
        super( context);
        registerHolder(ITEM_TYPE_CHANNEL, R.layout.news_item_channel, ChannelItemHolder.class);
    }

    @Override
    protected int getItemType(ChannelBean item) {
        // Every item maps to 0, which is ITEM_TYPE_CHANNEL, so all rows use the single registered
        // holder; getItemKey likewise gives null for every item.
        return 0;
    }

    @Override
    protected String getItemKey(ChannelBean item) {
        return null;
    }

}
