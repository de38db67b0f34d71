/*
 * Shows live-room pictures in a grid, loading each item's image with Glide and using the 1:1
 * default image as the placeholder and the error image.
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

public class LiveRoomPictureAdapter extends BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> {


    public LiveRoomPictureAdapter() {
        super(R.layout.item_live_room_grid);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder contentHolder, LiveReportPictureBean item) {
        ImageView imageView = contentHolder.getView(R.id.iv_image);
        // When the thumbnail is null or empty, the original image is loaded instead.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.getThumbnail()) ? item.getOriginal() : item.getThumbnail())
                .error(R.drawable.vc_default_image_1_1)
                .placeholder(R.drawable.vc_default_image_1_1)
                .into(imageView);
    }


}
