/*
 * Binds carousel pages that have an image, an optional title and a video container whose corners
 * follow the app-wide round-image setting. That setting picks the image loader mode, the title
 * background drawable and a container radius of 4 dp or 0 dp. titleLines, two unless changed, sets
 * how many lines a non-empty title takes.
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

public class CornerCarouselAdapter<T extends CarouselData> extends AbstractCarouselAdapter<T> {

    private int titleLines = 2;

    public CornerCarouselAdapter(List<T> list) {
        this(R.layout.layout_carousel_corner, list);
    }

    public CornerCarouselAdapter(int layoutId, List<T> list) {
        super(layoutId, list);
    }

    @Override
    protected void onBindItem(@NonNull ItemViewHolder holder, T data) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        ImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        String title = data.getCarouselTitle();
        // An empty title hides the text view. Otherwise the view is made visible again, since a
        // reused holder may have hidden it.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setLines(titleLines);
        }

        boolean isRoundImg = BaseApplication.instance().isRoundImg();
        int roundType = isRoundImg ? 2 : 0;
        ImageLoader.loadImage(roundType, holder.itemView.getContext(), ivImg, data.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        View flContainer = holder.itemView.findViewById(R.id.fl_container);
        flContainer.setBackgroundResource(isRoundImg ? R.drawable.shape_text_bg_gradient_corner : R.drawable.shape_text_bg_gradient_no_corner);
        // Items flagged not to show a title hide the whole title container, even when the title
        // text is not empty.
        flContainer.setVisibility(data.isNotShowCarouseTitle() ? View.GONE : View.VISIBLE);
        RCRelativeLayout container = holder.itemView.findViewById(R.id.video_player_container);
        container.setRadius(SizeUtils.dp2px(isRoundImg ? 4.0F : 0.0F));
    }

    /**
     * Affects only pages bound after the call.
     */
    public void setTitleLines(int titleLines) {
        this.titleLines = titleLines;
    }
}
