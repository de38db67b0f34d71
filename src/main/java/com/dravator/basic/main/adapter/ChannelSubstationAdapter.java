/*
 * Binds each ChannelBean into a list_item_substation row by putting its name in the text view and
 * loading its thumbnail into the image view.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

public class ChannelSubstationAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {


    public ChannelSubstationAdapter() {
        super(R.layout.list_item_substation);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_name);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_img);
        textView.setText(item.getName());

        // The square default image shows as a placeholder while the shared image loader fetches
        // the thumbnail URL into the row's image view.
        ImageLoaderManager.newBuilder(getContext()).placeholder(R.drawable.vc_default_image_1_1).load(item.getThumb()).into(imageView);
    }

}
