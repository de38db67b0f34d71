/*
 * Binds each ChannelBean to a thumbnail cell of a BaseQuickAdapter list. The layout id is fixed in
 * the constructor, so every row uses the item_zzgy_ask_politics_mid_nav layout.
 */
package com.dravator.basic.news.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

public class ChannelThumbAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {

    public ChannelThumbAdapter() {
        super(R.layout.item_zzgy_ask_politics_mid_nav);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderKt baseViewHolder, ChannelBean item) {
        // Loads the bean's thumb into iv_img in fit mode and passes the same 1:1 default drawable
        // twice, so each fallback image the loader shows looks the same.
        ImageLoader.loadImage(ImageLoader.TYPE_FIT, getContext(), (ImageView) baseViewHolder.getView(R.id.iv_img), item.getThumb(),
                R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
    }
}
