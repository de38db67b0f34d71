/*
 * Lists live broadcasts in a two-column pull-to-refresh grid, loaded from one of three sources
 * chosen in requestLiveData: a keyword search when searchKey is set, all lives when mediaId is
 * empty, or otherwise one media account's content filtered by contentType. initRecyclerView reads
 * ARouter-injected fields and arguments before the adapter is built, because the adapter depends
 * on mediaId. Responses arrive in handleLiveList or handleMediaNewsList. Both advance the shared
 * pageIndex and switch between the grid and a NestedScrollView that holds the empty layout. For an
 * owner, tapping a live in cast state 3 or 4 opens a confirm dialog that requests a push URL.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.CustomDialog;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.LiveReporterAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByTypeLogic;
import com.dravator.basic.dao.logic.subscribe.RequestPushUrlLogic;
import com.dravator.basic.dao.logic.subscribe.SearchLiveTypeLogic;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.presenter.subscribe.MediaNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaNewsListWrapper;
import com.dravator.basic.subscribe.R;

import com.github.jdsjlzx.recyclerview.ProgressStyle;
import java.util.List;

/**
 * 媒体号直播列表
 */
@Route(path = "/subscribe/MediaLiveNewsListFragment")
public class MediaLiveListFragment extends BaseLRecyclerViewFragment<NewsItemBean, XYBaseViewHolder> implements MediaNewsListWrapper.View {

    /**
     * Argument keys written by newInstance and read in initRecyclerView.
     */
    private static final String ID_KEY = "MediaNewsListFragment_id";
    private static final String CONTENT_TYPE_KEY = "MediaNewsListFragment_contentType";
    private static final String IS_OWNER_KEY = "MediaNewsListFragment_isOwner";
    private static final String ADAPTER_TYPE_KEY = "MediaNewsListFragment_adapterType";

    private MediaNewsListWrapper.Presenter presenter;

    @Autowired
    String mChannelCode;
    /**
     * Injected by ARouter.inject in initRecyclerView; any non-empty value switches requestLiveData
     * to keyword search.
     */
    @Autowired
    String searchKey;

    private String mediaId;
    private String contentType;
    /**
     * Sent with media content requests; the value 1 makes itemClick show the confirm dialog
     * instead of opening the item.
     */
    private int isOwner;
    /**
     * Kept so dismissDialog and the push-URL error branch can close it.
     */
    private CustomDialog dialog;
    /**
     * Shown in place of the grid when no items are loaded; clicking it retries from page 1.
     */
    private NestedScrollView nestedScrollView;

    public MediaLiveListFragment() {

    }

    /**
     * Built through the ARouter route, so navigation() returns the fragment with these extras as
     * its arguments.
     */
    public static MediaLiveListFragment newInstance(int isOwner, String mediaId, String contentType, int adapterType) {
        MediaLiveListFragment fragment = (MediaLiveListFragment) ARouter.getInstance().build("/subscribe/MediaLiveNewsListFragment")
                .withString(ID_KEY, mediaId)
                .withString(CONTENT_TYPE_KEY, contentType)
                .withInt(IS_OWNER_KEY, isOwner)
                .withInt(ADAPTER_TYPE_KEY, adapterType)
                .navigation();
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    /**
     * Unlike a plain list setup, this adds a list divider decoration and makes the empty container
     * clickable for retry.
     */
    private void initGridRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(hostContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        adapter.setItemClickListener(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        itemDecoration = ItemDecorationUtils.createListDivider(hostContext);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(wrapperAdapter);

        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);

        recyclerView.setOnLoadMoreListener(this::onPullLoadMore);

        recyclerView.setOnRefreshListener(this::onPullRefresh);
        // nestedScrollView must already be found here, which is why initRecyclerView looks it up
        // before this method runs.
        nestedScrollView.setOnClickListener(this::onErrorLayoutClick);
    }

    private void onPullLoadMore() {
        onLoadMore();
    }

    private void onPullRefresh() {
        onRefresh();
    }

    private void onErrorLayoutClick(View view) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh();
    }

    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Requests a push URL for the chosen live id. A failure of that request reaches handleError,
     * which closes the dialog and shows the message.
     */
    private void pushLive(String id, View view) {
        RequestPushUrlParams params = new RequestPushUrlParams();
        params.setId(id);
        presenter.requestPushUrl(params);
    }


    /**
     * 有搜索关键字时按关键字搜索直播；没有媒体号时加载全部直播；否则加载该媒体号的内容列表
     */
    private void requestLiveData() {
        if (presenter == null) {
            presenter = new MediaNewsListPresenter(hostContext, this);
        }

        // Search mode also passes the keyword to the adapter. The cast holds because createAdapter
        // always builds a LiveReporterAdapter.
        if (!TextUtils.isEmpty(searchKey)) {
            // 搜索进入
            SearchLiveTypeParams params = new SearchLiveTypeParams();
            params.setKeyword(searchKey);
            params.setPageNum(pageIndex);
            params.setPageSize(listPageSize);
            presenter.requestLiveList(params);
            ((LiveReporterAdapter) adapter).setReporterLiveId(searchKey);
        } else {
            if (TextUtils.isEmpty(mediaId)) {
                SearchLiveTypeParams params = new SearchLiveTypeParams();
                params.setPageNum(pageIndex);
                params.setPageSize(listPageSize);
                presenter.requestLiveList(params);

            } else {
                // Media content requests also carry isOwner, the content type filter and the
                // logged-in user's id.
                GetContentListByTypeParams params = new GetContentListByTypeParams();
                params.mediaId = mediaId;
                params.isOwner = isOwner;
                params.contentTypes = contentType;
                params.pageNum = pageIndex;
                params.userId = UserInfoManager.getInstance().getUserId();
                presenter.requestMediaNewsList(params);
            }
        }

    }

