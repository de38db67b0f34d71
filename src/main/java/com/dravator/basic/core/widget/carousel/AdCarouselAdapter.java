/*
 * Binds image-only ad pages for the carousel: it supplies the page layout and, on bind, has Glide
 * load the item's carousel image into that layout's ivImg view.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.CarouselItemBinder;

public class AdCarouselAdapter<T extends CarouselData> implements CarouselItemBinder<T> {
    @Override
    public int getLayoutId() {
        return R.layout.layout_carousel_ad;
    }

    @Override
    public void bindView(View view, T data) {
        ImageView ivImg = view.findViewById(R.id.ivImg);
        Glide.with(view.getContext())
                .load(data.getCarouselImg())
                .into(ivImg);
    }
}
