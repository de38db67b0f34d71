/*
 * Shows each ServiceBean with one view type, bound by ServiceItemHolder into
 * service_list_child_item.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceItemHolder;

public class ServiceChildAdapter extends MultiItemRecyclerAdapter<ServiceBean, XYBaseViewHolder> {

    public static final int CHILD_TYPE = 0;

    public ServiceChildAdapter(Context context) {
        super(context);
        registerHolder(CHILD_TYPE, R.layout.service_list_child_item, ServiceItemHolder.class);
    }


    @Override
    protected int getItemType(ServiceBean serviceBean) {
        // Every service maps to the single registered type, so no other layout is used.
        return CHILD_TYPE;
    }

    @Override
    protected String getItemKey(ServiceBean serviceBean) {
        return null;
    }

}
