/*
 * Binds each ServiceBean into a list_item_government_service row: the service name goes into
 * tv_name, and the icon is loaded into iv_img through ImageLoaderManager.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

public class GovernmentServiceAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {

    public GovernmentServiceAdapter() {
        super(R.layout.list_item_government_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean item) {
        TextView title = helper.getView(R.id.tv_name);
        title.setText(item.getServicename());
        ImageView image = helper.getView(R.id.iv_img);

        // Builds a request per bind, showing vc_default_image_1_1 as the placeholder for the icon
        // address.
        ImageLoaderManager.newBuilder(getContext())
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(item.getIcon())
                .into(image);
    }
}
