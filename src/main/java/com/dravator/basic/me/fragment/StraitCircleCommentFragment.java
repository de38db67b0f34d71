/*
 * Shows a paged list of strait-circle comments and opens the matching post when a row is tapped.
 * initRecyclerView creates and starts a CommentListPresenter, and every load path goes through
 * loadPage, which sends requestStraitCircleCommentList. The presenter answers through
 * handleStraitCircleCommentListResult or handleError, and these keep pageIndex, the adapter, the
 * empty layout and the list's refresh state in step. The other two result callbacks are empty
 * because this screen sends only this request.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.user.CommentListPresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CommentAdapter;

/**
 * <p>description：海峡圈评论<p>
 */
@Route(path = "/me/activity/StraitCircleCommentFragment")
public class StraitCircleCommentFragment extends BaseLRecyclerViewFragment implements CommentListWrapper.View {

    /**
     * Created in initRecyclerView, possibly replaced via setPresenter, and set to null in
     * onDestroy. loadPage needs it to be non-null.
     */
    private CommentListPresenter presenter;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void loadData() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(pageIndex);
    }

    public static StraitCircleCommentFragment newInstance() {
        return new StraitCircleCommentFragment();
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        CommentAdapter commentAdapter = new CommentAdapter(getActivity());
        // Passes view type 2 to the adapter. The media screen uses 1.
        commentAdapter.setViewType(2);
        return commentAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        emptyLayout.setImgBg(R.drawable.ic_no_data);
        // Removes the divider that the base class set up.
        recyclerView.removeItemDecoration(itemDecoration);
        presenter = new CommentListPresenter(activity, this);
        presenter.start();
    }

    private void loadPage(int pageIndex) {
        MyCommentsParams commentsParams = new MyCommentsParams();
        commentsParams.setPageNum(pageIndex);
        commentsParams.setPageSize(listPageSize);
        // The requested page may be pageIndex + 1. pageIndex itself only changes when a successful
        // reply arrives.
        presenter.requestStraitCircleCommentList(commentsParams);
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
        // The page number resets to 1, so the reply replaces the list instead of adding to it.
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override
    protected void onLoadMore() {
        // pageIndex is left as it is. If this request fails, the next load-more asks for the same
        // page.
        loadPage(pageIndex + 1);
    }

    @Override
    public void handleError(boolean isNet, String tag, int statusCode, String errorMsg) {
        super.handleError(statusCode, errorMsg);
        ToastUtils.show(errorMsg);
        // The spinner is stopped on failure. Rows that already loaded stay, and the empty layout
        // is shown only when there are none.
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
    public void handleMediaCommentListResult(MyMediaComment commentListResult) {
    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse response) {
        // A status other than 200 leaves the whole screen as it was.
        if (response.status == 200) {
            // The server's page number becomes pageIndex. For page 1 the rows are replaced, and
            // for later pages they are appended. When pageIndex reaches getPages, for example 4 of
            // 4, no further loads are offered.
            pageIndex = response.getPageNum();
            adapter.updateItems(pageIndex == 1, response.getList());
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(listPageSize,
                    response.getPages());
            recyclerView.setNoMore(pageIndex >= response.getPages());
            if (adapter.getItemCount() == 0) {
                // Error type 20 is set only if no rows are left after the update.
                emptyLayout.setErrorType(20);
            }
        }
    }

    @Override
    public void itemClick(int position, Object object, View view) {
        // Only PostCommentData rows open anything. The post id is passed to the detail route under
        // KEY_POST_ID, and rows of any other type do nothing.
        if (object instanceof PostCommentData) {
            PostCommentData postCommentData = (PostCommentData) object;
            Bundle bundle = new Bundle();
            bundle.putString("KEY_POST_ID", postCommentData.getContentId());
            NewsRouter.navigate("/topics/ScPostDetailActivity", bundle);
        }
    }
}
