/*
 * Binds a service card with a large cover on top of the base news-card binding. When the item has
 * a service bean, it loads the cover with a 16:9 placeholder and the logo with a 1:1 placeholder,
 * then sets the title and description. Without a service bean, only the base card binding runs.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

public class ServiceItemBigPicHolder extends NewsCardViewHolder {

    public ServiceItemBigPicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        if (bean.getServiceBean() != null) {
            ServiceBean mServiceBean = bean.getServiceBean();
            holder.setRoundRadius(3);
            holder.loadImageWithPlaceholder(R.id.iv_service_cover, mServiceBean.getmCoverImg_s(), R.drawable.vc_default_image_16_9);
            holder.loadImageWithPlaceholder(R.id.iv_service_logo, mServiceBean.getIcon(), R.drawable.vc_default_image_1_1);
            holder.setHtmlOrText(R.id.tv_service_title, mServiceBean.getServicename());
            // An empty description falls back to the service string resource, so the line always
            // shows text.
            holder.setHtmlOrText(R.id.tv_service_description, TextUtils.isEmpty(mServiceBean.getDescription()) ? holder.getContext().getString(R.string.service) : mServiceBean.getDescription());
        }
    }

}
