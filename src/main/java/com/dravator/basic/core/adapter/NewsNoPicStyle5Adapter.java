/*
 * Shows news items in a single no-picture style and keeps a flag for whether a top tag should
 * show.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsNoPicTopStyle5Holder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsNoPicStyle5Adapter extends NewsItemAdapter {

    private boolean topTagVisible;

    public NewsNoPicStyle5Adapter(Context con) {
        super(con);
        // Type 4 is registered here and getItemType always returns 4, so every item uses this one
        // holder and layout.
        registerHolder(4, R.layout.news_item_no_pic_top_style5, NewsNoPicTopStyle5Holder.class);
    }

    @Override
    protected int getItemType(NewsItemBean item) {
        return 4;
    }

    public boolean getTopTagVisible() {
        return topTagVisible;
    }

    public void setTopTagVisible(boolean topTagVisible) {
        this.topTagVisible = topTagVisible;
    }
}
