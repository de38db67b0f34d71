/*
 * Shows SubscribeBean items in a single FollowMoreItemHolder layout, keyed by id. mode is given in
 * the constructor and can be changed later, but within this adapter only getMode reads it.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.FollowMoreItemHolder;

public class SubscribeMoreAdapter extends MultiItemRecyclerAdapter<SubscribeBean, XYBaseViewHolder> {

    public static final int TYPE_MORE = 1;

    /**
     * Set in the constructor, and getItemType does not consult it.
     */
    private int mode;

    public SubscribeMoreAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
        registerHolder(TYPE_MORE, R.layout.item_subs_more, FollowMoreItemHolder.class);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected int getItemType(SubscribeBean model) {
        return TYPE_MORE;
    }

    @Override
    protected String getItemKey(SubscribeBean model) {
        return model.getId();
    }
}
