/*
 * Shows each ChannelBean in list_item_channel_substation as its name beside a thumbnail loaded
 * through ImageLoaderManager.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

public class ChannelSubstationAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public ChannelSubstationAdapter() {
        super(R.layout.list_item_channel_substation);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivImage = helper.getView(R.id.iv_img);
        tvTitle.setText(item.getName());
        // The placeholder drawable shows while the thumbnail loads, and the chain ends with into,
        // which targets this row's image view.
        ImageLoaderManager.newBuilder(getContext()).placeholder(R.drawable.vc_default_image_1_1).load(item.getThumb())
                .into(ivImage);
    }
}
