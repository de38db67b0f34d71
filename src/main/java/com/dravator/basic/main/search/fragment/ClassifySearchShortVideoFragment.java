/*
 * Shows short video search results in a two-column list with pull to refresh and load more.
 * getData sends the keyword, page, page size and theme color through the presenter. Replies come
 * back to handleChannelAllContentsResult or handleError, which fill the adapter, set the empty
 * layout and the no-more footer, and advance pageIndex. Refresh resets pageIndex to 1, while load
 * more asks for whatever page the last result left set. Playback is released when a playing row
 * scrolls away or when the fragment is hidden with no floating window showing.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.EmptyLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ShortVideoImgAdapter;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import com.github.jdsjlzx.recyclerview.ProgressStyle;
import java.util.ArrayList;
import java.util.List;

public class ClassifySearchShortVideoFragment extends BaseLRecyclerViewFragment implements SearchNewsFragmentWrapper.View {


    /**
     * Created in loadData if still null, replaceable through setPresenter, and destroyed and
     * cleared in onDestroy.
     */
    private SearchNewsFragmentWrapper.Presenter presenter;
    private int totalCount, totalPages;
    private String searchKey;
    /**
     * Holds the last non-empty page, so handleError can redraw it when the properties request
     * fails.
     */
    private List<NewsItemBean> resultList = new ArrayList<>();
    /**
     * Joins the non-empty ids into a comma list with no trailing comma; ids a and b give "a,b".
     * The list update and no-more check below run only when no id was collected; the page
     * advances either way.
     */
    private void handleResultIds(NewsContentResult newlists) {
        String ids = "";
        List<NewsItemBean> pageNews = newlists.getList();
        for(NewsItemBean cNews : pageNews) {
            if(!TextUtils.isEmpty(cNews.getId())) {
                ids += cNews.getId() + ",";
            }
        }
        if(ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        if(TextUtils.isEmpty(ids)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if(resultList.size() == 0 && adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(9);
            } else {
                if(pageIndex == 1) {
                    adapter.updateItems(true, resultList);
                } else {
                    adapter.updateItems(false, resultList);
                }
                resultList.clear();
            }
            // For example, once the adapter holds 25 items and the reported total is 25, the
            // footer shows the end.
            if (adapter.getItemCount() >= totalCount) {
                recyclerView.setNoMore(true);
            }
        }
        // getData reads pageIndex, so the next load more fetches the following page. An empty
        // reply never reaches this line, so the page does not move then.
        pageIndex++;
    }

    private void loadMore(){
        onLoadMore();
    }

    private void refreshData() {
        onRefresh();
    }

    private void getData() {
        // The first argument is fixed for this tab. pageIndex and listPageSize choose the slice,
        // and the theme color is sent as a hex string.
        ClassifySearchNewsParam param = new ClassifySearchNewsParam(String.valueOf(13), searchKey);
        param.setPageNum(pageIndex);
        param.setPageSize(listPageSize);
        param.setColor(AppThemeInstance.getInstance().getThemeColorHex());
        presenter.requestNewsListByType(param);
    }

    public static ClassifySearchShortVideoFragment newInstance(String keyword) {

        ClassifySearchShortVideoFragment fragment = new ClassifySearchShortVideoFragment();
        Bundle args = new Bundle();
        // Stored under the same key that loadData reads back.
        args.putString("search_key", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult data) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        totalCount = data.getTotal();
        // This is a ceiling division. With 25 results and listPageSize of 10, it gives 2, and 2*10 <
        // 25 raises it to 3.
        totalPages = data.getTotal() / listPageSize;
        if (totalPages * listPageSize < data.getTotal())
            totalPages++;
        if (null != data.getList() && data.getList().size() > 0) {
            resultList.clear();
            resultList.addAll(data.getList());
            // The first argument is true only for page 1.
            adapter.updateItems(pageIndex == 1, data.getList());
            // This runs before handleResultIds increments pageIndex, so it compares the page just
            // received with the server's page count.
            recyclerView.setNoMore(pageIndex == data.getPages());
            handleResultIds(data);
        } else {
            recyclerView.refreshComplete(listPageSize);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // An empty reply with nothing shown sets the empty state. On any page with items still
            // shown, it only marks that there is no more.
            if (adapter.getItemCount() == 0 && wrapperAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(17);
            } else {
                recyclerView.setNoMore(true);
            }
        }
    }
    @Override
    public void handleError(boolean isInit, String tag, int code, String msg) {
        // The tag names the logic class whose request failed, compared ignoring case. A list
        // request failure goes to the base handler; a properties failure redraws the last kept
        // page.
        if(RequestNewsListResultLogic.class.getName().equalsIgnoreCase(tag)) {
            super.handleError(code, msg);
        } else if(RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(tag)) {
            recyclerView.refreshComplete(listPageSize);
            if (resultList != null && !resultList.isEmpty()) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.updateItems(pageIndex == 1, resultList);
            }
        }
    }


    @Override
    public void itemClick(int position, Object item, View view) {
        // Passes the adapter's full item list and the tapped position, with two empty strings.
        NewsRouter.openNewsListAt((ArrayList) adapter.getItems(), position, "", "");
    }

    @Override
    protected void loadData() {
        // A presenter already supplied through setPresenter is kept.
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(hostContext, this);
        }
        // Arguments must have been set, as newInstance does; if they are missing, getArguments()
        // returns null and this line throws.
        searchKey = getArguments().getString("search_key");
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        // Created once, so repeated calls return the same adapter.
        if (adapter == null) {
            adapter = new ShortVideoImgAdapter(hostContext);
        }
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        // The wrapper adds header and footer rows, and handleChannelAllContentsResult counts its
        // headers when choosing the empty state.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        itemDecoration = ItemDecorationUtils.createListDivider(hostContext);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(this::loadMore);
        recyclerView.setOnRefreshListener(this::refreshData);
        emptyLayout.setOnLayoutClickListener(this);
        adapterReady = true;
        // 当前播放时, 向上或向下滑动一个视频的处理
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Only rows holding a video view matter here. Playback continues while it is
                // fullscreen or a fullscreen view is showing; otherwise a playing video is
                // released when its row leaves the window.
                XYVideoPlayer player = view.findViewById(R.id.video_view);
                if (player == null || player.isIfCurrentIsFullscreen()) {
                    return;
                }
                if(VideoManager.isFullscreenShowing(activity)){
                    return;
                }
                if (player.isInPlayingState()) {
                    VideoManager.releaseVideo();
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the video manager handles back itself.
        if (VideoManager.handleBackPressed(hostContext)) {
            return true;
        }
        return false;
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
        // Restarting at page 1 and clearing no-more lets the next reply replace the list and allow
        // load more again.
        pageIndex = 1;
        recyclerView.setNoMore(false);
        getData();
    }

    @Override
    protected void onLoadMore() {
        // No page change happens here, because the last handled result already advanced pageIndex.
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment releases the video unless the floating window is showing.
        if (!getUserVisibleHint() && !FloatWindowUtils.isShowing()) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
