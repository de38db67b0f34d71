/*
 * Lists integral detail items and task items in one recycler. The constructor links each type
 * constant to its layout and holder class, and getItemType maps each item to one of those
 * constants by its runtime class.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.dao.model.response.integral.IntegralTaskBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.IntegralHolder;
import com.dravator.basic.me.holder.IntegralTaskHolder;

public class IntegralAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_DETAIL = 0;
    public static final int TYPE_TASK = 1;

    public IntegralAdapter(Context context) {
        super(context);
        // The type constants registered here must match the values getItemType returns.
        registerHolder(TYPE_DETAIL, R.layout.item_integral_detail, IntegralHolder.class);
        registerHolder(TYPE_TASK, R.layout.item_integral_task, IntegralTaskHolder.class);
    }

    @Override
    protected int getItemType(T t) {
        if (t instanceof IntegralDetailResponse) {
            return TYPE_DETAIL;
        } else if (t instanceof IntegralTaskBean) {
            return TYPE_TASK;
        }
        // Any item that is neither class falls back to the detail holder.
        return TYPE_DETAIL;
    }

    @Override
    protected String getItemKey(T t) {
        return "";
    }

}
