/*
 * Shows one media account's content collection as a two-column, pull-to-refresh grid that loads
 * page by page through a presenter. requestContentList sends mediaId, pageIndex and listPageSize
 * to the presenter, which answers through handleContentGatherList or handleError. Each returned
 * group is flattened into a date header item followed by its media items, and each item carries a
 * position code that the adapter receives. pageIndex is shared state: onRefresh resets it to 1,
 * and each non-empty response advances it. A main-thread event handler updates praise state on
 * items already on screen.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.events.StateEvent;
import com.dravator.basic.dao.model.params.subscribe.MediaGatherListParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.MediaContentListGatherResult;
import com.dravator.basic.dao.model.response.subscribe.MediaGatherBean;
import com.dravator.basic.dao.model.response.subscribe.MediaGatherItemListBean;
import com.dravator.basic.dao.presenter.subscribe.MediaGatherNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaGatherNewsListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.NewsContentAdapter;

import com.github.jdsjlzx.recyclerview.ProgressStyle;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合集列表
 */

public class MediaGatherNewsListFragment extends BaseLRecyclerViewFragment implements MediaGatherNewsListWrapper.View {

    /**
     * Created lazily by loadData or requestContentList, or set through setPresenter; onDestroy
     * destroys it and sets it to null.
     */
    private MediaGatherNewsListWrapper.Presenter presenter;

    /**
     * Read from the "mediaId" argument in initRecyclerView and sent with every page request.
     */
    private String mediaId;

    public MediaGatherNewsListFragment() {
    }

    /**
     * Stores mediaId under the same "mediaId" key that initRecyclerView reads back; without these
     * arguments getArguments() returns null there.
     */
    public static MediaGatherNewsListFragment newInstance(String mediaId) {
        MediaGatherNewsListFragment fragment = new MediaGatherNewsListFragment();
        Bundle b = new Bundle();
        b.putString("mediaId", mediaId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    /**
     * The base adapter gets this fragment as click listener so itemClick fires, but the recycler
     * view is given the LRecyclerViewAdapter wrapper, which adds the refresh and load-more rows
     * around it.
     */
    private void initGridRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // createAdapter hands back the existing adapter if one was already built.
        adapter = createAdapter();
        adapter.setItemClickListener(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);


        // Pull gestures go through onLoadMore and onRefresh, so they follow the same paging rules
        // as direct calls.
        recyclerView.setOnLoadMoreListener(this::onPullLoadMore);

        recyclerView.setOnRefreshListener(this::onPullRefresh);
    }

    private void onPullLoadMore() {
        onLoadMore();
    }

    private void onPullRefresh() {
        onRefresh();
    }


    /**
     * Retry from the error layout: it shows the loading state, then reloads from page 1.
     */
    private void onErrorLayoutClick(View view) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh();
    }

    /**
     * pageIndex is sent as-is, so callers set it first: onRefresh sets 1, and load-more uses the
     * value the last response already advanced.
     */
    private void requestContentList() {
        if (presenter == null) {
            presenter = new MediaGatherNewsListPresenter(hostContext, this);
        }
        MediaGatherListParams params = new MediaGatherListParams();
        params.setMediaId(mediaId);
        params.setPageNum(pageIndex);
        params.setPageSize(listPageSize);
        presenter.requestContentGatherList(params);
    }

