/*
 * Binds each carousel page of live news items to item_live_on: the cover goes into a main image
 * view with a default placeholder and error image, a 3×3 pixel load of the same cover fills a
 * background view, and the title text is set from the item.
 */
package com.dravator.basic.news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.AbstractCarouselAdapter;
import com.dravator.carousel.ItemViewHolder;
import com.dravator.xinhuasdk.imageloader.config.ImageRequest;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

/**
 * 正在直播的轮播项
 */
public class LiveOnAdapter extends AbstractCarouselAdapter<NewsItemBean> {
    public LiveOnAdapter(List<NewsItemBean> items) {
        super(R.layout.item_live_on, items);
    }

    @Override
    protected void onBindItem(@NonNull ItemViewHolder holder, NewsItemBean item) {
        RCImageView imageView = holder.itemView.findViewById(R.id.iv_img);
        RCImageView ivBackground = holder.itemView.findViewById(R.id.iv_background);
        // One builder carries the cover URL for both loads.
        ImageRequest.Builder builder = ImageLoaderManager.newBuilder(holder.itemView.getContext()).model(item.getMCoverImg_s());
        ImageRequest.Builder builder2;

        builder2 = builder.
                placeholderRes(R.drawable.vc_default_image_16_9)  // 设置加载等待的占位图
                .errorRes(R.drawable.vc_default_image_16_9);       // 设置错误图
        builder2.into(imageView);

        // Placeholder and error are cleared only after the first into, so the main image keeps
        // them while the background shows nothing while loading or on failure; override(3, 3) asks
        // for a 3×3 pixel image for it.
        builder2 = builder2.
                placeholderRes(0)  // 设置加载等待的占位图
                .errorRes(0);       // 设置错误图
        builder2.override(3, 3).into(ivBackground);
        TextView pageTitle = holder.itemView.findViewById(R.id.tv_live_title);
        pageTitle.setText(item.getTitle());
    }
}
