/*
 * Shows one top-level news comment with its paged replies, and lets the user praise, reply and
 * page through them. On start it reads a CommentActionBean from the intent, fills the header from
 * its CommentBean and asks CommentManager for the first page of replies. Results come back through
 * the listener callbacks, which fill CommentAdapter2 and advance pageNum. Praise changes arrive
 * from CommentManager or from a CommentPraiseEvent on the main thread, and are matched by comment
 * id to the header or to a reply row. On finish, the header comment with a two-reply preview is
 * returned as the activity result.
 */
package com.dravator.basic.news.detail;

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
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.LineItemDecoration;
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
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.analytics.AnalyticsManager;

import events.CommentPraiseEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Reached by path through ARouter. It implements the CommentManager listeners, the adapter's
 * item-click callback and the refresh listener, so every request result and user action lands in
 * this activity.
 */
@Route(path = "/news/NewsCommentDetailActivity")
public class NewsCommentDetailActivity extends BaseActivity implements CommentManager.NormalCommentListener, BaseClickAdapter.OnItemViewClickListener, CommentManager.PraiseListener, OnRefreshLoadMoreListener, CommentManager.AddCommentListener {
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
    @BindView(R.id.tv_comment_ip)
    TextView tvCommentIp;
    private int position;
    private PageInfoBean pageInfo;
    private CommentManager commentManager;
    private CommentAdapter2 adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Theme colour read once in initView2, used for the user name and for the praised state of the
     * praise counter.
     */
    private int themeColor;