    /**
     * The first no-more check uses pageIndex before the increment and the second uses it after.
     * With 3 pages and pageIndex 2: 2>=3 is false and, after the increment, 3>3 is false; on the
     * next response 3>=3 is true and then 4>3 is true.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleContentGatherList(MediaContentListGatherResult result) {
        hideEmptyLayout();
        recyclerView.refreshComplete(listPageSize);
        recyclerView.setNoMore(pageIndex >= result.getPages());
        List<NewsItemBean> newsList = new ArrayList<>();
        if (result.getData() != null && result.getData().size() > 0) {
            List<MediaGatherBean> list = result.getData();
            // Clearing on page 1 makes a refresh replace the list instead of appending to it.
            if (pageIndex == 1) {
                adapter.clearItems();
            }
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MediaGatherBean gatherItem = list.get(i);
                    // Header item for the group: content type 1, position 0, and the group's
                    // datetime as both id and create time.
                    NewsItemBean newsItemBean = new NewsItemBean();
                    MediaBean data = new MediaBean();
                    data.setCreatetime(gatherItem.getDatetime());
                    data.setPosition(0);
                    newsItemBean.setMediaBean(data);
                    newsItemBean.setContentType(1);
                    newsItemBean.setId(gatherItem.getDatetime());
                    newsList.add(newsItemBean);

                    for (int j = 0; j < gatherItem.getList().size(); j++) {
                        NewsItemBean mediaItem = new NewsItemBean();
                        // Each list element is cast to MediaGatherItemListBean; the MediaBean from
                        // the response is changed in place and reused.
                        MediaBean media = ((MediaGatherItemListBean) gatherItem.getList().get(j)).getData();
                        // Position codes: a single-item group gets 4; otherwise first is 1, last
                        // is 3, the rest 2. Three items give 1, 2, 3; two give 1, 3.
                        if (gatherItem.getList().size() == 1) {
                            media.setPosition(4);
                        } else if (j == 0) {
                            media.setPosition(1);
                        } else if (j == gatherItem.getList().size() - 1) {
                            media.setPosition(3);
                        } else {
                            media.setPosition(2);
                        }

                        mediaItem.setId(media.getId());
                        mediaItem.setContentType(media.getContentType());
                        mediaItem.setMediaBean(media);
                        newsList.add(mediaItem);
                    }
                }
                adapter.updateItems(pageIndex == 1, newsList);
            }
            // The page advances only when the response had groups; an empty response leaves
            // pageIndex as it was.
            pageIndex++;
            // Compares the number of groups, not the flattened item count, with listPageSize: with
            // 10, a page of 10 groups keeps load-more on and 7 groups turns it off.
            recyclerView.setLoadMoreEnabled(list.size() == listPageSize);
            recyclerView.setNoMore(pageIndex > result.getPages());
        } else if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
        }

    }

    @Override
    public void handleError(boolean paused, String methedName, int code, String message) {
        // Ends the refresh indicator; the empty state appears only if no items are loaded, so
        // earlier pages stay visible after a failed load-more.
        recyclerView.refreshComplete(listPageSize);
        if (adapter.getItems().size() == 0) {
            showEmptyState();
        }
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // Every item, header rows included, goes to NewsRouter as a NewsItemBean.
        NewsRouter.openNewsItem(hostContext, (NewsItemBean) item);
    }


    /**
     * Sets the retry click on the empty layout before the first request.
     */
    @Override
    protected void loadData() {
        if (null != emptyLayout) {
            emptyLayout.setOnLayoutClickListener(this::onErrorLayoutClick);
        }

        if (presenter == null) {
            presenter = new MediaGatherNewsListPresenter(hostContext, this);
        }
        requestContentList();

    }

    @Override
    protected void hideEmptyLayout() {
        if (emptyLayout != null) {
            emptyLayout.hide();
        }
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        if (adapter == null) {
            adapter = new NewsContentAdapter(hostContext);
        }
        return adapter;
    }

    /**
     * The views must be found before initGridRecyclerView, which uses recyclerView.
     */
    @Override
    protected void initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.recyclerview);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        mediaId = getArguments().getString("mediaId");
        initGridRecyclerView();
    }


    /**
     * Once the presenter is cleared, a later request would create a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestContentList();
    }

    @Override
    protected void onLoadMore() {
        requestContentList();

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(MediaGatherNewsListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs on the main thread. Every item whose media id matches gets a change notification, but
     * praise state and count are copied only when the state differs. The scan stops at the first
     * item without a MediaBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemPraiseCount(StateEvent stateEvent) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            MediaBean mediaBean = ((NewsItemBean) adapter.getItemSafe(i)).getMediaBean();
            if (mediaBean == null) {
                break;
            }
            if (TextUtils.equals(mediaBean.getId(), stateEvent.getId())) {
                if (mediaBean.getIsPraise() != stateEvent.getPraiseState()) {
                    mediaBean.setIsPraise(stateEvent.getPraiseState());
                    mediaBean.setPraiseCount(stateEvent.getPraiseCount());
                }
                adapter.notifyItemChanged(i);
            }
        }
    }
}
