/*
 * Shows NewsItemBean items, all in the news_item_take_hand layout through PaiHolder under the
 * private type 10010. viewType is stored and exposed, but getItemType ignores it, and every item
 * returns an empty key.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.PaiHolder;

public class TakeHandAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {
    private static final int TYPE_TAKE_HAND = 10010;

    /**
     * 不同栏目显示不同ui 区分
     */
    public int viewType;

    public TakeHandAdapter(Context context) {
        super(context);
        registerHolder(TYPE_TAKE_HAND, R.layout.news_item_take_hand, PaiHolder.class);
    }

    @Override
    protected int getItemType(NewsItemBean model) {
        // Every item uses this type, whatever its content or the viewType field.
        return TYPE_TAKE_HAND;
    }

    @Override
    protected String getItemKey(NewsItemBean model) {
        return "";
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
