/*
 * Multi-item adapter with one registered holder, MediaNameHolder under type 501; every item
 * reports whatever viewType currently holds, so setViewType(501) has to come before items are
 * bound. A keyword is stored for callers and holders to read.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.MediaNameHolder;

public class MediaNameAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    public int viewType;

    public MediaNameAdapter(Context context) {
        super(context);
        registerHolder(501, R.layout.item_change_media_content_me, MediaNameHolder.class);
    }

    @Override
    protected String getItemKey(T t) {
        // Every item gets the same empty key.
        return "";
    }

    @Override
    protected int getItemType(T t) {
        return viewType;
    }

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
