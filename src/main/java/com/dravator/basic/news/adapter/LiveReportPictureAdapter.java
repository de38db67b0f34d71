/*
 * Loads each reported picture into its row's image view through Glide, using the same default
 * image while loading and on failure.
 */
package com.dravator.basic.news.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.news.R;

public class LiveReportPictureAdapter extends BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> {
    public LiveReportPictureAdapter() {
        super(R.layout.item_live_report_original);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveReportPictureBean item) {
        ImageView imageView = holder.getView(R.id.iv_image);
        // The original URL is preferred; TextUtils.isEmpty treats null and empty alike, and either
        // falls back to the thumbnail.
        Glide.with(getContext()).load(TextUtils.isEmpty(item.getOriginal()) ? item.getThumbnail() : item.getOriginal())
                .error(R.drawable.vc_default_image_16_9)
                .placeholder(R.drawable.vc_default_image_16_9)
                .into(imageView);
    }
}
