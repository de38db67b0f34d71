/*
 * Builds the bottom action row of a content screen from layout_bottom_container: a comment entry,
 * a comment count, a praise count, a collect icon and a share icon. Callers push state in through
 * the setters, such as counts, praise and collect state, comment visibility and the dark theme,
 * and register one BottomClickListener. onClick routes each tap by view id to that listener,
 * except a tap on the comment entry, which opens a reply dialog itself. Tapping praise or collect
 * never changes their state here; the bar only reports the current state, so the caller must feed
 * the new state back through setPraiseInfo or setIsCollect.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;

public class BottomBar extends LinearLayout implements View.OnClickListener {

    /**
     * Values for the commentState argument; setCommentVisibility tests only for COMMENT_ENABLED,
     * so any other number hides the entry just like COMMENT_DISABLED.
     */
    public static final int COMMENT_DISABLED = 0;
    public static final int COMMENT_ENABLED = 1;
    private View rootView;
    private Context context;

    private ImageView shareView;
    private ImageView collectView;

    private TextView commentView;
    private TextView commentNumView;
    private TextView praiseNumView;

    private Drawable praiseSelectedDrawable;
    private Drawable praiseDrawable;

    /**
     * Last values given to setIsCollect and setPraiseInfo; onClick hands them to the listener
     * unchanged, so they describe the state before the tap.
     */
    private int collectState;
    private int praiseState;
    private int commentState;
    /**
     * Read once from AppThemeInstance at construction and used directly as a colour for the praise
     * tint and text, so an existing bar keeps the colour it was built with.
     */
    private int themeColor;

    /**
     * Chooses what a tap on the comment count does: true jumps to the comment list, false reports
     * a plain icon tap. Only setCommentInfo sets it.
     */
    private boolean commentListShown;
    private boolean commentNeedLogin; // 系统默认不需要登录，配置为需要登录
    private BottomClickListener clickListener;
    private LinearLayout bottomLayout;
    private String replyName;

    public BottomBar(Context context) {
        super(context);
        initView(context);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this LinearLayout and registers this as click listener on all five
     * controls, which is why onClick can dispatch by id alone. Only the selected praise icon is
     * tinted here; the plain icon keeps its own colours until applyDarkTheme.
     */
    private void initView(Context context) {
        this.context = context;
        rootView = inflate(context, R.layout.layout_bottom_container, this);
        commentView = rootView.findViewById(R.id.tv_bottom_comment);
        commentView.setOnClickListener(this);
        commentNumView = rootView.findViewById(R.id.tv_bottom_comment_num);
        commentNumView.setOnClickListener(this);
        praiseNumView = rootView.findViewById(R.id.tv_bottom_praise_num);
        praiseNumView.setOnClickListener(this);
        collectView = rootView.findViewById(R.id.iv_bottom_collection);
        collectView.setOnClickListener(this);
        shareView = rootView.findViewById(R.id.iv_bottom_share);
        shareView.setOnClickListener(this);
        bottomLayout = rootView.findViewById(R.id.ll_bottom);
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        praiseSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_news_praise_selected_s);
        praiseDrawable = ContextCompat.getDrawable(context, R.drawable.ic_news_praise_s);
        praiseSelectedDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
    }

    public void setCollectVisible(boolean collectVisible) {
        collectView.setVisibility(collectVisible ? VISIBLE : GONE);
    }

    public int getCommentState() {
        return commentState;
    }

    public void setShareVisible(boolean shareVisible) {
        shareView.setVisibility(shareVisible ? VISIBLE : GONE);
    }

    /**
     * Records the state for getCommentState and refreshes the count, but leaves the comment
     * entry's visibility as it is; setCommentInfo is the call that also shows or hides it.
     */
    public void setCommentStateAndNum(int commentState, int commentNum) {
        this.commentState = commentState;
        setCommentNum(commentNum);
    }

    /**
     * An entry that is not enabled becomes INVISIBLE and unclickable, so it keeps its space in the
     * row. An allowCopyState of 1 removes the count with GONE; any other value shows it.
     */
    private void setCommentVisibility(int allowCopyState, int commentState) {
        if (commentState == COMMENT_ENABLED) {
            commentView.setVisibility(VISIBLE);
            commentView.setClickable(true);
        } else {
            commentView.setVisibility(INVISIBLE);
            commentView.setClickable(false);
        }
        if (allowCopyState == 1) {
            commentNumView.setVisibility(GONE);
        } else {
            commentNumView.setVisibility(VISIBLE);
        }
    }

    /**
     * Swaps backgrounds, colours and icons to dark variants. The new praise drawables only go into
     * the fields, so the praise view changes its look on the next setPraiseInfo; call this before
     * setPraiseInfo. The unselected praise colour is copied from commentNumView, which this method
     * sets to white.
     */
    public void applyDarkTheme() {
        bottomLayout.setBackgroundResource(R.color.black);
        commentView.setBackgroundResource(R.drawable.shape_comment_edit_dark_bg);
        commentView.setTextColor(ContextCompat.getColor(context, R.color.color_33ffffff));
        Drawable commentEditIcon = ContextCompat.getDrawable(context, R.drawable.icon_input_edit);
        commentView.setCompoundDrawablesWithIntrinsicBounds(commentEditIcon, null, null, null);
        praiseSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.icon_parise_dark_selected);
        praiseSelectedDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
        praiseDrawable = ContextCompat.getDrawable(context, R.drawable.icon_parise_dark);
        praiseDrawable.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_ATOP);
        Drawable commentCountIcon = ContextCompat.getDrawable(context, R.drawable.icon_comment_dark);
        commentNumView.setCompoundDrawablesWithIntrinsicBounds(commentCountIcon, null, null, null);
        commentNumView.setTextColor(ContextCompat.getColor(context, R.color.white));
        collectView.setImageResource(R.drawable.selector_collect_dark);
        shareView.setImageResource(R.drawable.icon_share_dark);
    }

    /**
     * A showPraise of 0 hides the praise view and skips the state update entirely; any other value
     * shows it. A count of zero or less shows no text. For example, hasGood 0 gives an empty label
     * with only the icon.
     */
    public void setPraiseInfo(int hasGood, int praiseState, int showPraise) {
        if (showPraise == 0) {
            praiseNumView.setVisibility(GONE);
        } else {
            praiseNumView.setVisibility(VISIBLE);
            if (hasGood > 0) {
                praiseNumView.setText(NumberFormatUtils.formatCount(hasGood));
            } else {
                praiseNumView.setText("");
            }
            setPraiseState(praiseState);
        }
    }

    /**
     * State 1 draws praise in the theme colour with the selected icon; any other value copies the
     * comment count's text colours, so both counters match.
     */
    private void setPraiseState(int state) {
        this.praiseState = state;
        if (praiseState == 1) {
            praiseNumView.setTextColor(themeColor);
            praiseNumView.setCompoundDrawablesWithIntrinsicBounds(praiseSelectedDrawable, null, null, null);
        } else {
            praiseNumView.setTextColor(commentNumView.getTextColors());
            praiseNumView.setCompoundDrawablesWithIntrinsicBounds(praiseDrawable, null, null, null);
        }
    }

    public void setCommentInfo(int count, boolean commentListShown, int allowCopyState, int commentState) {
        this.commentListShown = commentListShown;
        setCommentNum(count);
        setCommentVisibility(allowCopyState, commentState);
    }

    public void setCommentNeedLogin(boolean needLogin) {
        commentNeedLogin = needLogin;
    }

    public void hideCommentViews() {
        commentNumView.setVisibility(INVISIBLE);
        commentView.setVisibility(INVISIBLE);
        commentView.setClickable(false);
    }

    /**
     * When login is required and no user is logged in, the login page opens and no dialog is
     * shown. A null or empty replyName is passed on as "", and the text the user sends comes back
     * through notifyCommentAdded.
     */
    public void showCommentDialog() {
        if (commentNeedLogin && !UserInfoManager.getInstance().isLoggedIn()) {
            NewsRouter.openLogin(context);
            return;
        }
        ReplyDialog replyDialog = new ReplyDialog(context, TextUtils.isEmpty(replyName) ? "" : replyName);
        replyDialog.setReplyListener((view, commentStr) -> {
            notifyCommentAdded(view, commentStr);
        });
        replyDialog.show();
    }

    /**
     * The view argument is not used; only the text reaches the listener, and nothing is sent when
     * no listener is set.
     */
    private void notifyCommentAdded(View view, String commentStr) {
        if (clickListener != null) {
            clickListener.addCommentListener(commentStr);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_bottom_praise_num == id) {
            if (clickListener != null) {
                clickListener.praiseClickListener(praiseState);
            }
        } else if (R.id.tv_bottom_comment_num == id) {
            if (clickListener != null) {
                // commentListShown, taken from the last setCommentInfo call, picks between jumping
                // to the list and the plain icon callback.
                if (commentListShown) {
                    clickListener.skipToCommentList();
                } else {
                    clickListener.commentIconListener();
                }
            }
        } else if (R.id.iv_bottom_collection == id) {
            // Collect taps are dropped while ClickUtils.isFastClick() reports a repeated tap; the
            // other buttons are not throttled this way.
            if (clickListener != null && !ClickUtils.isFastClick()) {
                clickListener.collectClickListener(collectState);
            }
        } else if (R.id.tv_bottom_comment == id) {
            // The comment entry is handled here rather than by the listener, so it opens the
            // dialog even when no listener is set.
            showCommentDialog();
        } else if (R.id.iv_bottom_share == id) {
            if (clickListener != null) {
                clickListener.share();
            }
        }
    }

    /**
     * Zero or negative counts clear the text instead of showing 0; positive counts go through
     * NumberFormatUtils.formatCount.
     */
    public void setCommentNum(int commentNum) {
        if (commentNum > 0) {
            commentNumView.setText(NumberFormatUtils.formatCount(commentNum));
        } else {
            commentNumView.setText("");
        }
    }

    /**
     * Only the value 1 marks the icon as selected; the raw value is kept and passed to
     * collectClickListener on the next tap.
     */
    public void setIsCollect(int isCollect) {
        this.collectState = isCollect;
        collectView.setSelected(isCollect == 1);
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setBottomClickListener(BottomClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface BottomClickListener {
        /**
         * 点击评论图标
         */
        void commentIconListener();

        /**
         * 跳转评论列表
         */
        void skipToCommentList();

        /**
         * 新增评论监听
         *
         * @param comment 评论内容
         */
        void addCommentListener(String comment);

        /**
         * 收藏监听
         *
         * @param isCollect 点击收藏时收藏状态
         */
        void collectClickListener(int isCollect);

        /**
         * 点赞监听
         *
         * @param isPraise 点击点赞时点赞状态
         */
        void praiseClickListener(int isPraise);

        /**
         * 分享按钮点击监听
         */
        void share();
    }
}
