/*
 * Drives comment lists in which every row has the same view type, chosen through setCommentType
 * from ten registered holders: five for CommentBean items (11 to 15) and five for
 * MNewsCommentResponse items (21 to 25). Because getItemType and getItemKey ignore the item and
 * return that type, the type must be set before binding and the list must hold the item class that
 * type's holders expect. Full binds go through the base adapter. Partial binds carrying a praise
 * payload only redraw the praise count, icon and colour. Listeners, the praise flag and the type
 * are kept here and exposed through getters.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MNewsCommentChildHolder;
import com.dravator.basic.core.holder.MNewsCommentDetailHolder;
import com.dravator.basic.core.holder.MNewsCommentHolder;
import com.dravator.basic.core.holder.NewsCommentChildHolder;
import com.dravator.basic.core.holder.NewsCommentDetailHolder;
import com.dravator.basic.core.holder.NewsCommentHolder;
import com.dravator.basic.core.holder.NewsCommentPopChildHolder;
import com.dravator.basic.core.holder.NewsCommentPopHolder;
import com.dravator.basic.core.holder.NewsMCommentPopChildHolder;
import com.dravator.basic.core.holder.NewsMCommentPopHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import java.util.List;

public class CommentAdapter2<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    /**
     * Types for CommentBean rows; the top-level and detail types share one layout but use
     * different holders.
     */
    public static final int TYPE_COMMENT = 11;
    public static final int TYPE_CHILD_COMMENT = 12;
    public static final int TYPE_COMMENT_DETAIL = 13;
    public static final int TYPE_POP_COMMENT = 14;
    public static final int TYPE_POP_CHILD_COMMENT = 15;
    public static final int TYPE_DEFAULT = 1;

    /**
     * Same roles as types 11 to 15, for MNewsCommentResponse rows.
     */
    public static final int TYPE_M_COMMENT = 21;
    public static final int TYPE_M_CHILD_COMMENT = 22;
    public static final int TYPE_M_COMMENT_DETAIL = 23;
    public static final int TYPE_M_POP_COMMENT = 24;
    public static final int TYPE_M_POP_CHILD_COMMENT = 25;

    /**
     * Partial-bind payloads sent with notifyItemChanged; each one decides which item class is read
     * at that position.
     */
    public static final int PAYLOAD_COMMENT_PRAISE = 1;
    public static final int PAYLOAD_M_COMMENT_PRAISE = 2;

    public static final int PAYLOAD_REFRESH = 3;

    /**
     * True only when setShowPraise received 1.
     */
    private boolean showPraise;

    /**
     * The single view type used for every row; it is 0 until setCommentType is called.
     */
    private int commentType;

    private OnCommentActionListener commentListener;

    private OnMCommentActionListener mCommentListener;

    public CommentAdapter2(Context context) {
        super(context);
        registerHolder(TYPE_COMMENT, R.layout.item_news_comment, NewsCommentHolder.class);
        registerHolder(TYPE_CHILD_COMMENT, R.layout.item_news_child_comment_coll, NewsCommentChildHolder.class);
        registerHolder(TYPE_COMMENT_DETAIL, R.layout.item_news_comment, NewsCommentDetailHolder.class);
        registerHolder(TYPE_POP_COMMENT, R.layout.item_news_pop_comment, NewsCommentPopHolder.class);
        registerHolder(TYPE_POP_CHILD_COMMENT, R.layout.item_news_child_comment, NewsCommentPopChildHolder.class);

        registerHolder(TYPE_M_COMMENT, R.layout.item_news_comment, MNewsCommentHolder.class);
        registerHolder(TYPE_M_CHILD_COMMENT, R.layout.item_news_child_comment_coll, MNewsCommentChildHolder.class);
        registerHolder(TYPE_M_COMMENT_DETAIL, R.layout.item_news_comment, MNewsCommentDetailHolder.class);
        registerHolder(TYPE_M_POP_COMMENT, R.layout.item_news_pop_comment, NewsMCommentPopHolder.class);
        registerHolder(TYPE_M_POP_CHILD_COMMENT, R.layout.item_news_child_comment, NewsMCommentPopChildHolder.class);

    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int payloadInt = (int) payloads.get(0);
            TextView tvComment;
            Drawable drawable;
            // The theme colour is read once up front, because a praised comment uses it both as
            // the icon tint and as the text colour.
            int colorPrimary = AppThemeInstance.getInstance().getThemeColorRes();
            switch (payloadInt){
                case PAYLOAD_M_COMMENT_PRAISE:
                    tvComment = holder.findCachedView(R.id.tv_comment_praise);
                    MNewsCommentResponse mPraiseComment = (MNewsCommentResponse) getItem(position);
                    tvComment.setText(NumberFormatUtils.formatCount(mPraiseComment.getPraiseNum()));
                    // isPraise 0 means not praised: the plain icon with the black_comment colour.
                    // Any other value counts as praised: the selected icon is tinted with the
                    // theme colour using SRC_ATOP, which keeps the icon's shape and replaces its
                    // colours.
                    if (mPraiseComment.getIsPraise() == 0) {
                        drawable = ContextCompat.getDrawable(
                                holder.getContext(), R.drawable.ic_news_praise_xs);
                        tvComment.setTextColor(holder.getContext().getResources().getColor(R.color.black_comment));
                    } else {
                        drawable = ContextCompat.getDrawable(
                                holder.getContext(), R.drawable.ic_news_praise_selected_xs);
                        if (drawable != null) {
                            drawable.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_ATOP);
                        }
                        tvComment.setTextColor(colorPrimary);
                    }
                    // Puts the icon to the left of the count, sized to its intrinsic bounds.
                    tvComment.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;

                // Same redraw as the case above, but reads a CommentBean.
                case PAYLOAD_COMMENT_PRAISE:
                    tvComment = holder.findCachedView(R.id.tv_comment_praise);
                    CommentBean praiseComment = (CommentBean) getItem(position);
                    tvComment.setText(NumberFormatUtils.formatCount(praiseComment.getPraiseNum()));

                    if (praiseComment.getIsPraise() == 0){
                        drawable = ContextCompat.getDrawable(
                                holder.getContext(), R.drawable.ic_news_praise_xs);
                        tvComment.setTextColor(holder.getContext().getResources().getColor(R.color.black_comment));
                    }else {
                        drawable = ContextCompat.getDrawable(
                                holder.getContext(), R.drawable.ic_news_praise_selected_xs);
                        if (drawable != null) {
                            drawable.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_ATOP);
                        }
                        tvComment.setTextColor(colorPrimary);
                    }
                    tvComment.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;
            }
        }
    }

    @Override
    protected String getItemKey(T t) {
        // The key depends only on the adapter-wide type, so every row shares one key and the item
        // argument may be null.
        return String.valueOf(commentType);
    }

    @Override
    protected int getItemType(T data) {
        // Every item gets the current commentType, whatever its content.
        return commentType;
    }

    public boolean isShowPraise() {
        return showPraise;
    }

    /**
     * Passes a null item because the key ignores it. Returns the holder the base class keeps under
     * the pop-comment type and that key, cast to its concrete class.
     */
    public NewsCommentPopHolder getCommentPopHolder() {
        return (NewsCommentPopHolder) getHolder(TYPE_POP_COMMENT, getItemKey(null));
    }

    public NewsMCommentPopHolder getMCommentPopHolder() {
        return (NewsMCommentPopHolder) getHolder(TYPE_M_POP_COMMENT, getItemKey(null));
    }

    public OnCommentActionListener getCommentListener() {
        return commentListener;
    }

    public OnMCommentActionListener getMCommentListener() {
        return mCommentListener;
    }

    public int getCommentType() {
        return commentType;
    }

    /**
     * Maps the int flag to a boolean: 1 shows praise, and any other value hides it.
     */
    public void setShowPraise(int showPraise) {
        this.showPraise = showPraise == 1;
    }

    public void setCommentListener(OnCommentActionListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setMCommentListener(OnMCommentActionListener mCommentListener) {
        this.mCommentListener = mCommentListener;
    }

    /**
     * Decides the holder for every row, so it must be called before items are bound; a later
     * change affects only rows bound after it.
     */
    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    /**
     * Callbacks for CommentBean rows, given the adapter position and the comment that was tapped.
     */
    public interface OnCommentActionListener {
        void onPraiseClick(int position, CommentBean comment);

        void onReplyClick(int position, CommentBean comment);

    }

    public interface OnMCommentActionListener {
        void onPraiseClick(int position, MNewsCommentResponse comment);

        void onReplyClick(int position, MNewsCommentResponse comment);

    }

}
