/*
 * Shows media-related items with one of four row layouts, chosen not per item but by the single
 * viewType field the caller sets. getItemType returns that field for every item, so all rows share
 * one layout. It should be one of the registered types 501, 502, 111 or 208 before items are
 * bound. keyword is only stored and returned here.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.MediaNameHolder;
import com.dravator.basic.subscribe.holder.MediaPaiNameHolder;
import com.dravator.basic.subscribe.holder.QueryGiveMessageByMediaHolder;
import com.dravator.basic.subscribe.holder.QueryQuestionByMediaHolder;

public class MediaContentAdapter<T extends Object> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    /**
     * 不同栏目显示不同ui 区分
     */
    public int viewType;

    private String keyword;

    public MediaContentAdapter(Context context) {
        super(context);
        // Each registration links a type number to a layout and a holder class, and a viewType
        // outside these four has no holder in this adapter.
        registerHolder(501, R.layout.item_change_media_content, MediaNameHolder.class);//媒体号
        registerHolder(502, R.layout.item_change_pai_media_content, MediaPaiNameHolder.class);//拍拍号
        registerHolder(111, R.layout.item_query_question_by_media, QueryQuestionByMediaHolder.class);
        registerHolder(208, R.layout.item_query_private_msg_by_media, QueryGiveMessageByMediaHolder.class);//私信回复

    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected String getItemKey(T model) {
        return "";
    }

    @Override
    protected int getItemType(T model) {
        // The model is ignored, and the result depends only on the last value passed to
        // setViewType.
        return viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
