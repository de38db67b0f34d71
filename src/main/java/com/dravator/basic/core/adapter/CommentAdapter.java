/*
 * Comment list adapter that maps each item to one of four registered holder classes and exposes
 * flags and a listener to the code that reads them. CommentBean items always use the news type.
 * Any other item uses the value last passed to setCommentType, so that setter must be called
 * before such items are bound. Cached binders are keyed by comment id.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MediaCommentListHolder;
import com.dravator.basic.core.holder.MyShotCommentListHolder;
import com.dravator.basic.core.holder.NewsCommentListHolder;
import com.dravator.basic.core.holder.ShotCommentListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CommentBean;

public class CommentAdapter <T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    // 新闻评论
    public static final int TYPE_NEWS = 1;
    public static final int TYPE_SHOT = 2;
    public static final int TYPE_MY_SHOT = 3;

    /**
     * Media comments reuse the news comment layout but bind through MediaCommentListHolder.
     */
    public static final int TYPE_MEDIA = 400;

    public boolean replyable;

    /**
     * Defaults to 0, which has no registered holder.
     */
    private int commentType;
    private boolean loadMoreEnabled = true;
    private boolean showPraise;

    public CommentAdapter(Context context) {
        super(context);
        registerHolder(TYPE_NEWS, R.layout.news_item_comment, NewsCommentListHolder.class);
        registerHolder(TYPE_SHOT, R.layout.shot_item_comment, ShotCommentListHolder.class);
        registerHolder(TYPE_MY_SHOT, R.layout.my_shoot_item_comment, MyShotCommentListHolder.class);
        registerHolder(TYPE_MEDIA, R.layout.news_item_comment, MediaCommentListHolder.class);
    }

    @Override
    protected String getItemKey(T model) {
        if (model instanceof CommentBean) {
            return ((CommentBean) model).getId();
        } else {
            // Every non-CommentBean item gets a null key, so within one view type they all share a
            // single cached binder.
            return null;
        }
    }

    @Override
    protected int getItemType(T model) {
        if (model instanceof CommentBean) {
            return TYPE_NEWS;
        } else {
            return commentType;
        }
    }

    public boolean isShowPraise() {
        return showPraise;
    }

    public boolean isReplyable() {
        return replyable;
    }

    public void setReplyable(boolean replyable) {
        this.replyable = replyable;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * Callback that receives an action name and a comment id. It is stored in the public
     * actionListener field, which stays null until setActionListener is called.
     */
    public interface OnCommentActionListener{
        void onCommentAction(String action,String commentId);
    }

    public OnCommentActionListener actionListener;

    public void setActionListener(OnCommentActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
