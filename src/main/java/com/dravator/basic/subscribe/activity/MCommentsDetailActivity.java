/*
 * Shows one top-level comment with its paged replies, lets the user praise the comment or a reply
 * and post new replies, and hands the updated comment back to the caller when closing. initView2
 * reads a CommentActionBean and page info from the launching intent, fills the header from the
 * bean's MNewsCommentResponse and asks CommentManager for the first page of replies.
 * CommentManager answers through the listener methods here, which update the adapter, the reply
 * count in the title and the empty layout. pageNum is shared by refresh, retry and load-more: it
 * is reset to 1 before a fresh load and advanced after each page arrives.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.DividerItemDecoration2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.comment.CommentManager;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.core.widget.ReplyDialog;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.analytics.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Receives comment, praise and add-comment callbacks from the one CommentManager it creates, and
 * row clicks from the reply adapter.
 */
@Route(path = "/subscribe/MCommentsDetailActivity")
public class MCommentsDetailActivity extends BaseActivity implements BaseClickAdapter.OnItemViewClickListener,
        OnRefreshLoadMoreListener, CommentManager.MCommentListener, CommentManager.PraiseListener, CommentManager.MAddCommentListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_comment_content)
    ShrinkTextView tvCommentContent;
    @BindView(R.id.tv_comment_praise)
    TextView tvPraiseNum;
    @BindView(R.id.rlv_child)
    LRecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.left_btn)
    ImageButton leftButton;
    @BindView(R.id.tv_comment_date)
    TextView tvCommentDate;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.iv_comment_action)
    TextView iv_comment_action;
    /**
     * Header comment, taken from commentAction; its praise state, child count and reply list are
     * what sendResultBack returns to the caller.
     */
    private MNewsCommentResponse commentResponse;
    /**
     * Reply total as last reported by the server, raised by one for each reply posted from this
     * screen.
     */
    private int replyCount;
    private int themeColor;
    /**
     * Parcel read from and returned under the extra key comment_article; its isComment flag
     * decides whether the reply controls are shown and whether replies can be sent.
     */
    private CommentActionBean commentAction;
    /**
     * Optional; used only for statistics when a reply is sent, and skipped when null.
     */
    private PageInfoBean pageInfo;
    private CommentManager commentPresenter;
    private CommentAdapter2 adapter;
    /**
     * Wraps adapter, so a position in adapter must be mapped through getAdapterPosition before
     * notifying the wrapper.
     */
    private LRecyclerViewAdapter wrapperAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_news_single_commet_detail;
    }

    /**
     * LRecyclerView's own refresh and load-more are turned off so that SmartRefreshLayout alone
     * drives paging. The listeners are attached before loadChildComments so the first page's
     * callback reaches this activity.
     */
    @Override
    protected void initView2() {
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        leftButton.setVisibility(View.VISIBLE);
        adapter = new CommentAdapter2(activity);
        adapter.setCommentType(23);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(activity));
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        adapter.setItemViewClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        commentPresenter = new CommentManager(activity);
        // With no intent there is nothing to show: the empty layout shows the no-comment message
        // and no request is sent.
        if (getIntent() == null) {
            mEmptyLayout.showError(10, getString(R.string.error_no_comment));
            return;
        }
        commentAction = getIntent().getParcelableExtra("comment_article");
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
        commentResponse = commentAction.getMNewsCommentResponse();
        mEmptyLayout.setOnLayoutClickListener(this::onEmptyRetry);
        commentPresenter.setMCommentListener(this);
        commentPresenter.setPraiseListener(this);
        commentPresenter.setMAddCommentListener(this);
        // An isComment of 0 hides the reply bar and the reply-count button; the same flag is
        // handed to the adapter for its praise display.
        rlComment.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        iv_comment_action.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        adapter.setShowPraise(commentAction.getIsComment());
        initView();
        loadChildComments();
    }

    /**
     * Requests the next page; handleMChildComments has already advanced pageNum after the previous
     * page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadChildComments();
    }

    /**
     * Restarts from page 1, so handleMChildComments replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageNum = 1;
        loadChildComments();
    }

    /**
     * Only replies are posted from this screen, so this callback has no work.
     */
    @Override
    public void addMCommentSuccess(String msg, MNewsCommentResponse commentResponse) {

    }

    /**
     * Puts the new reply at the top of the list, takes its be-commented name from the reply it
     * answers when that reply is loaded, and raises both the article's comment total and the local
     * reply count by one. For example, with replyCount 5 the title and the reply button both show
     * 6, and the header comment's child count becomes 6.
     */
    @Override
    public void addMChildCommentSuccess(String msg, String contentId, MNewsCommentResponse commentResponse) {
        int comment_count = commentAction.getCommentTotal();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MNewsCommentResponse response = (MNewsCommentResponse) adapter.getItems().get(i);
            if (TextUtils.equals(contentId, response.getId())) {
                commentResponse.setBeCommentName(response.getUserName());
            }
        }
        commentAction.setCommentTotal(++comment_count);
        ToastUtils.show(msg);
        adapter.addItemAt(0, commentResponse);
        showReplyCount(++replyCount);
        // The parameter shadows the field, so this. is needed to update the header comment rather
        // than the new reply.
        this.commentResponse.setChildNum(replyCount);
        iv_comment_action.setText(String.valueOf(replyCount));
        // The list now holds at least one item, so the empty layout is hidden.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void addMCommentFailure(int code, String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Only child comments are requested here, so top-level lists need no handling.
     */
    @Override
    public void handleMComments(MNewsCommentListResponse response) {

    }

    /**
     * Page 1 replaces the list and later pages append to it. Load-more stays on while pageNum is
     * below the page count: with 3 pages, once page 3 arrives 3 < 3 is false and load-more turns
     * off.
     */
    @Override
    public void handleMChildComments(MNewsCommentListResponse response, String contentId) {
        replyCount = response.getTotal();
        showReplyCount(replyCount);
        adapter.updateItems(pageNum == 1, response.getList());
        mRefreshLayout.setEnableLoadMore(pageNum < response.getPages());
        commentResponse.setChildNum(response.getTotal());
        if (pageNum == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Advanced only after the page-1 checks above, so the next onLoadMore asks for the
        // following page.
        pageNum++;
        if (adapter.getItemCount() > 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.showError(10, getString(R.string.error_no_comment));
        }
    }

    @Override
    public void addMCommentSuccess(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Both indicators are stopped because the failed request may have been either a refresh or a
     * load-more.
     */
    @Override
    public void handleErrorMsg(int code, String msg) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils.show(msg);
    }

    /**
     * Row clicks: praise toggles that reply's praise; the reply button, only when isComment is 1,
     * opens a reply to that row's author, with the header comment as the first comment id.
     */
    @Override
    public void itemViewClick(BaseClickAdapter baseAdapter, View view, int position) {
        // This local variable shadows the header comment field.
        MNewsCommentResponse commentResponse = (MNewsCommentResponse) adapter.getItems().get(position);
        if (R.id.tv_comment_praise == view.getId()) {
            doPraise(commentResponse.getIsPraise() == 0, commentResponse.getId(), commentResponse.getLevel());
        } else if (R.id.iv_comment_action == view.getId() && commentAction.getIsComment() == 1) {
            String name = commentResponse.getUserName();
            String contentId = commentResponse.getId();
            showReplyDialog(name, contentId, this.commentResponse.getId());
        }
    }

    /**
     * Replies that are already loaded stay visible; the network error layout appears only when the
     * list is empty.
     */
    @Override
    public void handleRequestError(String message, int code) {
        ToastUtils.show(message);
        if (adapter.getItems().isEmpty()) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * The praised id is matched against the header comment first, then against each reply. A
     * matching reply is changed in place, and its row is refreshed with a payload at the wrapper
     * position. The first argument is stored as the new praise count.
     */
    @Override
    public void praiseSuccess(int praiseId, int contentId, String id) {
        if (TextUtils.equals(id, commentResponse.getId())) {
            //展示资讯评论的点赞数
            commentResponse.setIsPraise(1);
            commentResponse.setPraiseNum(praiseId);
            setPraiseView(NumberFormatUtils.formatNumber(praiseId));
        } else {
            //展示回复列表的点赞数
            for (int i = 0; i < adapter.getItems().size(); i++) {
                MNewsCommentResponse response = (MNewsCommentResponse) adapter.getItems().get(i);
                if (TextUtils.equals(response.getId(), id)) {
                    response.setIsPraise(1);
                    response.setPraiseNum(praiseId);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), 2);
                }
            }
        }
    }

    /**
     * Same as praiseSuccess, except that it clears the praise flag; the first argument is again
     * stored as the praise count.
     */
    @Override
    public void delPraiseSuccess(int praiseId, int praiseNum, String id) {
        if (TextUtils.equals(id, commentResponse.getId())) {
            //展示资讯评论的点赞数
            commentResponse.setIsPraise(0);
            commentResponse.setPraiseNum(praiseId);
            setPraiseView(NumberFormatUtils.formatNumber(praiseId));
        } else {
            //展示回复列表的点赞数
            for (int i = 0; i < adapter.getItems().size(); i++) {
                MNewsCommentResponse response = (MNewsCommentResponse) adapter.getItems().get(i);
                if (TextUtils.equals(response.getId(), id)) {
                    response.setIsPraise(0);
                    response.setPraiseNum(praiseId);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), 2);
                }
            }
        }
    }

    /**
     * Both the reply-count button and the comment bar reply to the header comment itself, passing
     * its id as both the reply id and the first comment id. Praise toggles the header's praise,
     * and back goes through finish so the result is sent.
     */
    @OnClick({R.id.iv_comment_action, R.id.tv_comment_praise, R.id.left_btn, R.id.tv_comment})
    public void click(View view) {
        if (R.id.iv_comment_action == view.getId() || R.id.tv_comment == view.getId()) {
            if (commentAction.getIsComment() == 1) {
                String name = commentResponse.getUserName();
                String contentId = commentResponse.getId();
                showReplyDialog(name, contentId, contentId);
            }
        } else if (R.id.tv_comment_praise == view.getId()) {
            doPraise(commentResponse.getIsPraise() == 0, commentResponse.getId(), commentResponse.getLevel());
        } else if (R.id.left_btn == view.getId()) {
            finish();
        }
    }

    /**
     * isAddPraise true adds a praise and false removes it; the outcome comes back through the
     * praise listener callbacks.
     */
    public void doPraise(boolean isAddPraise, String contentId, int level) {
        MCommentPraiseParams params = new MCommentPraiseParams();
        params.setId(contentId);
        params.setLevel(level);
        commentPresenter.setMCommentPraise(isAddPraise, params);
    }

    private void initView() {
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, ivHead.getContext(), ivHead, commentResponse.getUserPortrait(),
                R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tvUserName.setText(commentResponse.getUserName());
        tvUserName.setTextColor(themeColor);
        tvCommentDate.setText(DateUtils.formatTime(commentResponse.getCreateTime(), false));
        setPraiseView(NumberFormatUtils.formatNumber(commentResponse.getPraiseNum()));
        iv_comment_action.setText(String.valueOf(commentResponse.getChildNum()));
        tvCommentContent.setText(commentResponse.getContent());
        // Posted so that the width is read after layout; before layout getWidth returns 0.
        tvCommentContent.post(this::updateContentShrink);
    }

    /**
     * Reads the praise state from the header comment, so callers must set isPraise first. An
     * unpraised comment gets the black color and the plain icon; a praised one gets the theme
     * color and the selected icon.
     */
    private void setPraiseView(String praiseNum) {
        tvPraiseNum.setText(praiseNum);
        Drawable drawable;
        if (commentResponse.getIsPraise() == 0) {
            tvPraiseNum.setTextColor(ContextCompat.getColor(activity, R.color.black_comment));
            drawable = ContextCompat.getDrawable(activity, R.drawable.ic_news_praise_xs);
        } else {
            tvPraiseNum.setTextColor(themeColor);
            drawable = ContextCompat.getDrawable(activity, R.drawable.ic_news_praise_selected_xs);
        }
        tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Tapping the empty layout retries from page 1.
     */
    private void onEmptyRetry(View view) {
        pageNum = 1;
        loadChildComments();
    }

    private void updateContentShrink() {
        tvCommentContent.setContentWidth(tvCommentContent.getWidth());
        tvCommentContent.setCloseText(commentResponse.getContent());
    }

    /**
     * Requests one page of replies to the header comment, using the current pageNum and pageSize.
     */
    private void loadChildComments() {
        MQueryChildCommentsParams params = new MQueryChildCommentsParams();
        params.setPageSize(pageSize);
        params.setPageNum(pageNum);
        params.setId(commentResponse.getId());
        commentPresenter.requestMChildComments(params);
    }

    /**
     * For example, 6 becomes "6" followed by the reply-count string.
     */
    private void showReplyCount(int replyTotalCount) {
        tvTitle.setText(String.format("%d%s", replyTotalCount, getString(R.string.string_reply_count)));
    }

    /**
     * The result is set before super.finish, so the caller gets it every time the screen closes
     * through finish.
     */
    @Override
    public void finish() {
        sendResultBack();
        super.finish();
    }

    /**
     * Keeps only the first two replies in adapter order and returns them with the updated comment
     * under comment_article, with result code 10002. With five loaded replies, only items 0 and 1
     * are kept. Nothing is set when commentAction is null, as happens when there was no intent.
     */
    private void sendResultBack() {
        if (commentAction != null) {
            List<MNewsCommentResponse> commentResponseList = new ArrayList<>();
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (i < 2) {
//进行数据筛选，保证只有2条回复数据
                    MNewsCommentResponse responseAdapter = (MNewsCommentResponse) adapter.getItems().get(i);
                    // The expanded state lives on the objects in the comment's original list, so
                    // it is copied onto the adapter's object before that list is replaced.
                    for (int j = 0; j < commentResponse.getList().size(); j++) {
                        MNewsCommentResponse response = (MNewsCommentResponse) commentResponse.getList().get(j);
                        if (TextUtils.equals(responseAdapter.getId(), response.getId())) {
                            responseAdapter.setHasExpand(response.isHasExpand());
                        }
                    }
                    commentResponseList.add(responseAdapter);
                }
            }
            commentResponse.setList(commentResponseList);
            commentAction.setMNewsCommentResponse(commentResponse);
            Intent intent = new Intent();
            intent.putExtra("comment_article", commentAction);
            setResult(10002, intent);
        }
    }

    /**
     * replyId is the comment being answered; firstCommentId is the top-level comment the reply is
     * filed under.
     */
    private void showReplyDialog(final String toName, final String replyId, final String firstCommentId) {
        ReplyDialog replyDialog = new ReplyDialog(context, toName);
        replyDialog.setReplyListener((view, outputStr) -> replyToComment(replyId, firstCommentId, view, outputStr));
        replyDialog.show();
    }

    private void replyToComment(String replyId, String firstCommentId, View view, String content) {
        sendChildComment(replyId, content, firstCommentId);
    }

    /**
     * Checks in this order: a user who is not logged in is sent to login, a user without a bound
     * phone is sent to the bind-phone route, and empty text shows a prompt. Only then is the reply
     * posted, with the article id as the content id; statistics and analytics are recorded when
     * the reply is sent, not when it succeeds.
     */
    private void sendChildComment(String contentId, String content, String firstCommentId) {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getString(R.string.comment_empty_prompt));
                } else {
                    MAddChildCommentParams params = new MAddChildCommentParams();
                    params.setContent(content);
                    params.setContentId(commentAction.getId());
                    params.setReplyId(contentId);
                    params.setFirstCommentId(firstCommentId);
                    commentPresenter.addMChildComment(params);
                    if (pageInfo != null) {
                        StatisticsUtils.onComment(pageInfo);
                    }
                    AnalyticsManager.getInstance().trackComment();
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NewsRouter.openLogin(activity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created early in initView2, so this null check only matters if
        // initView2 never ran.
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
    }
}
