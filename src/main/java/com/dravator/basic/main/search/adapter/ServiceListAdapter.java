/*
 * Lists service search results. Each row shows the service name with the keyword highlighted in
 * the theme color, and loads the service icon into the row image, passing a default drawable
 * resource.
 */
package com.dravator.basic.main.search.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {

    private String keyword;

    public ServiceListAdapter() {
        super(R.layout.service_list_child_item);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, ServiceBean item) {
        holder.getTextView(R.id.tv_livehood).setText(NumberFormatUtils.highlightKeyword(AppThemeInstance.getInstance().getThemeColorInt(), item.getServicename(), keyword));
        holder.loadImageScaled(2, R.id.iv_livehood_pic, item.getIcon(), R.drawable.vc_default_image_1_1);
    }

    /**
     * The keyword is read when each row binds, so rows already on screen change only after the
     * list is redrawn.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
