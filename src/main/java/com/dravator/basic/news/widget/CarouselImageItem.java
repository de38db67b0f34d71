/*
 * Binds one carousel slide by loading the item's carousel image URL into iv_img in ImageLoader's
 * fit mode.
 */
package com.dravator.basic.news.widget;

import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselItemBinder;

public class CarouselImageItem implements CarouselItemBinder<NewsItemBean> {

    private static final String DEFAULT_IMAGE_NAME = "icon_dygz_carousel_default";

    @Override
    public int getLayoutId() {
        return R.layout.layout_carousel_first_focus;
    }

    @Override
    public void bindView(View itemView, NewsItemBean data) {
        ImageView ivIcon = itemView.findViewById(R.id.iv_img);
        // The drawable is looked up by resource name at bind time and serves as both the
        // placeholder and the error image.
        int defaultImageRes = ColorUtils2.getDrawableId(itemView.getContext(),DEFAULT_IMAGE_NAME);
        ImageLoader.loadImage(ImageLoader.TYPE_FIT, itemView.getContext(), ivIcon, data.getCarouselImg(), defaultImageRes, defaultImageRes);
    }
}
