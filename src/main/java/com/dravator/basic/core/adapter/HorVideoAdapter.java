/*
 * News adapter that adds two horizontal video layouts. Items whose content type is 4 or 14 take
 * one of them, chosen by the theme setting. Every other item keeps the view type NewsItemAdapter
 * gives it.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHorVideoStyle1Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyle2Holder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class HorVideoAdapter extends NewsItemAdapter {
    public static final int HOR_VIDEO_STYLE_1_TYPE = 108;
    public static final int HOR_VIDEO_STYLE_2_TYPE = 109;

    public HorVideoAdapter(Context context) {
        super(context);
        registerHolder(HOR_VIDEO_STYLE_1_TYPE, R.layout.news_item_hor_video_style_1, NewsHorVideoStyle1Holder.class);
        registerHolder(HOR_VIDEO_STYLE_2_TYPE, R.layout.news_item_hor_video_style_2, NewsHorVideoStyle2Holder.class);
    }

    @Override
    public int getItemType(NewsItemBean item) {
        int contentType = item.getContentType();
        if (contentType == 4 || contentType == 14) {
            // A horizontal video channel style of 2 selects style 2; any other value falls back to
            // style 1.
            return AppThemeInstance.getInstance().getHorizontalVideoChannelStyle() == 2 ? HOR_VIDEO_STYLE_2_TYPE : HOR_VIDEO_STYLE_1_TYPE;
        }
        return super.getItemType(item);
    }
}
