/*
 * Lists live comments under one view type, TYPE_CHAT, bound by LiveCommentListHolder from
 * news_live_chat_item and keyed by comment id.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.LiveCommentListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveCommentBean;

public class LiveChatAdapter extends MultiItemRecyclerAdapter<LiveCommentBean, XYBaseViewHolder> {
    public final static int TYPE_CHAT = 1;

    public LiveChatAdapter(Context context) {
        super(context);
        registerHolder(TYPE_CHAT, R.layout.news_live_chat_item, LiveCommentListHolder.class);
    }

    @Override
    protected int getItemType(LiveCommentBean item) {
        return TYPE_CHAT;
    }

    @Override
    protected String getItemKey(LiveCommentBean item) {
        // The comment id serves as the item key, so comments with the same id share one key.
        return item.getId();
    }
}
