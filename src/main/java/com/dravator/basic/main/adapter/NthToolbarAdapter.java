/*
 * Shows channels as toolbar entries, each with its name and a thumbnail that the image loader puts
 * into the logo view, with the square default image as its placeholder.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

public class NthToolbarAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public NthToolbarAdapter() {
        super(R.layout.list_item_nth_toolbar);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChannelBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageLoaderManager.newBuilder(getContext())
                .load(item.getThumb())
                .placeholder(R.drawable.vc_default_image_1_1)
                .into(helper.getView(R.id.ic_logo));
    }
}
