/*
 * Shows a paged list of media comments and opens the commented content when a row is tapped.
 * initRecyclerView creates and starts a CommentListPresenter. loadData, onRefresh and onLoadMore
 * each go through loadPage, which asks the presenter for a page of media comments. The presenter
 * replies through handleMediaCommentListResult or handleError, and either reply updates the shared
 * pageIndex, the adapter, the empty layout and the list's refresh state. The news and
 * strait-circle result callbacks are empty because this screen only sends the media request.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.user.CommentListPresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CommentAdapter;

/**
 * <p>description：媒体评论列表<p>
 */
@Route(path = "/me/activity/MediaCommentFragment")
public class MediaCommentFragment extends BaseLRecyclerViewFragment implements CommentListWrapper.View {

    /**
     * Created in initRecyclerView, can be replaced through setPresenter, and set to null in
     * onDestroy. loadPage dereferences it, so it must not run before initRecyclerView or after
     * destroy.
     */
    private CommentListPresenter presenter;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void loadData() {
        // Shows the loading state, then requests the page that pageIndex currently holds.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(pageIndex);
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        CommentAdapter commentAdapter = new CommentAdapter(getActivity());
        // View type 1 is passed to the adapter. The strait-circle screen passes 2, and the news
        // screen keeps the default.
        commentAdapter.setViewType(1);
        return commentAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        emptyLayout.setImgBg(R.drawable.ic_no_data);
        // Removes the base class's itemDecoration, so the rows have no separator.
        recyclerView.removeItemDecoration(itemDecoration);
        presenter = new CommentListPresenter(activity, this);
        presenter.start();
    }

    /**
     * The page size is the base class's listPageSize. The page number passed in may be one ahead
     * of pageIndex, which only changes when a successful response arrives.
     */
    private void loadPage(int pageIndex) {
        CommentListParams commentListParams = new CommentListParams();
        commentListParams.setPageNum(pageIndex);
        commentListParams.setPageSize(listPageSize);
        presenter.requestMediaCommentList(commentListParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override
    protected void onLoadMore() {
        // pageIndex is not advanced here. If the request fails it stays the same, so the next
        // load-more asks for the same page again.
        loadPage(pageIndex + 1);
    }

    @Override
    public void handleError(boolean isNet, String tag, int statusCode, String errorMsg) {
        super.handleError(statusCode, errorMsg);
        ToastUtils.show(errorMsg);
        // Stops the refresh or load spinner. The empty layout is shown only if no rows were loaded
        // earlier, so pages that already loaded stay visible.
        recyclerView.refreshComplete(listPageSize);
        if (adapter.getItems().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        this.presenter = (CommentListPresenter) presenter;
    }

    @Override
    public void handleCommentListResult(CommentListResult commentListResult) {
    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse response) {
    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment commentListResult) {
        // Any status other than 200 leaves the list, the empty layout and the spinner unchanged.
        if (commentListResult.status == 200) {
            // pageIndex follows the server's page number. Page 1 replaces the items and any later
            // page appends them; for example, pageNum 3 with pages 3 turns on no-more.
            pageIndex = commentListResult.getPageNum();
            adapter.updateItems(pageIndex == 1, commentListResult.getList());
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(listPageSize,
                    commentListResult.getPages());
            recyclerView.setNoMore(pageIndex >= commentListResult.getPages());
            // Error type 20 is applied only when the adapter holds no rows after the update.
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(20);
            }
        }

    }

    @Override
    public void itemClick(int position, Object object, View view) {
        // The item is read back from the adapter by position, and the object argument is ignored.
        MyMediaComment commentBean = (MyMediaComment) adapter.getItems().get(position);
        NewsRouter.openNewsById(hostContext, commentBean.getContentId(), commentBean.getContentType(), commentBean.getmListpattern(), commentBean.getContentTitle());
    }
}