    @Override
    public void handlePushUrl(RequestPushUrlParams params, GetPushUrlResult result) {

    }

    /**
     * Failures are told apart by comparing the reported name with logic class names. List loads
     * end the refresh and show the empty container only if nothing is loaded. Push-URL failures
     * close a visible dialog and show the message. Any other name is ignored.
     */
    @Override
    public void handleError(boolean paused, String methedName, int code, String message) {
        if (TextUtils.equals(methedName, GetMediaNewsListByTypeLogic.class.getName()) ||
                TextUtils.equals(methedName, SearchLiveTypeLogic.class.getName())) {
            recyclerView.refreshComplete(listPageSize);
            if (adapter.getItems().size() == 0) {
                nestedScrollView.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(9);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                nestedScrollView.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(methedName, RequestPushUrlLogic.class.getName())) {
            if (dialog != null && dialog.isVisible()) {
                dialog.dismiss();
            }
            ToastUtils.show(message);
        }
    }

    /**
     * The no-more check uses the page before the increment: with 2 pages, loading page 2 gives
     * 2>=2, so load-more stops. pageIndex advances even when the page is empty.
     */
    @Override
    public void handleMediaNewsList(NewsContentResult result) {
        nestedScrollView.setVisibility(View.GONE);
        recyclerView.refreshComplete(listPageSize);
        recyclerView.setNoMore(pageIndex >= result.getPages());
        List<NewsItemBean> list = result.getList();
        adapter.updateItems(pageIndex == 1, list);
        pageIndex++;
        // Visibility depends on the adapter's total count, so an empty later page keeps the items
        // already shown.
        if (adapter.getItemCount() == 0) {
            nestedScrollView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(9);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        if (presenter == null) {
            presenter = new MediaNewsListPresenter(hostContext, this);
        }
        requestLiveData();
    }

    /**
     * Same flow as handleMediaNewsList, but the empty layout is hidden first.
     */
    @Override
    public void handleLiveList(NewsContentResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        recyclerView.setNoMore(pageIndex >= result.getPages());
        List<NewsItemBean> list = result.getList();
        adapter.updateItems(pageIndex == 1, list);
        pageIndex++;
        if (adapter.getItemCount() == 0) {
            nestedScrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setErrorType(9);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Built once. Live controls are enabled only when a user is logged in and mediaId equals that
     * user's media id, so mediaId must be read before this runs.
     */
    @Override
    protected BaseClickAdapter createAdapter() {
        if (adapter == null) {
            adapter = new LiveReporterAdapter(hostContext);
            // 本号控制closed
            ((LiveReporterAdapter) adapter).setLiveEnabled(UserInfoManager.getInstance().isLoggedIn() && TextUtils.equals(mediaId, UserInfoManager.getInstance().getMediaId()));

        }
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        // Injection must happen before requestLiveData reads searchKey. The arguments must be read
        // before initGridRecyclerView calls createAdapter.
        ARouter.getInstance().inject(this);
        nestedScrollView = rootView.findViewById(R.id.nestedscrollview);
        Bundle bundle = getArguments();
        mediaId = bundle.getString(ID_KEY);
        contentType = bundle.getString(CONTENT_TYPE_KEY);
        // Defaults to 0 when the argument is missing, which never triggers the owner dialog.
        isOwner = bundle.getInt(IS_OWNER_KEY, 0);
        initGridRecyclerView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Restarts paging at page 1; the adapter replaces its items when the page-1 response arrives.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestLiveData();
    }

    /**
     * Uses the pageIndex already advanced by the previous response.
     */
    @Override
    protected void onLoadMore() {
        requestLiveData();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Reads cast state and id first; any exception while reading, such as a missing MediaBean,
     * makes the tap do nothing. Owners tapping a live in state 3 or 4 get the confirm dialog,
     * whose confirm button requests a push URL for that id. All other taps open the item through
     * NewsRouter.
     */
    @Override
    public void itemClick(int position, NewsItemBean item, View view) {
        String id;
        int castState;
        try {
            castState = item.getMediaBean().getCastState();
            id = item.getMediaBean().getId();
        } catch (Exception e) {
            return;
        }

        if (castState == 3 || castState == 4) {
            if (isOwner == 1) {
                dialog = new CustomDialog.Builder(getContext())
                        .setLayout(R.layout.dialog_live_close)
                        .setText(R.id.tv_title, getResources().getString(R.string.live_dialog_suspend_title))
                        .setText(R.id.tv_content, getResources().getString(R.string.live_dialog_suspend_content))
                        .setViewClickListener(R.id.tv_cancel, this::dismissDialog)
                        .setViewClickListener(R.id.tv_confirm, v -> pushLive(id, v))
                        .create();
                dialog.showIn(getChildFragmentManager());
                return;
            }
        }

        NewsRouter.openNewsItem(hostContext, item);

    }


    @Override
    public void setPresenter(MediaNewsListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
