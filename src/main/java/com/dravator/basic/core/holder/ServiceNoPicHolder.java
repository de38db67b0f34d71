/*
 * Binds a text-only service card on top of the base news-card binding. It loads the service logo,
 * title and description only when the item carries a service bean, and an empty description falls
 * back to the service string resource.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

public class ServiceNoPicHolder extends NewsCardViewHolder {

    public ServiceNoPicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        if (bean.getServiceBean() != null) {
            ServiceBean mServiceBean = bean.getServiceBean();
            // The logo is loaded through the holder's typed loader, with type value 0.
            holder.loadImageByType(0, R.id.iv_service_logo, mServiceBean.getIcon());
            holder.setHtmlOrText(R.id.tv_service_title, mServiceBean.getServicename());
            // 描述为空时默认为“服务”
            holder.setHtmlOrText(R.id.tv_service_description, TextUtils.isEmpty(mServiceBean.getDescription()) ? holder.getContext().getResources().getString(R.string.service) : mServiceBean.getDescription());
        }

    }


}
