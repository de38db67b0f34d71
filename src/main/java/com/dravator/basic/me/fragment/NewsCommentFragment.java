/*
 * Shows a paged list of the user's comments and opens the commented news item when a row is
 * tapped. initRecyclerView creates and starts a CommentListPresenter. loadData, onRefresh and
 * onLoadMore all call loadPage, which sends requestCommentList with MyCommentsParams. Replies
 * arrive in handleCommentListResult or handleError, and these update the shared pageIndex, the
 * adapter rows, the empty layout and the list's refresh state. The media and strait-circle
 * callbacks are left empty because this screen never sends those requests.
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
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.user.CommentListPresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CommentAdapter;

/**
 * <p>description：我的评论<p>
 */
@Route(path = "/me/activity/NewsCommentFragment")
public class NewsCommentFragment extends BaseLRecyclerViewFragment implements CommentListWrapper.View {

    /**
     * Assigned in initRecyclerView or setPresenter and set to null in onDestroy. loadPage assumes
     * it is set.
     */
    private CommentListPresenter presenter;

    public static NewsCommentFragment newInstance() {
        return new NewsCommentFragment();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void loadData() {
        // The loading state is shown before the request, and the result handler later hides it or
        // switches it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(pageIndex);
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        // No view type is set, so the adapter keeps its default, unlike the media and
        // strait-circle screens.
        return new CommentAdapter(getActivity());
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        emptyLayout.setImgBg(R.drawable.ic_no_data);
        // Removes the divider that the base class installed.
        recyclerView.removeItemDecoration(itemDecoration);
        presenter = new CommentListPresenter(activity, this);
        presenter.start();
    }

    private void loadPage(int pageIndex) {
        MyCommentsParams commentsParams = new MyCommentsParams();
        commentsParams.setPageNum(pageIndex);
        // listPageSize from the base class sets the request size. The same value is passed to
        // refreshComplete when the reply arrives.
        commentsParams.setPageSize(listPageSize);
        presenter.requestCommentList(commentsParams);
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
        // Setting pageIndex back to 1 before the request makes sure a refresh asks for the first
        // page.
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override
    protected void onLoadMore() {
        // Requests the next page without changing pageIndex. Only a successful reply moves it, so
        // a failed load-more retries the same page next time.
        loadPage(pageIndex + 1);
    }

    @Override
    public void handleError(boolean isNet, String tag, int statusCode, String errorMsg) {
        super.handleError(statusCode, errorMsg);
        ToastUtils.show(errorMsg);
        // Ends the refresh or load-more state. The empty layout is hidden while rows from earlier
        // pages remain and shown when there are none.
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
        // Replies with a status other than 200 are ignored entirely.
        if (commentListResult.status == 200) {
            pageIndex = commentListResult.getPageNum();
            // A reply for page 1 replaces the rows, and any other page appends them. With pageNum
            // 2 and pages 2, for example, the rows are appended and no-more is set.
            adapter.updateItems(pageIndex == 1, commentListResult.getList());
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(listPageSize,
                    commentListResult.getPages());
            recyclerView.setNoMore(pageIndex >= commentListResult.getPages());
            // Error type 20 is set only when the adapter has no rows after the update.
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(20);
            }
        }
    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment commentListResult) {
    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse response) {
    }

    @Override
    public void itemClick(int position, Object object, View view) {
        // Builds a NewsItemBean from the comment's content id, content type, list pattern and
        // original title, then opens it with an AudioBean built with 1. The object argument is not
        // used.
        CommentBean commentBean = (CommentBean) adapter.getItems().get(position);
        NewsItemBean newsItemBean = new NewsItemBean(commentBean.getContentId(),
                commentBean.getContentType());
        newsItemBean.setListpattern(commentBean.getmListpattern());
        newsItemBean.setTitle(commentBean.getOriginalTitle());
        NewsRouter.openNewsItemWithAudio(hostContext, newsItemBean, new AudioBean(1));
    }
}
