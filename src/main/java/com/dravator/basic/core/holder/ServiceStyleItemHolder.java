/*
 * Binds one news feed item that carries a service entry, showing its icon, name and description in
 * the service row layout. When the item has no service bean nothing is set. Otherwise the icon
 * loads with a square placeholder and the description falls back to fixed text.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsMultiItemAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

public class ServiceStyleItemHolder extends BaseItemBinder<NewsMultiItemAdapter, XYBaseViewHolder, NewsItemBean> {

    public ServiceStyleItemHolder(NewsMultiItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        ServiceBean mServiceBean = item.getServiceBean();
        if (mServiceBean != null) {
            holder.loadImageWithPlaceholder(R.id.iv_service_item_icon, mServiceBean.getIcon(), R.drawable.vc_default_image_1_1);
            holder.setHtmlOrText(R.id.tv_service_item_title, mServiceBean.getServicename());
            // An empty or null description is replaced by the literal "服务", so the description
            // line is never blank.
            holder.setHtmlOrText(R.id.tv_service_item_description, TextUtils.isEmpty(mServiceBean.getDescription()) ? "服务" : mServiceBean.getDescription());
        }
    }
}
