/*
 * Binds each live news row from its attached live bean: the title parsed as HTML, the begin time
 * formatted as a day label, the cover drawn twice (in full with a default placeholder, and at 3×3
 * pixels in the background view), and one of three state icons.
 */
package com.dravator.basic.news.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.utils.DateUtils2;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.imageloader.config.ImageRequest;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

/**
 * 直播列表
 */
public class LiveOnListAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    public LiveOnListAdapter() {
        super(R.layout.item_live_on_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        NewsLiveBean liveBean = item.getLiveBean();
        // An item without a live bean is skipped entirely, so that row's views keep whatever they
        // showed before.
        if (liveBean != null) {
            // Html.fromHtml turns markup in the title into styled text.
            holder.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
            holder.setText(R.id.tv_time, DateUtils2.formatDayLabel(liveBean.getBegintime()));

            ImageRequest.Builder builder2;
            RCImageView ivBackground = holder.getView(R.id.iv_background);
            RCImageView ivImage = holder.getView(R.id.iv_image);


            ImageRequest.Builder builder = ImageLoaderManager.newBuilder(getContext()).model(liveBean.getMCoverImg_s());

            builder2 = builder.
                    placeholderRes(R.drawable.vc_default_image_16_9)  // 设置加载等待的占位图
                    .errorRes(R.drawable.vc_default_image_16_9);       // 设置错误图
            builder2.into(ivImage);

            // Placeholder and error are reset only after the main image's load is started, so only
            // the 3×3 background load goes without them.
            builder2 = builder2.
                    placeholderRes(0)  // 设置加载等待的占位图
                    .errorRes(0);       // 设置错误图
            builder2.override(3, 3).into(ivBackground);

            ImageView imageView = holder.getView(R.id.iv_state);
            // State codes 1, 2 and 3 each pick their own icon; any other value leaves the icon as
            // it was.
            switch (liveBean.getState()) {
                case 1:
                    imageView.setImageResource(R.drawable.ic_live_notice);
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.ic_live_living2);
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.ic_live_review);
                    break;
            }
        }
    }


}
