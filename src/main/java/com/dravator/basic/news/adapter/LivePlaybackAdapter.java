/*
 * Binds each playback row: the holder sets the title as HTML or plain text, and Glide decodes the
 * cover once as a bitmap that is shown in both the picture view and the background view.
 */
package com.dravator.basic.news.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class LivePlaybackAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {

    public LivePlaybackAdapter() {
        super(R.layout.item_live_playback);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, NewsItemBean item) {
        holder.setHtmlOrText(R.id.tv_title, item.getTitle());
        RCImageView backgroundImageView = holder.getView(R.id.iv_background);
        RCImageView imageView = holder.getView(R.id.iv_pic);

        // A custom target lets one bitmap load fill two image views instead of starting two
        // requests.
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                backgroundImageView.setImageBitmap(resource);
                imageView.setImageBitmap(resource);
            }

            // Both views drop the bitmap when the request is cleared.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                backgroundImageView.setImageDrawable(placeholder);
                imageView.setImageDrawable(placeholder);
            }
        };


        // A new target is made on each bind, tied to that holder's two views; the placeholder is
        // shown while the bitmap loads.
        Glide.with(getContext())
                .asBitmap()
                .load(item.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .into(target);

    }
}
