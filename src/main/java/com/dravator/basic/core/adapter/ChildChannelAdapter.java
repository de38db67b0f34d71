/*
 * Binds child channel items as a thumbnail plus a name, sizing the thumbnail by a site feature
 * check on every bind.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

import java.util.List;

/**
 * 子频道适配器
 *
 */
public class ChildChannelAdapter extends BaseClickAdapter<ChannelBean, XYBaseViewHolder> {

    public ChildChannelAdapter(Context context, List<ChannelBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_child_channel;
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, ChannelBean channelBean) {
        if (channelBean != null) {
            ImageView imageView = holder.getView(R.id.iv_channel_logo);
            // Width and height are both set on every bind: 41dp when SiteFeatureUtils.isSiteOrQ()
            // is true and 36dp otherwise. A recycled holder therefore always gets the size for the
            // current check rather than keeping an earlier one.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = SizeUtils.dp2px(SiteFeatureUtils.isSiteOrQ() ? 41f : 36f);
            params.height = SizeUtils.dp2px(SiteFeatureUtils.isSiteOrQ() ? 41f : 36f);
            imageView.setLayoutParams(params);
            // The same default drawable serves as both the placeholder and the error image.
            ImageLoader.loadImage(ImageLoader.TYPE_FIT, holder.getContext(), imageView, channelBean.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.setHtmlOrText(R.id.tv_channel_name, channelBean.getName());
        }
    }
}
