/*
 * Shows XcLiveBean items in a recycler with a single view type, each bound by XcHolder on the
 * news_item_xc_live layout. The public state field is only stored here, set through setState or
 * directly, for other code to read.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.XcHolder;

public class XcLiveAdapter extends MultiItemRecyclerAdapter<XcLiveBean, XYBaseViewHolder> {

    private static final int TYPE_XC_LIVE = 10011;
    public int state;

    public XcLiveAdapter(Context context) {
        super(context);
        registerHolder(TYPE_XC_LIVE, R.layout.news_item_xc_live, XcHolder.class);
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    @Override
    protected String getItemKey(XcLiveBean data) {
        return "";
    }


    @Override
    protected int getItemType(XcLiveBean data) {
        return TYPE_XC_LIVE;
    }
}
