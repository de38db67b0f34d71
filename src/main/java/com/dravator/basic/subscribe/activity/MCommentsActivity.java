/*
 * Shows a paged list of comments for one article passed in as the "comment_article" extra, and
 * lets the user post comments, reply to them and like them. initView2 sets up the adapter chain
 * and a CommentManager, then calls loadComments. Results come back through the manager's listener
 * callbacks, which update the adapter, the refresh and load-more state of the SmartRefreshLayout,
 * and the EmptyLayout. The article bean is the shared state: its comment total follows each
 * successful post and each result returned under request code 10001, and finish hands it back with
 * result code 10002. pageNum advances only after a non-empty page arrives.
 */
package com.dravator.basic.subscribe.activity;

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
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.DividerItemDecoration2;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.comment.CommentManager;
import com.dravator.basic.core.widget.ReplyDialog;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.analytics.AnalyticsManager;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 新闻内容单评详情页
 */
@Route(path = "/subscribe/MCommentsActivity")
public class MCommentsActivity extends BaseActivity implements BaseClickAdapter.OnItemViewClickListener, OnRefreshLoadMoreListener,
        CommentManager.PraiseListener, CommentManager.MCommentListener,
        CommentManager.MAddCommentListener {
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
    //是否是回复二级评论
    private boolean replyingToChild;
    /**
     * Holds the top-level comments and is wrapped by wrapperAdapter, so the praise callbacks
     * convert list indexes with getAdapterPosition before notifying the wrapper.
     */
    private CommentAdapter2 commentAdapter;
    /**
     * Article passed in by the caller; it stays null when the extra is missing, in which case
     * initView2 returns before registering any callbacks.
     */
    private CommentActionBean commentArticle;
    private PageInfoBean pageInfo;
    /**
     * Running count that is copied into commentArticle on each change, so the bean returned by
     * finish is current.
     */
    private int commentTotal;
    /**
     * 评论相关
     */
    private CommentManager commentHelper;
    /**
     * 底部加载更多相关
     */
    private LRecyclerViewAdapter wrapperAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_news_single_commet_detail;
    }

    @Override
    protected void initView2() {
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        left_btn.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(activity));
        commentAdapter = new CommentAdapter2(activity);
        commentAdapter.setItemViewClickListener(this);
        commentAdapter.setCommentType(21);
        wrapperAdapter = new LRecyclerViewAdapter(commentAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        // LRecyclerView's own pull refresh and load-more are switched off; both gestures come from
        // the enclosing SmartRefreshLayout through this activity's onRefresh and onLoadMore.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRelativeLayout.setVisibility(View.GONE);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        commentHelper = new CommentManager(activity);
        // Without the article extra the screen stays empty: no manager listeners are registered
        // and nothing is loaded.
        if (getIntent() == null || getIntent().getParcelableExtra("comment_article") == null) {
            return;
        }
        commentArticle = getIntent().getParcelableExtra("comment_article");
        // The article's isComment flag is passed to setShowPraise and, further down, also decides
        // whether the bottom comment bar is visible.
        commentAdapter.setShowPraise(commentArticle.getIsComment());
        commentTotal = commentArticle.getCommentTotal();
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
        tvTitle.setText(R.string.news_comment);
        commentHelper.setMCommentListener(this);
        commentHelper.setPraiseListener(this);
        commentHelper.setMAddCommentListener(this);
        // Tapping the empty or error layout retries from the first page.
        mEmptyLayout.setOnLayoutClickListener(v -> retryLoad(v));
        rlComment.setVisibility(commentArticle.getIsComment() == 1 ? View.VISIBLE : View.GONE);
        loadComments();
    }

    private void retryLoad(View v) {
        // Shielded articles never retry, because loadComments would only show the no-comment error
        // again.
        if (commentArticle.getIsShield() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh(mRefreshLayout);
        }
    }

    @OnClick({R.id.tv_comment, R.id.left_btn})
    public void click(View view) {
        int i = view.getId();
        if (R.id.tv_comment == i) {
            // This is a top-level comment, so the dialog gets an empty reply name and empty ids,
            // and addComment takes the first-comment branch.
            replyingToChild = false;
            showCommentDialog("", "", "");
        } else if (R.id.left_btn == i) {
            finish();
        }

    }

    @Override
    public void finish() {
        // Every finish, including the back button, returns the article so the caller can pick up
        // the updated comment total.
        Intent intent = new Intent();
        intent.putExtra("comment_article", commentArticle);
        setResult(10002, intent);
        super.finish();
    }

    // Only shown when commenting is enabled for the article
    private void showCommentDialog(String replyName, String postId, String firstCommentId) {
        // The dialog opens only when the article allows comments; otherwise nothing happens.
        if (commentArticle.getIsComment() != 1) {
            return;
        }
        ReplyDialog replyDialog = new ReplyDialog(context, replyName);
        // The dialog's text goes to addComment together with the ids captured here.
        // replyingToChild, which the caller sets before this point, chooses the request type.
        replyDialog.setReplyListener((v, input) -> submitReply(postId, firstCommentId, v, input));
        replyDialog.show();
    }

    private void submitReply(String postId, String firstCommentId, View popuView, final String input) {
        addComment(postId, input, firstCommentId);
    }

    private void addComment(String postId, String editValue, String firstCommentId) {
        // The checks run in this order: login, then phone binding, then empty text. A logged-out
        // user is therefore sent to login even if text has been typed.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            NewsRouter.openLogin(activity);
            return;
        }
        if (!UserInfoManager.getInstance().isPhoneBound()) {
            ARouter.getInstance().build("/me/bindPhone").navigation();
            return;
        }
        if (TextUtils.isEmpty(editValue)) {
            ToastUtils.show(getString(R.string.comment_empty_prompt));
            return;
        }
        // A reply carries the clicked comment's id as both reply id and first-comment id (see
        // itemViewClick); a new comment carries only the article id.
        if (replyingToChild) {
            MAddChildCommentParams mAddChildCommentParams = new MAddChildCommentParams();
            mAddChildCommentParams.setContent(editValue);
            mAddChildCommentParams.setContentId(commentArticle.getId());
            mAddChildCommentParams.setReplyId(postId);
            mAddChildCommentParams.setFirstCommentId(firstCommentId);
            commentHelper.addMChildComment(mAddChildCommentParams);
        } else {
            MAddFirstCommentParams mAddFirstCommentParams = new MAddFirstCommentParams();
            mAddFirstCommentParams.setContent(editValue);
            mAddFirstCommentParams.setContentId(commentArticle.getId());
            commentHelper.addMComment(mAddFirstCommentParams);
        }
        // Statistics and analytics are reported right after the request is issued, whatever the
        // server later answers.
        if (pageInfo != null) {
            StatisticsUtils.reportComment(pageInfo);
        }
        AnalyticsManager.getInstance().trackComment();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting pageNum to 1 makes handleMComments replace the list instead of appending to
        // it.
        pageNum = 1;
        loadComments();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum already points at the next page, because handleMComments advanced it.
        loadComments();
    }

    private void loadComments() {
        // For shielded articles no request is sent; the empty layout shows the no-comment message
        // instead.
        if (commentArticle.getIsShield() == 0) {
            MQueryCommentsParams mQueryCommentsParams = new MQueryCommentsParams();
            mQueryCommentsParams.setPageSize(pageSize);
            mQueryCommentsParams.setPageNum(pageNum);
            mQueryCommentsParams.setId(commentArticle.getId());
            commentHelper.requestMComments(mQueryCommentsParams);
        } else {
            mEmptyLayout.showError(10, getString(R.string.error_no_comment));
        }
    }

    @Override
    public void handleMComments(MNewsCommentListResponse response) {
        // pageNum still holds the page just requested, so a value of 1 means this response answers
        // a refresh.
        if (pageNum == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // A first page replaces the items; any later page is appended.
        commentAdapter.updateItems(pageNum == 1, response.getList());
        // Example: with 3 pages, load-more stays on after pages 1 and 2; after page 3, 3 < 3 is
        // false and load-more is switched off.
        mRefreshLayout.setEnableLoadMore(pageNum < response.getPages());
        // The counter moves on only when the list holds something. An empty first page leaves
        // pageNum at 1 and shows the no-comment error.
        if (commentAdapter.getItems().size() > 0) {
            pageNum++;
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.showError(10, getString(R.string.error_no_comment));
        }
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse response, String parentId) {

    }

    @Override
    public void handleErrorMsg(int code, String message) {
        // Both indicators are stopped, because this callback does not say whether a refresh or a
        // load-more failed.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils.show(message);
    }

    @Override
    public void handleRequestError(String message, int action) {
        // When comments are already on screen only a toast appears. With none, the network-error
        // layout is shown, and tapping it runs retryLoad.
        if (commentAdapter.getItems().size() > 0) {
            ToastUtils.show(message);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void itemViewClick(BaseClickAdapter adapter, View view, int position) {
        // position indexes commentAdapter's own list, as passed by its item click listener.
        MNewsCommentResponse comment = (MNewsCommentResponse) commentAdapter.getItems().get(position);
        if (R.id.iv_comment_action == view.getId()) {
            replyingToChild = true;
            // Replying to a top-level comment, whose id serves as both the reply target and the
            // first-level comment id.
            showCommentDialog(comment.getUserName(), comment.getId(), comment.getId());
        } else if (R.id.rlv_child_comment == view.getId()) {
            // The clicked row's position and comment travel in the article bean to the detail
            // screen.
            commentArticle.setPosition(position);
            commentArticle.setMNewsCommentResponse(comment);
            NewsRouter.openCommentsDetail(commentArticle, activity, pageInfo);
        } else if (R.id.tv_comment_praise == view.getId()) {
            MCommentPraiseParams params = new MCommentPraiseParams();
            params.setLevel(comment.getLevel());
            params.setId(comment.getId());
            // Toggles the like: a comment with a non-zero isPraise is unliked, any other is liked.
            commentHelper.setMCommentPraise(comment.getIsPraise() != 0 ? false : true, params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 10001, result code 10002 and non-null data are handled.
        if (10001 == requestCode && 10002 == resultCode && data != null) {
            CommentActionBean commentActionBean = data.getParcelableExtra("comment_article");
            if (null == commentActionBean) {
                return;
            }
            // The total is taken even when no comment bean came back.
            commentTotal = commentActionBean.getCommentTotal();
            commentArticle.setCommentTotal(commentTotal);
            MNewsCommentResponse mNewsCommentResponse = commentActionBean.getMNewsCommentResponse();
            if (null == mNewsCommentResponse) {
                return;
            }
            // If the list is empty there is nothing to sync against.
            if (commentAdapter == null || commentAdapter.getItems().size() <= 0) {
                return;
            }
            //同步子评论点赞以及追加的子评论信息
            for (int i = 0; i < commentAdapter.getItems().size(); i++) {
                MNewsCommentResponse bean = (MNewsCommentResponse) commentAdapter.getItems().get(i);
                if (TextUtils.equals(bean.getId(), mNewsCommentResponse.getId())) {
                    // The row is rewritten only when the like state or the child count differ. A
                    // changed like count with an unchanged like state is not copied.
                    if (mNewsCommentResponse.getIsPraise() != bean.getIsPraise() || mNewsCommentResponse.getChildNum() != bean.getChildNum()) {
                        bean.setList(mNewsCommentResponse.getList());
                        bean.setChildNum(mNewsCommentResponse.getChildNum());
                        bean.setIsPraise(mNewsCommentResponse.getIsPraise());
                        bean.setPraiseNum(mNewsCommentResponse.getPraiseNum());
                        commentAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void praiseSuccess(int itemPos, int groupPos, String id) {
        List<MNewsCommentResponse> mNewsCommentResponses = commentAdapter.getItems();
        // Every row with a matching id is updated; the callback's itemPos value is stored as the
        // praise number.
        for (int i = 0; i < mNewsCommentResponses.size(); i++) {
            MNewsCommentResponse bean = mNewsCommentResponses.get(i);
            if (TextUtils.equals(id, bean.getId())) {
                bean.setPraiseNum(itemPos);
                bean.setIsPraise(1);
                // getAdapterPosition maps the inner list index to the wrapper's position, and
                // payload 2 is passed along with the change.
                wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    @Override
    public void delPraiseSuccess(int itemPos, int groupPos, String id) {
        // Works like praiseSuccess but clears isPraise to 0.
        List<MNewsCommentResponse> mNewsCommentResponses = commentAdapter.getItems();
        for (int i = 0; i < mNewsCommentResponses.size(); i++) {
            MNewsCommentResponse bean = mNewsCommentResponses.get(i);
            if (TextUtils.equals(id, bean.getId())) {
                bean.setPraiseNum(itemPos);
                bean.setIsPraise(0);
                wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    @Override
    public void addMCommentSuccess(String message, MNewsCommentResponse bean) {
        ToastUtils.show(message);
        // A shielded article shows no list, so only the toast is shown.
        if (commentArticle.getIsShield() != 0) {
            return;
        }
        if (null == commentAdapter) {
            return;
        }
        // The empty layout is hidden before the first comment is inserted.
        if (commentAdapter.getItems().isEmpty()) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // New comments go to the top, and notifyDataSetChanged rebinds every row.
        commentAdapter.addItemAt(0, bean);
        commentAdapter.notifyDataSetChanged();
        // The total grows only here, after the server confirms the post.
        commentTotal += 1;
        commentArticle.setCommentTotal(commentTotal);
    }

    @Override
    public void addMCommentSuccess(String message) {
        // This overload carries no comment bean, so only the message is shown and the list is left
        // as it is.
        ToastUtils.show(message);
    }

    @Override
    public void addMChildCommentSuccess(String message, String parentId, MNewsCommentResponse MNewsCommentResponse) {
        // A reply counts toward the article total even when its parent is not in the loaded list.
        commentTotal += 1;
        commentArticle.setCommentTotal(commentTotal);
        List<MNewsCommentResponse> mNewsCommentResponses = commentAdapter.getItems();
        for (int i = 0; i < mNewsCommentResponses.size(); i++) {
            MNewsCommentResponse bean = mNewsCommentResponses.get(i);
            if (TextUtils.equals(bean.getId(), parentId)) {
                List<MNewsCommentResponse> childComments = bean.getList();
                int childNum = bean.getChildNum();
                // Keeps the preview short. Example: with childNum 5 and preview [A, B], B is
                // removed, the reply N is inserted at the front giving [N, A], and childNum
                // becomes 6.
                if (childNum >= 2) {
                    childComments.remove(1);
                }
                childNum += 1;
                childComments.add(0, MNewsCommentResponse);
                bean.setList(childComments);
                bean.setChildNum(childNum);
                commentAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void addMCommentFailure(int status, String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // commentHelper is null if the activity is destroyed before initView2 created it.
        if (null != commentHelper) {
            commentHelper.destroy();
        }
    }
}
