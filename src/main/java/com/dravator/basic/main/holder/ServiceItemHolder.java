/*
 * Binds one service tile in a service group's grid. Its icon loads through the holder's
 * scaled-image helper with vc_default_image_1_1 as the default image, and the service name is set
 * as text.
 */
package com.dravator.basic.main.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceChildAdapter;

public class ServiceItemHolder extends BaseItemBinder<ServiceChildAdapter, XYBaseViewHolder, ServiceBean> {

    public ServiceItemHolder(ServiceChildAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ServiceBean data, int position) {
        holder.loadImageScaled(2,R.id.iv_livehood_pic, data.getIcon(), R.drawable.vc_default_image_1_1);
        holder.setHtmlOrText(R.id.tv_livehood, data.getServicename());
   }
}
