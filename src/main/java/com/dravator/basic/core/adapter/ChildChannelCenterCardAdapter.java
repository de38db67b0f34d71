/*
 * Binds child channel items into a card layout, choosing where the icon comes from by looking at
 * the item's id.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ImageLoadUtils;

import java.util.List;

/**
 * 子频道适配器
 */
public class ChildChannelCenterCardAdapter extends BaseClickAdapter<ChannelBean, XYBaseViewHolder> {

    public ChildChannelCenterCardAdapter(Context context, List<ChannelBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_child_channel_center_card;
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, ChannelBean channelBean) {
        if (channelBean != null) {
            ImageView imageView = holder.getView(R.id.iv_channel_logo);
            String id = channelBean.getId();
            // Ids starting with "icon_" are passed whole to ImageLoadUtils.loadNavIcon; any other
            // id loads the thumb URL with the default drawable as fallback. The id must not be
            // null, because startsWith is called on it directly.
            if (id.startsWith("icon_")) {
                ImageLoadUtils.loadNavIcon(imageView, id);
            } else {
                ImageLoader.loadImage(ImageLoader.TYPE_FIT, holder.getContext(), imageView, channelBean.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }
            holder.setHtmlOrText(R.id.tv_channel_name, channelBean.getName());
        }
    }

}
