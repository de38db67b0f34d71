/*
 * Binds full-width carousel pages: an image loaded with loader mode 0, plus a title over a bottom
 * bar. showBottom is fixed at construction and true by default, and it lets a host hide the bar on
 * every page.
 */
package com.dravator.basic.core.widget.carousel;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.AbstractCarouselAdapter;
import com.dravator.carousel.ItemViewHolder;

import java.util.List;

public class NormalCarouselAdapter<T extends CarouselData> extends AbstractCarouselAdapter<T> {

    private final boolean showBottom;

    public NormalCarouselAdapter(List<T> list) {
        this(list, true);
    }


    public NormalCarouselAdapter(List<T> list, boolean showBottom) {
        super(R.layout.layout_carousel_normal, list);
        this.showBottom = showBottom;
    }

    @Override
    protected void onBindItem(@NonNull ItemViewHolder holder, T data) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        ImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        FrameLayout flBottom = holder.itemView.findViewById(R.id.flBottom);
        // The bar shows only when the adapter allows it and the item does not ask to hide its
        // title. The title text view is handled separately below.
        flBottom.setVisibility(showBottom && !data.isNotShowCarouseTitle() ? View.VISIBLE : View.GONE);
        String title = data.getCarouselTitle();
        // Shown again when a title exists, so a holder reused from an untitled page displays it.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadImage(0, holder.itemView.getContext(), ivImg, data.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
    }
}
