/*
 * Binds each headline to a scrolling marquee row. Colours depend on whether the strip's background
 * is a non-white solid colour, and text size depends on the site font setting. Tapping opens the
 * news item, and marquee start and end events are forwarded. The background drawable is fixed at
 * construction, while the forwarding listener can be set at any time, because the callbacks read
 * the field when they fire. Each bind sets the title and then starts the marquee.
 */
package com.dravator.basic.core.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.common.widget.MarqueeTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

import java.util.List;

public class TopNewsMarqueeAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {

    private final Drawable backgroundDrawable;
    private MarqueeTextView.OnMarqueeListener marqueeListener;

    public TopNewsMarqueeAdapter(int layoutResId, Drawable backgroundDrawable, List<NewsItemBean> data) {
        super(layoutResId, data);
        this.backgroundDrawable = backgroundDrawable;
    }


    @Override
    protected void convert(@NonNull BaseViewHolderKt helper, final NewsItemBean item) {
        final MarqueeTextView marqueeTextView = helper.getView(R.id.tv_top_new);
        ImageView ivTop = helper.getView(R.id.ivTopNews);
        // A non-white solid colour gives white text and a white icon. A white colour, a drawable
        // that is not a solid colour, or no background gives the day/night text colour and an icon
        // tinted with the theme colour.
        if (backgroundDrawable != null && backgroundDrawable instanceof ColorDrawable && ((ColorDrawable) backgroundDrawable).getColor() != Color.WHITE) {
            marqueeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            ivTop.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            marqueeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.day_black_night_white));
            ivTop.setColorFilter(AppThemeInstance.getInstance().getThemeColorRes());
        }
        float textSize;
        // Small-font sites use a size of 14; all others use 16.
        if (SiteFeatureUtils.isSmallFontSize()) {
            textSize = 14f;
        } else {
            textSize = 16f;
        }
        marqueeTextView.setTextSize(textSize);
        marqueeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures this row's item, so the tap opens the headline that row is showing.
                NewsRouter.openNewsItem(getContext(), item);
            }
        });
        // The listener is set again on every bind, and each callback checks for null, so an unset
        // outer listener is simply skipped.
        marqueeTextView.setOnMarqueeListener(new MarqueeTextView.OnMarqueeListener() {
            @Override
            public void onMarqueeStart() {
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeStart();
                }
            }

            @Override
            public void onMarqueeEnd() {
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeEnd();
                }
            }
        });
        marqueeTextView.setText(item.getTitle());
        marqueeTextView.startMarquee();
    }

    public void setMarqueeListener(MarqueeTextView.OnMarqueeListener marqueeListener) {
        this.marqueeListener = marqueeListener;
    }

}
