/*
 * Binds child channel items into the centered item layout, loading each thumbnail and setting the
 * name under a single view type.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

/**
 * 子频道适配器
 */
public class ChildChannelCenterAdapter extends BaseClickAdapter<ChannelBean, XYBaseViewHolder> {

    public ChildChannelCenterAdapter(Context context, List<ChannelBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_child_channel_center;
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, ChannelBean channelBean) {
        // A null item leaves the recycled row's views as they were last bound.
        if (channelBean != null) {
            ImageView imageView = holder.getView(R.id.iv_channel_logo);
            // The thumbnail uses the fit mode, with one default drawable as both the placeholder
            // and the error image.
            ImageLoader.loadImage(ImageLoader.TYPE_FIT, holder.getContext(), imageView, channelBean.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.setHtmlOrText(R.id.tv_channel_name, channelBean.getName());
        }
    }

}
