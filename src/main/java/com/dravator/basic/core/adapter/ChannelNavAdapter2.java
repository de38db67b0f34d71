/*
 * Fills a navigation grid from a list of news items, each row showing a service's icon and name.
 * Rows of content type 102 instead show a fixed "more" label and icon.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import java.util.List;

public class ChannelNavAdapter2 extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {


    public ChannelNavAdapter2(@Nullable List<NewsItemBean> data) {
        super(R.layout.item_eerduosi_middle_navigation, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderKt helper, NewsItemBean item) {
        ServiceBean serviceBean = item.getServiceBean();
        ImageView mIvChannelLogo = helper.getView(R.id.iv_channel_logo);
        // Only rows that are not type 102 read the attached service bean, so every other item must
        // carry a non-null one. The "more" row never touches it.
        boolean isMore = item.getContentType() == 102;
        if (isMore) {
            helper.setText(R.id.tv_channel_name, R.string.string_more);
            mIvChannelLogo.setImageResource(R.drawable.ic_more_service_eerduosi);
        } else {
            // The same default drawable serves as both placeholder and error image, so a missing
            // or failed icon looks the same as one still loading.
            ImageLoader.loadImage(ImageLoader.TYPE_FIT, getContext(), mIvChannelLogo, serviceBean.getIcon(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            helper.setText(R.id.tv_channel_name, serviceBean.getServicename());
        }
    }
}
