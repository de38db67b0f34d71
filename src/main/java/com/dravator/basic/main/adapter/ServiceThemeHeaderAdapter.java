package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

/**
 * Shows only each service's icon.
 */
public class ServiceThemeHeaderAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {

    public ServiceThemeHeaderAdapter() {
        super(R.layout.item_service_theme_header);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder helper, ServiceBean item) {
        // A null icon shows the default image, so a recycled cell does not keep an earlier icon.
        if(item.getIcon()!=null) {
            helper.loadImageScaled(5,R.id.iv_img,item.getIcon(), R.drawable.vc_default_image_1_1);
        } else {
            helper.setImageResource(R.id.iv_img, R.drawable.vc_default_image_1_1);
        }
    }

}
