/*
 * Holds news items shown in one of six card styles, and every row of one adapter shares the style
 * set through setItemType. Items are keyed by their id in getItemKey. Three styles reuse the
 * horizontal video layout with different holders, so the holder class, not the layout, tells them
 * apart. A selected id is stored for callers to read.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHorizontalVideoHolder;
import com.dravator.basic.core.holder.NewsVerticalVideoHolder;
import com.dravator.basic.core.holder.ServiceStyleItemHolder;
import com.dravator.basic.core.holder.TopicHorizontalItemHolder;
import com.dravator.basic.core.holder.TopicHorizontalItemNoStrokeHolder;
import com.dravator.basic.core.holder.TopicWithPicContentHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 新闻列表
 */
public class NewsMultiItemAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {
    /**
     * Type codes passed to setItemType; each is registered once in the constructor with its layout
     * and holder.
     */
    public static final int TYPE_HORIZONTAL_VIDEO = 1;
    public static final int TYPE_VERTICAL_VIDEO = 2;
    public static final int TYPE_TOPIC_HORIZONTAL = 3;
    public static final int TYPE_TOPIC_WITH_PIC = 4;
    //服务号
    public static final int TYPE_SERVICE_STYLE = 5;
    // 无边框水平列表
    public static final int TYPE_TOPIC_HORIZONTAL_NO_STROKE = 6;


    private String selectedId;
    /**
     * Returned for every item; it is 0 until setItemType is called.
     */
    private int itemType;

    public NewsMultiItemAdapter(Context context) {
        super(context);
        registerHolder(TYPE_HORIZONTAL_VIDEO, R.layout.news_item_horizontal_video, NewsHorizontalVideoHolder.class);
        registerHolder(TYPE_VERTICAL_VIDEO, R.layout.news_item_vertical_video, NewsVerticalVideoHolder.class);
        registerHolder(TYPE_TOPIC_HORIZONTAL, R.layout.news_item_horizontal_video, TopicHorizontalItemHolder.class);
        registerHolder(TYPE_TOPIC_HORIZONTAL_NO_STROKE, R.layout.news_item_horizontal_video, TopicHorizontalItemNoStrokeHolder.class);
        registerHolder(TYPE_TOPIC_WITH_PIC, R.layout.item_topic_with_pic, TopicWithPicContentHolder.class);
        registerHolder(TYPE_SERVICE_STYLE, R.layout.service_style_card_item, ServiceStyleItemHolder.class);
    }

    @Override
    protected String getItemKey(NewsItemBean newsItemBean) {
        // Uses the news id as the key, so two items with the same id share a key.
        return newsItemBean.getId();
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    protected int getItemType(NewsItemBean newsItemBean) {
        return itemType;
    }
}
