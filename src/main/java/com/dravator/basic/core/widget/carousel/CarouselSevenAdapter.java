/*
 * Binds one carousel card: a title that is hidden when empty, and an image. An app-wide
 * round-image flag sets both the image display mode and the container's corner radius. The
 * constructor gives AbstractCarouselAdapter the item layout, and onBindItem fills one item view
 * each time it is called.
 */
package com.dravator.basic.core.widget.carousel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.AbstractCarouselAdapter;
import com.dravator.carousel.ItemViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import java.util.List;

/**
 * @Description: 轮播卡片样式
 */
public class CarouselSevenAdapter<T extends CarouselData> extends AbstractCarouselAdapter<T> {

    public CarouselSevenAdapter(List<T> data) {
        // Each item view comes from layout_carousel_seven, which must contain the
        // video_player_container, tvTitle and ivImg ids looked up in onBindItem.
        super(R.layout.layout_carousel_seven, data);
    }

    @Override
    protected void onBindItem(@NonNull ItemViewHolder holder, T data) {
        final RCRelativeLayout llContainer = holder.itemView.findViewById(R.id.video_player_container);
        final TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        final ImageView ivImg = holder.itemView.findViewById(R.id.ivImg);

        final String title = data.getCarouselTitle();
        // A null or empty title hides the view; a non-empty one is set VISIBLE again, so a view
        // hidden by an earlier bind shows.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        // The flag is read once and drives both the ImageLoader mode (2 when round, 0 otherwise)
        // and the radius below, so image and container corners match. Both branches set the
        // radius, so an earlier value never carries over.
        boolean isRoundImg = BaseApplication.instance().isRoundImg();
        ImageLoader.display(isRoundImg ? 2 : 0, holder.itemView.getContext(), ivImg, data.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);

        if (isRoundImg) {
            llContainer.setRadius(SizeUtils.dp2px(4.0F));
        } else {
            llContainer.setRadius(0);
        }
    }
}
