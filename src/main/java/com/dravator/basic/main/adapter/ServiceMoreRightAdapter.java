/*
 * Shows each service of a group as a row with only its name.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

public class ServiceMoreRightAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {

    public ServiceMoreRightAdapter() {
        super(R.layout.item_service_theme_more_right);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder helper, ServiceBean item) {
        // A null service name leaves the title text as it was.
        if (item.getServicename() != null) {
            helper.getTextView(R.id.tv_title).setText(item.getServicename());
        }
    }
}
