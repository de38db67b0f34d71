/*
 * Binds a group's cover image into iv_img and its name into tv_title in item_service_theme_four,
 * skipping either one when it is null.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

public class ServiceThemeFourAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {
    public ServiceThemeFourAdapter() {
        super(R.layout.item_service_theme_four);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder helper, ServiceGroupBean item) {
        // When the cover or name is null, that view keeps whatever was bound into it before.
        if (item.getCoverImg() != null) {
            helper.loadImageScaled(3, R.id.iv_img, item.getCoverImg(), R.drawable.vc_default_image_1_1);
        }
        if (item.getGroupname() != null) {
            helper.setHtmlOrText(R.id.tv_title,item.getGroupname());
        }
    }

}
