/*
 * Shows a paged list of received comments of one of three kinds, chosen by the "selectType" extra.
 * loadCommentList picks one of three presenter requests by selectType, and each request sends
 * pageNum and pageSize. The presenter answers through the matching handle method, which ends the
 * refresh or load-more indicator, passes the items to MineCommentAdapter, and sets the empty view
 * when nothing is listed. Pull to refresh resets pageNum to 1, load more increments it, and
 * handleError steps it back. Taps open the commented item, again chosen by selectType.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.presenter.user.ReceivedCommentPersenter;
import com.dravator.basic.dao.wrapper.user.ReceivedCommentWrapper;
import com.dravator.basic.me.adapter.MineCommentAdapter;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.ProgressStyle;

@Route(path = "/me/ReceivedCommentActivity")
public class ReceivedCommentActivity extends BaseActivity<ReceivedCommentPersenter> implements ReceivedCommentWrapper.View {


    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;

    /**
     * adapter holds the rows, and the LRecyclerView displays the LRecyclerViewAdapter wrapped
     * around it.
     */
    private MineCommentAdapter adapter;
    /**
     * Holds 0, 1 or any other value; it is set once when initView2 reads it, then used for
     * loading, for the adapter's view type and for item clicks.
     */
    private int selectType;
    private LRecyclerViewAdapter wrapperAdapter;
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration;

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);

        recyclerView.setFooterViewHint(
                getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));

        recyclerView.setEmptyView(emptyView);

        if (adapter == null)
            adapter = new MineCommentAdapter(context);

        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        // The same selectType drives the adapter's view type and the request choice, so the two
        // always agree on the kind.
        adapter.setViewType(selectType);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, which the handlers pass to updateItems as
                // the first page.
                pageNum = 1;
                loadCommentList();
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is raised before the request, and handleError lowers it if the request
                // fails. For example, a failed request for page 3 leaves pageNum at 2, so the next
                // load more asks for page 3 again.
                pageNum++;
                loadCommentList();
            }
        });

        adapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object o, View view) {

                //0 稿件评论 1媒体号评论 2直播圈评论
                if (selectType == 0) {
                    // The item is cast to the type that matches selectType, so a row's object must
                    // be a CommentBean here and a MediaCommentListResponse for kind 1. Only the
                    // last branch checks the type, and it ignores anything else.
                    CommentBean commentBean = (CommentBean) o;
                    NewsItemBean newsBean = new NewsItemBean(commentBean.getContentId(), commentBean.getContentType());
                    newsBean.setListpattern(commentBean.getmListpattern());
                    newsBean.setTitle(commentBean.getOriginalTitle());
                    NewsRouter.openNewsItem(context, newsBean);
                } else if (selectType == 1) {
                    MediaCommentListResponse mediaCommentBean = (MediaCommentListResponse) o;
                    NewsRouter.openNewsById(context, mediaCommentBean.getContentId(), mediaCommentBean.getContentType(), mediaCommentBean.getmListpattern(), mediaCommentBean.getContentTitle());
                } else {
                    if (o instanceof PostCommentData) {
                        PostCommentData data = (PostCommentData) o;
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_POST_ID", data.getContentId());
                        NewsRouter.navigate("/topics/ScPostDetailActivity", bundle);
                    }
                }
            }
        });
    }

    private void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(com.dravator.basic.me.R.string.my_receiver_comment));
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(com.dravator.basic.me.R.drawable.ic_left_back_black);
    }

    /**
     * Each request reads pageNum at call time, so callers must set it first.
     */
    private void loadCommentList() {
        if (selectType == 0) {
            requestReceivedComments();
        } else if (selectType == 1) {
            requestMediaComments();
        } else {
            requestStraitCircleComments();
        }
    }

    private void requestReceivedComments() {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestReceivedCommentList(params);
    }

    private void requestMediaComments() {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestMediaReceivedCommentList(params);
    }

    private void requestStraitCircleComments() {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestStraitCircleReceivedCommentList(params);
    }

    @Override
    protected int getLayoutId() {
        return com.dravator.basic.me.R.layout.activity_received_comment;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        selectType = getIntent().getIntExtra("selectType", 0);
        initTitleBar();
        // The empty view starts in its NETWORK_LOADING state, and each result handler switches it
        // to HIDE_LAYOUT.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // initRecyclerView must run before the first load, because every handler uses adapter and
        // recyclerView.
        initRecyclerView();
        loadCommentList();
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries with the current pageNum, which handleError has
                // already stepped back.
                loadCommentList();
            }
        });
    }

    @Override
    public void handleError(boolean hasCache, String tag, int code, String msg) {
        ToastUtils.show(msg);
        // Only pages above 1 are stepped back, so a failed first page stays at 1.
        if (pageNum > 1)
            pageNum--;
        // This ends the pull-to-refresh or load-more indicator even though the request failed.
        recyclerView.refreshComplete(pageSize);
        // The empty view is shown only when no items are listed, so a failed load more keeps the
        // list visible.
        if (adapter.getItems().size() > 0)
            emptyView.setVisibility(View.GONE);
        else
            emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleReceivedCommentList(CommentListResult data) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        // An empty or missing list leaves the adapter untouched, so a refresh that returns no
        // items keeps the earlier rows.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            adapter.updateItems(pageNum == 1, data.getList());
        }

        if (adapter.getItemCount() == 0) {
            // The value 15 is set only when the adapter holds no items after the update.
            emptyView.setErrorType(15);
        }
    }

    @Override
    public void handleMediaReceivedCommentList(MediaCommentListResponse data) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            adapter.updateItems(pageNum == 1, data.getList());
        }

        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(15);
        }
    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse data) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // data must be non-null here because it is read before any check, and this variant also
        // passes the response's page count to refreshComplete.
        recyclerView.refreshComplete(pageSize, data.getPages());

        // Items are used only for status 200; for any other status the empty view stays hidden and
        // the list is unchanged.
        if (data.status == 200) {
            if (data.getList().size() > 0)
                adapter.updateItems(pageNum == 1, data.getList());
            if (adapter.getItemCount() == 0) {
                emptyView.setErrorType(15);
            }
        }
    }

    @Override
    public void setPresenter(ReceivedCommentWrapper.Presenter presenter) {
        // The cast throws ClassCastException unless the presenter is a ReceivedCommentPersenter.
        this.presenter = (ReceivedCommentPersenter) presenter;
    }


    @OnClick(R.id.left_btn)
    public void onViewClick(View view) {
        if (view.getId() == com.dravator.basic.me.R.id.left_btn) {//返回
            onBackPressed();
        }
    }
}
