/*
 * Shows the paged list of top-level comments for one article passed in the intent, and lets the
 * user reply, open a comment's replies and toggle praise. initView2 reads a CommentActionBean and
 * an optional PageInfoBean from the intent, wires the CommentManager callbacks and loads page one.
 * The manager answers through handleNormalComments, handleRequestError and the praise and
 * add-comment callbacks, which patch the adapter's CommentBean items in place. pageNum is shared
 * between loading and those callbacks: onRefresh resets it and a non-empty result advances it. On
 * finish the updated commentAction is returned with result code 10002, the same code
 * onActivityResult accepts back.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.DividerItemDecoration2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.comment.CommentManager;
import com.dravator.basic.core.widget.ReplyDialog;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.utils.HToast;

import app.analytics.AnalyticsManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.CommentPraiseEvent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/news/NewsCommentsActivity")
public class NewsCommentsActivity extends BaseActivity
        implements OnRefreshLoadMoreListener, BaseClickAdapter.OnItemViewClickListener,
        CommentManager.NormalCommentListener, CommentManager.PraiseListener,
        CommentManager.AddCommentListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_comment_praise)
    TextView tvPraiseNum;
    @BindView(R.id.rlv_child)
    LRecyclerView mRecyclerView;
    @BindView(R.id.rl_comment_title)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.left_btn)
    ImageButton left_btn;


    /**
     * Inner list adapter holding CommentBean items; an index into its items differs from the
     * position in lRecyclerAdapter, which wraps it.
     */
    private CommentAdapter2 commentAdapter;

    /**
     * Article-level state from the intent (id, shield and comment flags, comment total); it is
     * changed here and handed back to the caller in finish. It stays null if the intent had no
     * "comment_article" extra.
     */
    private CommentActionBean commentAction;

    /**
     * Optional; when null, comments are still posted but no page statistics or post event are
     * recorded.
     */
    private PageInfoBean pageInfo;

    private LRecyclerViewAdapter lRecyclerAdapter;

    private CommentManager commentPresenter;


    @OnClick({R.id.tv_comment, R.id.left_btn})
    public void click(View v) {

        int i = v.getId();
        if (i == R.id.tv_comment) {
            // Empty name and ids open the dialog for a top-level comment, so the new comment
            // carries no first-comment id.
            showReplyDialog("", "", "");

        } else if (i == R.id.left_btn) {
            // Goes through the overridden finish, so the caller still receives the updated article
            // state.
            finish();

        }
    }



    @Override
    protected void initView2() {
        left_btn.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(activity));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        commentAdapter = new CommentAdapter2(activity);
        lRecyclerAdapter = new LRecyclerViewAdapter(commentAdapter);
        commentAdapter.setItemViewClickListener(this);
        commentAdapter.setCommentType(11);
        mRecyclerView.setAdapter(lRecyclerAdapter);
        // Paging is driven by the surrounding SmartRefreshLayout, so the list's own pull-refresh
        // and load-more are turned off.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        mRelativeLayout.setVisibility(View.GONE);
        commentPresenter = new CommentManager(activity);
        // Without the article extra the method stops here: no listeners, no retry handler and no
        // request are set up.
        if (getIntent() == null || getIntent().getParcelableExtra("comment_article") == null) {
            return;
        }
        commentAction = getIntent().getParcelableExtra("comment_article");
        commentAdapter.setShowPraise(commentAction.getIsComment());
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
        if (commentAction == null) {
            return;
        }
        tvTitle.setText(R.string.news_comment);
        commentPresenter.setNormalCommentListener(this);
        commentPresenter.setPraiseListener(this);
        commentPresenter.setAddCommentListener(this);
        mEmptyLayout.setOnLayoutClickListener(this::retryLoad);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The reply bar is shown only when the article's comment flag is exactly 1; the same flag
        // is handed to the adapter for its praise controls.
        rlComment.setVisibility(commentAction.getIsComment() == 1 ? View.VISIBLE : View.GONE);
        // Starts the first request; for a shielded article loadFirstComments shows the empty state
        // instead.
        loadFirstComments();
    }



    /**
     * 点击retry
     *
     * @param v v
     */
    private void retryLoad(View v) {
        // Shielded articles never request comments, so retry does nothing for them.
        if (commentAction.getIsShield() != 0) return;
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Retry always restarts from page one through onRefresh.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void handleNormalComments(CommentListResult response) {
        // pageNum still holds the page just requested, because it is advanced only below; page 1
        // means a refresh ended, any other page a load-more.
        if (pageNum == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Replaces the items for page 1 and appends them otherwise.
        commentAdapter.updateItems(pageNum == 1, response.getList());
        // Load-more stays on while the requested page is below the server's page count; with 3
        // pages, the results for pages 1 and 2 leave it on and the result for page 3 turns it off.
        mRefreshLayout.setEnableLoadMore(pageNum < response.getPages());
        // Checks the whole list, not this response, so an empty later page still advances pageNum
        // when earlier items exist.
        if (commentAdapter.getItems().size() > 0) {
            pageNum++;
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.showError(10, getString(R.string.error_no_comment));
        }
    }

    @Override
    public void handleNormalChildComments(CommentListResult response) {

    }

    @Override
    public void handleErrorMsg(int type, String msg) {
        // Both are closed because the failing request may have been either a refresh or a
        // load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        HToast.show(msg);
    }

    @Override
    public void handleRequestError(String msg, int errorType) {
        // With items already listed the error is only shown as a toast and the list stays visible;
        // with none, the empty layout switches to its network-error state, whose click runs
        // retryLoad.
        if (commentAdapter.getItems().size() > 0) {
            HToast.show(msg);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void praiseSuccess(int praiseNum, int type, String commentId) {
        // Matches by comment id over every item and updates each match; the index is translated to
        // the wrapper's position and payload 1 is passed for a partial rebind. Praise events from
        // other screens reuse this method.
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            CommentBean bean = (CommentBean) commentAdapter.getItems().get(i);
            if (TextUtils.equals(commentId, bean.getId())) {
                bean.setPraiseNum(praiseNum);
                bean.setIsPraise(1);
                lRecyclerAdapter.notifyItemChanged(lRecyclerAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    @Override
    public void delPraiseSuccess(int praiseNum, int type, String commentId) {
        // Mirror of praiseSuccess for a removed praise: same id match, the count from the caller,
        // the flag cleared to 0.
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            CommentBean bean = (CommentBean) commentAdapter.getItems().get(i);
            if (TextUtils.equals(commentId, bean.getId())) {
                bean.setPraiseNum(praiseNum);
                bean.setIsPraise(0);
                lRecyclerAdapter.notifyItemChanged(lRecyclerAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    @Override
    public void itemViewClick(BaseClickAdapter host, View view, int position) {
        // position indexes the inner adapter's items.
        CommentBean bean = (CommentBean) commentAdapter.getItems().get(position);
        if (R.id.iv_comment_action == view.getId()) {//回复
            // A reply to a top-level comment uses its id as both the reply target and the
            // first-comment id, so the result comes back as a child of this comment.
            showReplyDialog(bean.getUsername(), bean.getId(), bean.getId());
        } else if (R.id.rlv_child_comment == view.getId()) {
            // The clicked position and comment travel in commentAction to the detail screen, which
            // returns them through onActivityResult.
            commentAction.setPosition(position);
            commentAction.setCommentBean(bean);
            NewsRouter.openNewsCommentDetail(commentAction, activity, pageInfo);
        } else if (R.id.tv_comment_praise == view.getId()) {
            NormalCommentPraiseParams params = new NormalCommentPraiseParams();
            params.setCommentId(bean.getId());
            // Toggles the praise: an unpraised comment (flag 0) is praised, and any other flag
            // removes the praise.
            commentPresenter.setNormalPraise(bean.getIsPraise() == 0, params);
        }
    }

    @Override
    public void addCommentSuccess(String response) {
        HToast.show(response);
    }

    @Override
    public void addCommentSuccess(String response, CommentBean comment, String replyId) {
        HToast.show(response);
        // The toast is shown even for shielded articles, but their list and count are left
        // unchanged.
        if (commentAction.getIsShield() != 0) return;
        // The local total grows by one per successful post and is returned to the caller in
        // finish.
        int commentTotal = commentAction.getCommentTotal();
        commentTotal++;
        commentAction.setCommentTotal(commentTotal);
        // No first-comment id means a top-level comment: it goes to the head of the list, and the
        // empty layout is hidden in case the list was empty.
        if (TextUtils.isEmpty(comment.getFirstCommentId())) {
            commentAdapter.addItemAt(0, comment);
            commentAdapter.notifyDataSetChanged();
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            for (int i = 0; i < commentAdapter.getItems().size(); i++) {
                CommentBean c = (CommentBean) commentAdapter.getItems().get(i);
                if (TextUtils.equals(comment.getFirstCommentId(), c.getId())) {
                    List<CommentBean> temp = c.getList();
                    int childNum = c.getChildNum();
                    // The parent keeps a short preview of its children; once it counts two or
                    // more, the second preview entry is dropped before the new one is put first.
                    // For example, childNum 2 with preview [A, B] becomes [new, A] with childNum
                    // 3. This needs the preview list to hold at least two entries whenever
                    // childNum is 2 or more.
                    if (childNum >= 2) {
                        temp.remove(1);
                    }
                    childNum += 1;
                    temp.add(0, comment);
                    c.setChildNum(childNum);
                    c.setList(temp);
                    commentAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void addCommentFailure(int type, String msg) {
        HToast.show(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_news_single_commet_detail;
    }

    private void addComment(String replayCommentId, String comment, String firstCommentId) {
        // Checks run in order: not logged in opens login, no bound phone opens phone binding,
        // empty text shows a prompt, and each one stops before any request.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            NewsRouter.openLogin(activity);
            return;
        }
        if (!UserInfoManager.getInstance().isPhoneBound()) {
            ARouter.getInstance().build("/me/bindPhone").navigation();
            return;
        }
        if (TextUtils.isEmpty(comment)) {
            HToast.show(getString(R.string.comment_empty_prompt));
            return;
        }
        AddCommentParams params = new AddCommentParams();
        params.setReplyId(replayCommentId);
        params.setTxt(comment);
        params.setFirstCommentId(firstCommentId);
        // The comment is always attached to the article id from commentAction.
        params.setContentId(commentAction.getId());
        commentPresenter.addNormalComment(params);
        // Page statistics and the post event are recorded right after the request call.
        if (pageInfo != null) {
            StatisticsUtils.recordPageInfo(pageInfo);
            AnalyticsManager.getInstance().trackCommentPost(params.getContentId(), pageInfo.getPageId(), pageInfo.getPageName(), pageInfo.getChannelId(), pageInfo.getColumnId(), replayCommentId);
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from request 10001 that carry the 10002 code set in finish are handled.
        if (10001 != requestCode || 10002 != resultCode || data == null) {
            return;
        }
        CommentActionBean action = data.getParcelableExtra("comment_article");
        if (action == null) return;
        // The total is only ever raised, so a lower count from the returned screen is ignored.
        if (action.getCommentTotal() > commentAction.getCommentTotal()) {
            commentAction.setCommentTotal(action.getCommentTotal());
        }
        CommentBean bean = action.getCommentBean();
        if (bean == null) return;
        if (commentAdapter == null || commentAdapter.getItems().size() <= 0) return;
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            CommentBean tempBean = (CommentBean) commentAdapter.getItems().get(i);
            if (TextUtils.equals(tempBean.getId(), bean.getId())) {
                // A matching item is overwritten only when its praise flag or child count differs;
                // in that case the preview list and the praise count are copied too.
                if (bean.getIsPraise() != tempBean.getIsPraise() || bean.getChildNum() != tempBean.getChildNum()) {
                    tempBean.setList(bean.getList());
                    tempBean.setChildNum(bean.getChildNum());
                    tempBean.setIsPraise(bean.getIsPraise());
                    tempBean.setPraiseNum(bean.getPraiseNum());
                    commentAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * @see event.CommentPraiseEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(final CommentPraiseEvent event) {
        if (event.isPraise()) {
            // Events carry no type, so 0 is passed; the list is patched the same way as after a
            // direct praise request.
            praiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        } else {
            delPraiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        }
    }

    @Override
    public void finish() {
        Intent i = new Intent();
        // Result code 10002 is the one onActivityResult checks, so a caller following the same
        // convention reads back the updated commentAction.
        i.putExtra("comment_article", commentAction);
        setResult(10002, i);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager exists only if initView2 ran; it is released after the base teardown.
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
    }

    /**
     * 评论回复对话框
     *
     * @param nickName
     * @param commentId
     */
    private void showReplyDialog(String nickName, final String commentId, final String firstCommentId) {
        ReplyDialog replyDialog = new ReplyDialog(context, nickName);
        // The ids are captured now and passed on when the dialog reports the typed text.
        replyDialog.setReplyListener(((rootView, commentStr) -> sendReply(commentId, firstCommentId, rootView, commentStr)));
        replyDialog.show();
    }

    private void sendReply(String commendId, String firstCommentId, View rootView, String commentStr) {
        // The argument order differs from addComment: reply id, then text, then first-comment id.
        addComment(commendId, commentStr, firstCommentId);
    }

    private void loadFirstComments() {
        // A shielded article (flag not 0) never requests comments and shows the no-comment state
        // instead.
        if (commentAction.getIsShield() == 0) {
            GetFirstCommentListParams params = new GetFirstCommentListParams();
            params.setId(commentAction.getId());
            // Uses the current pageNum, which onRefresh resets to 1 and handleNormalComments
            // advances.
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            commentPresenter.requestNormalComments(params);
        } else {
            mEmptyLayout.showError(10, getString(R.string.error_no_comment));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes handleNormalComments replace the list instead of appending to
        // it.
        pageNum = 1;
        loadFirstComments();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No reset here: the last non-empty response already stored the next page number.
        loadFirstComments();
    }
}
