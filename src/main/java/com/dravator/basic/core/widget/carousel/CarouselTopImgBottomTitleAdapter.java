/*
 * Binds a carousel card with the image above the title. The title is hidden when null or empty.
 * The image loads in ImageLoader's fit mode, with the 16:9 default drawable passed for both
 * fallback images.
 */
package com.dravator.basic.core.widget.carousel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.AbstractCarouselAdapter;
import com.dravator.carousel.ItemViewHolder;

import java.util.List;

/**
 * @Description: 轮播卡片样式
 */
public class CarouselTopImgBottomTitleAdapter<T extends CarouselData> extends AbstractCarouselAdapter<T> {

    public CarouselTopImgBottomTitleAdapter(List<T> data) {
        // The layout must provide the tvTitle and ivImg ids that onBindItem looks up.
        super(R.layout.layout_carousel_top_img_bottom_title, data);
    }

    @Override
    protected void onBindItem(@NonNull ItemViewHolder holder, T data) {
        final TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        final ImageView ivImg = holder.itemView.findViewById(R.id.ivImg);

        final String title = data.getCarouselTitle();
        // An empty title is hidden; a non-empty one is set VISIBLE again, so a view hidden by an
        // earlier bind shows.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        ImageLoader.display(ImageLoader.TYPE_FIT, holder.itemView.getContext(), ivImg, data.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
    }
}
