/*
 * Shows the user's own comments, choosing one of three holders over the same item_mine_comment
 * layout. The type is not chosen per item: setViewType picks it for the whole adapter, and
 * getItemType returns it for every row.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CommentHolder;
import com.dravator.basic.me.holder.MediaCommentHolder;
import com.dravator.basic.me.holder.StraitCircleCommentHolder;

/**
 * 我的评论
 */

public class CommentAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    /**
     * Defaults to TYPE_NEWS (0); only 0, 1 and 2 have registered holders.
     */
    private int viewType;
    public static final int TYPE_NEWS = 0;
    public static final int TYPE_MEDIA = 1;
    public static final int TYPE_STRAIT_CIRCLE = 2;


    public CommentAdapter(Context mContext) {
        super(mContext);
        registerHolder(TYPE_NEWS, R.layout.item_mine_comment, CommentHolder.class);
        registerHolder(TYPE_STRAIT_CIRCLE, R.layout.item_mine_comment, StraitCircleCommentHolder.class);
        registerHolder(TYPE_MEDIA, R.layout.item_mine_comment, MediaCommentHolder.class);
    }

    @Override
    protected int getItemType(T item) {
        return viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        // No refresh happens here, so set the type before items are bound.
        this.viewType = viewType;
    }

    @Override
    protected String getItemKey(T item) {
        // No item key is supplied for any row.
        return null;
    }
}
