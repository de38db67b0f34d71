/*
 * Shows a paged list of video news items, narrowed by a search keyword when one is passed in.
 * initRecyclerView reads the keyword through ARouter and creates the presenter and request params.
 * loadData, onRefresh and onLoadMore then all go through requestVideoList, which sends the current
 * page to the presenter. The presenter answers through handleVideoNewsList or handleError, which
 * update the list, the paging state and the empty layout. Video playback is released when the page
 * is hidden.
 */
package com.dravator.basic.news.video;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.presenter.news.VideoListPresenter;
import com.dravator.basic.dao.wrapper.news.VideoListWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/videoFragment")
public class VideoListFragment extends BaseLRecyclerViewFragment implements VideoListWrapper.View {

    private VideoListWrapper.Presenter presenter;
    private VideoNewsParams params;
    private NewsItemAdapter videoAdapter;
    @Autowired(name = "searchKey")
    String keyword;


    /**
     * A keyword that is empty or the literal text "null" is skipped; once set, it stays on the
     * shared params object for all later pages.
     */
    private void requestVideoList() {
        if (!TextUtils.isEmpty(keyword) && !keyword.equals("null")) {
            params.setKeyword(keyword);
        }
        params.setPageNum(pageIndex);
        params.setPageSize(listPageSize);
        presenter.requestVideoNewsList(params);
    }

    /**
     * Only the code and message reach the base handler; the first two arguments are ignored.
     */
    @Override
    public void handleError(boolean b, String s, int i, String s1) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        super.handleError(i, s1);
    }

    @Override
    public void handleVideoNewsList(NewsVideoListResult newsVideoListResult) {
        recyclerView.refreshComplete(listPageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Each article is wrapped in a NewsItemBean with content type 4, which is the item type
        // that itemClick later casts back to.
        List<NewsArticleBean> videoList = newsVideoListResult.getList();
        List<Object> list = new ArrayList<>();
        if (videoList != null && !videoList.isEmpty()) {
            for (NewsArticleBean newsArticleBean : videoList) {
                NewsItemBean newsItemBean = new NewsItemBean();
                newsItemBean.setArticleBean(newsArticleBean);
                newsItemBean.setId(newsArticleBean.getId());
                newsItemBean.setContentType(4);
                list.add(newsItemBean);
            }
            // A short page ends paging. For example, with listPageSize at 20, a page of 12 items sets
            // no-more.
            recyclerView.setNoMore(videoList.size() < listPageSize);

        } else {
            recyclerView.setNoMore(true);
        }
        // The flag is true only on page 1, so a refresh result is marked as the first page and
        // later pages as follow-ups.
        adapter.updateItems(pageIndex == 1, list);
        // The page advances only when items arrived, so an empty page 3 leaves pageIndex at 3 and
        // load-more asks for page 3 again.
        if (!list.isEmpty()) {
            pageIndex++;
        }
        // Code 9 is shown when there is no keyword and code 7 for a search; a keyword of "null"
        // counts as a search here, though it was never sent.
        if (adapter.getItemCount() == 0) {
            if (TextUtils.isEmpty(keyword)) {
                emptyLayout.setErrorType(9);
            } else {
                emptyLayout.setErrorType(7);
            }
        }
    }

    @Override
    public void itemClick(int position, Object o, View view) {
        // The cast holds because handleVideoNewsList adds only NewsItemBean entries.
        NewsRouter.openNewsItem(hostContext, (NewsItemBean) o);
    }

    @Override
    protected void loadData() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestVideoList();
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        videoAdapter = new NewsItemAdapter(hostContext);
        videoAdapter.setListType(101);
        return videoAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // requestVideoList uses keyword, presenter and params, so this setup must run before any
        // load.
        ARouter.getInstance().inject(this);
        presenter = new VideoListPresenter(hostContext, this);
        params = new VideoNewsParams();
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
        // Resetting to page 1 makes the response replace the list instead of adding to it.
        pageIndex = 1;
        requestVideoList();
    }

    @Override
    protected void onLoadMore() {
        // pageIndex was already advanced by the last non-empty response.
        requestVideoList();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stop playback when the page is hidden, unless the floating window is in use
        if (!getUserVisibleHint()) {
            if (!FloatWindowUtils.isShowing()) {
                VideoManager.releaseVideo();
            }
        }
    }

    @Override
    public void setPresenter(VideoListWrapper.Presenter presenter) {
        // A presenter set here replaces the one created in initRecyclerView and is the one
        // destroyed in onDestroy.
        this.presenter = presenter;
    }
}
