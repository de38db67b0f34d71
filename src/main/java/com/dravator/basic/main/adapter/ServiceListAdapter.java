/*
 * Shows service groups with one view type, bound by ServiceListHolder into service_list_item, and
 * carries an editable flag that callers can set and read.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceListHolder;

public class ServiceListAdapter extends MultiItemRecyclerAdapter<ServiceGroupBean, XYBaseViewHolder> {

    public static final int GROUP_TYPE = 0;

    public ServiceListAdapter(Context context) {
        super(context);
        registerHolder(GROUP_TYPE, R.layout.service_list_item, ServiceListHolder.class);
    }

    @Override
    protected int getItemType(ServiceGroupBean serviceGroupBean) {
        return GROUP_TYPE;
    }

    @Override
    protected String getItemKey(ServiceGroupBean serviceGroupBean) {
        return null;
    }

    /**
     * False by default; setEditable only stores the value and does not rebind rows.
     */
    private boolean editable;

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

}
