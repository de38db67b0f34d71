/*
 * Shows leaders in two layouts, both bound by LeaderItemHolder: the first item in the data list
 * uses item_max_leader and every other item uses item_other_leader.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderItemHolder;

public class LeaderAdapter extends MultiItemRecyclerAdapter<LeaderBean, XYBaseViewHolder> {
    public static final int TYPE_MAX_LEADER = 0;
    public static final int TYPE_OTHER_LEADER = 1;

    public LeaderAdapter(Context context) {
        super(context);
        registerHolder(TYPE_MAX_LEADER, R.layout.item_max_leader, LeaderItemHolder.class);
        registerHolder(TYPE_OTHER_LEADER, R.layout.item_other_leader, LeaderItemHolder.class);
    }

    @Override
    protected int getItemType(LeaderBean leaderBean) {
        // The first leader uses the large layout
        int position = getData().indexOf(leaderBean);
        if (position == 0) {
            return TYPE_MAX_LEADER;
        }
        return TYPE_OTHER_LEADER;
    }

    @Override
    protected String getItemKey(LeaderBean leaderBean) {
        return null;
    }
}
