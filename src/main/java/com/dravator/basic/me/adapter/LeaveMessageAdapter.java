/*
 * Shows leave-message items with a single layout and holder, so every item gets the same type and
 * is keyed by its id.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.LeaveMessageHolder;

public class LeaveMessageAdapter extends MultiItemRecyclerAdapter<LeaveMessageBean, XYBaseViewHolder> {

    public static final int TYPE_LEAVE_MESSAGE = 0;

    public LeaveMessageAdapter(Context context) {
        super(context);
        registerHolder(TYPE_LEAVE_MESSAGE, R.layout.item_leave_message, LeaveMessageHolder.class);
    }

    @Override
    protected int getItemType(LeaveMessageBean leaveMessageBean) {
        return TYPE_LEAVE_MESSAGE;
    }

    @Override
    protected String getItemKey(LeaveMessageBean leaveMessageBean) {
        // Items with equal ids share one key, and a null bean would throw here.
        return leaveMessageBean.getId();
    }

}
