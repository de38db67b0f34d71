/*
 * Shows NewsItemBean items in a recycler with a single view type, each bound by
 * SubscribeItemHolder on the item_subs_more layout, the same layout FollowMoreAdapter uses. Items
 * are keyed by the bean's id. The mode and keyword are only stored here, with getters and setters,
 * for other code to read and change.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.SubscribeItemHolder;

public class NewsSubscribeAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {
    public static final int TYPE_MORE = 1;
    private int mode;
    private String keyword;

    public NewsSubscribeAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
        registerHolder(TYPE_MORE, R.layout.item_subs_more, SubscribeItemHolder.class);
    }

    @Override
    protected int getItemType(NewsItemBean data) {
        return TYPE_MORE;
    }

    @Override
    protected String getItemKey(NewsItemBean data) {
        return data.getId();
    }

    public String getKeyword() {
        return keyword;
    }

    public int getMode() {
        return mode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}