    /**
     * Top-level comment shown in the header; its id is the replyId for paging and the
     * firstCommentId for new replies, and its list is rewritten into the preview on finish.
     */
    private CommentBean commentBean;
    /**
     * Holder received and returned under the "comment_article" extra; getIsComment() == 1 enables
     * replying, while 0 hides the reply bar and count.
     */
    private CommentActionBean commentActionBean;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_news_single_commet_detail;
    }

    @Override
    protected void initView2() {
        themeColor = AppThemeInstance.getInstance().getThemeColorInt();
        leftButton.setVisibility(View.VISIBLE);
        adapter = new CommentAdapter2(activity);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        adapter.setCommentType(13);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new LineItemDecoration(activity));
        mRecyclerView.setAdapter(wrapperAdapter);
        // Paging is driven by the enclosing SmartRefreshLayout, so the list's own pull-refresh and
        // load-more are switched off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        adapter.setItemViewClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The loading state stays visible until the first reply page or an error arrives.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        commentManager = new CommentManager(activity);
        // Without an intent there is no comment to show, so only the empty message is set and no
        // request is made.
        if (getIntent() == null) {
            mEmptyLayout.showError(10, getString(R.string.error_no_comment));
            return;
        }

        commentActionBean = getIntent().getParcelableExtra("comment_article");

        adapter.setShowPraise(commentActionBean.getIsComment());
        commentBean = commentActionBean.getCommentBean();
        position = commentActionBean.getPosition();
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
        // Tapping the empty or error layout restarts from page 1.
        mEmptyLayout.setOnLayoutClickListener(this::reloadFirstPage);
        commentManager.setNormalCommentListener(this);
        commentManager.setPraiseListener(this);
        commentManager.setAddCommentListener(this);
        rlComment.setVisibility(commentActionBean.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        int commentTotal = commentBean.getChildNum();
        // A count of 0 shows blank text rather than "0"; a count of 12 shows "12".
        String comment_total = commentTotal == 0 ? "" : commentTotal + "";
        iv_comment_action.setText(comment_total);
        iv_comment_action.setVisibility(commentActionBean.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        // initView must follow the assignment of commentBean above, since it reads every header
        // field from it.
        initView();
        loadChildComments();
    }


    private void initView() {
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, ivHead.getContext(), ivHead, commentBean.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tvUserName.setText(commentBean.getUsername());
        tvUserName.setTextColor(themeColor);
        tvCommentDate.setText(DateUtils.formatTime(commentBean.getCreateTime(), false));
        updatePraiseView(NumberFormatUtils.formatNumber(commentBean.getPraiseNum()));
        // The txt field wins when it is non-empty; content is the fallback.
        String sourceStr = TextUtils.isEmpty(commentBean.getTxt()) ? commentBean.getContent() : commentBean.getTxt();
        tvCommentContent.setText(sourceStr);
        // Posted so the text view has been laid out first; before layout getWidth() returns 0 and
        // the shrink width would be wrong.
        tvCommentContent.post(() -> initShrinkText(sourceStr));
        // An empty province hides the origin line entirely.
        if (TextUtils.isEmpty(commentBean.getProvince())) {
            tvCommentIp.setVisibility(View.GONE);
        } else {
            tvCommentIp.setVisibility(View.VISIBLE);
            tvCommentIp.setText(getString(R.string.from_format, commentBean.getProvince()));
        }
    }

    private void initShrinkText(String sourceStr) {
        tvCommentContent.setContentWidth(tvCommentContent.getWidth());
        tvCommentContent.setCloseText(sourceStr);
    }

    @OnClick({R.id.iv_comment_action, R.id.tv_comment_praise, R.id.left_btn, R.id.tv_comment})
    public void click(View view) {
        // Both the count badge and the reply bar reply to the top comment, and they do nothing
        // unless getIsComment() is exactly 1.
        if (R.id.iv_comment_action == view.getId() || R.id.tv_comment == view.getId()) {
            if (commentActionBean.getIsComment() != 1)
                return;
            showReplyDialog(commentBean.getUsername(), commentBean.getId());

        } else if (R.id.tv_comment_praise == view.getId()) {
            // An isPraise of 0 sends a praise request; any other value cancels the existing
            // praise.
            doPraise(commentBean.getIsPraise() == 0, commentBean.getId());
        } else if (R.id.left_btn == view.getId()) {
            finish();
        }
    }

    /**
     * Resetting pageNum makes the response replace the list instead of appending to it.
     */
    private void reloadFirstPage(View view) {
        pageNum = 1;
        loadChildComments();
    }

    private void showReplyDialog(String commentFormNickName, String commentTo) {
        ReplyDialog replyDialog = new ReplyDialog(context, commentFormNickName);
        // commentTo is captured so the submitted text is attached to the comment that opened the
        // dialog, whether that is the top comment or a reply row.
        replyDialog.setReplyListener((dialog, text) -> onReplySubmit(commentTo, dialog, text));
        replyDialog.show();
    }

    private void onReplySubmit(String replyId, View v, String content) {
        submitComment(replyId, content);
    }

    /**
     * Checks run in order: logged in, then phone bound, then non-empty text. A failed check opens
     * login, opens phone binding or shows a toast, and nothing is sent.
     */
    private void submitComment(String replyId, String content) {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getString(R.string.comment_empty_prompt));
                } else {
                    // contentId is the article, firstCommentId the top comment of this thread and
                    // replyId the comment being answered; the outcome comes back through
                    // addCommentSuccess or addCommentFailure.
                    AddCommentParams params = new AddCommentParams();
                    params.setContentId(commentActionBean.getId());
                    params.setFirstCommentId(commentBean.getId());
                    params.setTxt(content);
                    params.setReplyId(replyId);
                    commentManager.addNormalComment(params);
                    // Page statistics are reported only when a page info extra was supplied; the
                    // analytics event is tracked as soon as the request is sent.
                    if (pageInfo != null) {
                        StatisticsUtils.reportComment(pageInfo);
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

    /**
     * Clears the praised state for the matching comment: the header if the id is the top
     * comment's, otherwise every matching reply row. getAdapterPosition(false, i) maps the reply
     * index to the wrapper adapter's position, and payload 1 requests a partial redraw.
     */
    @Override
    public void delPraiseSuccess(int praiseNum, int type, String commentId) {
        if (TextUtils.equals(commentId, commentBean.getId())) {
            commentBean.setIsPraise(0);
            commentBean.setPraiseNum(praiseNum);
            updatePraiseView(NumberFormatUtils.formatNumber(praiseNum));
        } else {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                CommentBean reply = (CommentBean) adapter.getItems().get(i);
                if (TextUtils.equals(reply.getId(), commentId)) {
                    reply.setIsPraise(0);
                    reply.setPraiseNum(praiseNum);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), 1);
                }
            }
        }
    }

    /**
     * Mirror of delPraiseSuccess that marks the matching comment praised with the server's count.
     */
    @Override
    public void praiseSuccess(int praiseNum, int type, String commentId) {
        if (TextUtils.equals(commentId, commentBean.getId())) {
            commentBean.setIsPraise(1);
            commentBean.setPraiseNum(praiseNum);
            commentBean.setIsPraise(1);
            updatePraiseView(NumberFormatUtils.formatNumber(praiseNum));
        } else {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                CommentBean reply = (CommentBean) adapter.getItems().get(i);
                if (TextUtils.equals(reply.getId(), commentId)) {
                    reply.setIsPraise(1);
                    reply.setPraiseNum(praiseNum);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), 1);
                }
            }
        }
    }

    /**
     * Reads commentBean.getIsPraise() for the icon and colour, so callers must update the flag
     * before calling. A value of 0 gives the plain icon; any other value gives the theme-coloured
     * selected one.
     */
    private void updatePraiseView(String num) {
        tvPraiseNum.setText(num);
        Drawable drawable;
        if (commentBean.getIsPraise() == 0) {
            tvPraiseNum.setTextColor(ContextCompat.getColor(activity, R.color.black_comment));
            drawable = ContextCompat.getDrawable(activity, R.drawable.ic_news_praise_xs);
        } else {
            tvPraiseNum.setTextColor(themeColor);
            drawable = ContextCompat.getDrawable(activity, R.drawable.ic_news_praise_selected_xs);
        }
        tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Praise changes made elsewhere arrive here on the main thread and reuse the same id matching,
     * with the type argument passed as 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(CommentPraiseEvent commentPraiseEvent) {
        boolean isPraise = commentPraiseEvent.isPraise();
        if (isPraise) {
            praiseSuccess(commentPraiseEvent.getPraiseNum(), 0, commentPraiseEvent.getCommentId());
        } else {
            delPraiseSuccess(commentPraiseEvent.getPraiseNum(), 0, commentPraiseEvent.getCommentId());
        }
    }


    @Override
    public void itemViewClick(BaseClickAdapter adapter, View view, int position) {
        CommentBean commentBean = (CommentBean) this.adapter.getItems().get(position);
        if (R.id.tv_comment_praise == view.getId()) {
            doPraise(commentBean.getIsPraise() == 0, commentBean.getId());
        } else if (R.id.iv_comment_action == view.getId()) {
            if (commentActionBean.getIsComment() != 1)
                return;
            showReplyDialog(commentBean.getUsername(), commentBean.getId());
        }
    }

    public void doPraise(boolean isPraise, String commentId) {
        NormalCommentPraiseParams params = new NormalCommentPraiseParams();
        params.setCommentId(commentId);
        commentManager.setNormalPraise(isPraise, params);
    }

    /**
     * Pull-to-refresh restarts from page 1, so the first response replaces the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadChildComments();
    }

    /**
     * Uses the pageNum already advanced by the previous response.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadChildComments();
    }

    @Override
    public void handleNormalComments(CommentListResult data) {

    }

    /**
     * The server total updates childNum and the title; page 1 replaces the list and later pages
     * append. Load-more stays enabled while pageNum < pages: page 2 of 3 enables it, and page 3 of
     * 3 disables it. pageNum is then advanced so the next onLoadMore asks for the following page,
     * while a null result leaves paging untouched.
     */
    @Override
    public void handleNormalChildComments(CommentListResult data) {
        if (data != null) {
            int total = data.getTotal();
            commentBean.setChildNum(total);
            tvTitle.setText(String.format("%d%s", total, getString(R.string.string_reply_count)));
            adapter.updateItems(pageNum == 1, data.getList());
            mRefreshLayout.setEnableLoadMore(pageNum < data.getPages());
            if (pageNum == 1) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
            pageNum++;
        }
        // Runs for null data too, showing the empty message when nothing has been loaded.
        if (adapter.getItemCount() > 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.showError(10, getString(R.string.error_no_comment));
        }
    }

    @Override
    public void handleErrorMsg(int errorCode, String message) {
        // Both finish calls are made because the failed request may have been either a refresh or
        // a load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils.show(message);
    }

    @Override
    public void handleRequestError(String errorMsg, int code) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils.show(errorMsg);
        // The network error view replaces the list only when no replies are loaded yet; otherwise
        // the loaded replies stay visible.
        if (adapter.getItems().isEmpty()) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void addCommentSuccess(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Increments commentTotal on the holder so the caller receives it in the result. If commentTo
     * matches a loaded reply, that reply's username becomes the new comment's reply name; a reply
     * to the top comment matches no row. The new reply is inserted at the top of the list.
     */
    @Override
    public void addCommentSuccess(String msg, CommentBean result, String commentTo) {
        int commentTotal = commentActionBean.getCommentTotal() + 1;
        commentActionBean.setCommentTotal(commentTotal);
        ToastUtils.show(msg);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CommentBean bean = (CommentBean) adapter.getItems().get(i);
            if (TextUtils.equals(commentTo, bean.getId())) {
                result.setReplyUsername(bean.getUsername());
            }
        }
        adapter.addItemAt(0, result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addCommentFailure(int errCode, String errMsg) {
        ToastUtils.show(errMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commentManager != null)
            commentManager.destroy();
    }

    /**
     * Requests page pageNum of replies under the top comment of this article; the answer arrives
     * in handleNormalChildComments or in an error callback.
     */
    private void loadChildComments() {
        GetChildCommentListParams params = new GetChildCommentListParams();
        params.setId(commentActionBean.getId());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setReplyId(commentBean.getId());
        commentManager.requestNormalChildComments(params);
    }

    /**
     * The result must be set before super.finish(), otherwise the caller would not receive it.
     */
    @Override
    public void finish() {
        returnResult();
        super.finish();
    }

    /**
     * Does nothing when no holder was read from the intent. Otherwise it takes at most the first
     * two loaded replies and copies hasExpand from matching entries of the current preview list.
     * It then stores them as the top comment's new list and returns the holder under
     * "comment_article" with result code 10002.
     */
    private void returnResult() {
        if (commentActionBean != null) {
            // Only the first two replies are passed back as a preview, keeping their expand state
            List<CommentBean> cloneList = new ArrayList<>();
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (i < 2) {
                    CommentBean bean = (CommentBean) adapter.getItems().get(i);
                    for (int j = 0; j < commentBean.getList().size(); j++) {
                        CommentBean previewReply = commentBean.getList().get(j);
                        if (TextUtils.equals(bean.getId(), previewReply.getId())) {
                            bean.setHasExpand(previewReply.isHasExpand());
                        }
                    }
                    cloneList.add(bean);
                }
            }
            commentBean.setList(cloneList);
            commentActionBean.setCommentBean(commentBean);
            Intent result = new Intent();
            result.putExtra("comment_article", commentActionBean);
            setResult(10002, result);
        }
    }
}
