/*
 * Lists leaders with two holder types. The first item uses LeaderStyle2MaxItemHolder with the
 * large layout, and every other item uses LeaderStyle2ItemHolder.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle2ItemHolder;
import com.dravator.basic.main.holder.LeaderStyle2MaxItemHolder;

public class LeaderStyle2Adapter extends MultiItemRecyclerAdapter<LeaderBean, XYBaseViewHolder> {
    public static final int TYPE_MAX = 0;

    public static final int TYPE_OTHER = 1;

    public LeaderStyle2Adapter(Context context) {
        super(context);
        registerHolder(TYPE_MAX, R.layout.item_max_leader_style2, LeaderStyle2MaxItemHolder.class);
        registerHolder(TYPE_OTHER, R.layout.item_other_leader_style2, LeaderStyle2ItemHolder.class);
    }

    @Override
    protected int getItemType(LeaderBean item) {
        // the first leader gets the large layout
        int i = getData().indexOf(item);
        // indexOf compares with equals, so an item equal to the first one also gets TYPE_MAX. An
        // item not in the data gets -1 and falls to TYPE_OTHER.
        return i == 0?TYPE_MAX:TYPE_OTHER;
    }

    @Override
    protected String getItemKey(LeaderBean item) {
        return null;
    }
}
