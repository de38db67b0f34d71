/*
 * Searches one media's own short-video list by keyword and shows the results in a two-column
 * LRecyclerView grid. doSearch stores the keyword and mediaId and refreshes. onRefresh resets
 * pageIndex to 1, and requestSearchList sends an own-list request carrying the keyword.
 * handlePaiList replaces the items on page 1 and appends on later pages, and advances pageIndex
 * only after a non-empty result. The presenter is created in loadData, and requests made before
 * that are skipped. Of the view callbacks, only the list, error and user-info ones do any work.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.alrecord.PaiListPresenter;
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.basic.subscribe.adapter.PaiAdapter;

import com.github.jdsjlzx.recyclerview.ProgressStyle;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import com.dravator.basic.dao.appConifg.UserInfoManager;

@Route(path = "/subscribe/fragment/PaiSearchFragment")
public class PaiSearchFragment extends BaseLRecyclerViewFragment implements PaiListWrapper.View,
        BaseClickAdapter.OnItemViewClickListener {

    /**
     * Null until loadData runs; requestSearchList does nothing while it is null.
     */
    private PaiListPresenter presenter;
    private String mediaId;
    private String keyword;

    /**
     * Last total from the server, forwarded to the player screen as "pages".
     */
    private int totalCount = 0;

    @Override
    protected BaseClickAdapter createAdapter() {
        return new PaiAdapter(activity);
    }

    @Override
    protected void onLoadMore() {
        requestSearchList();
    }

    @Override
    protected void initRecyclerView() {
        initGridRecyclerView();
        // Registered after initGridRecyclerView, because that call replaces the adapter.
        adapter.setItemClickListener(this);
    }

    private void initGridRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = createAdapter();
        adapter.setItemViewClickListener(this);
        // The LRecyclerView displays this wrapping adapter, while item data stays in the inner
        // adapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setOnLoadMoreListener(this::onPullLoadMore);
        recyclerView.setOnRefreshListener(this::onPullRefresh);

        emptyLayout.setOnClickListener(this::onErrorRetryClick);
    }

    private void onPullLoadMore() {
        onLoadMore();
    }

    private void onPullRefresh() {
        onRefresh();
    }

    /**
     * Retries only when a keyword exists, showing the loading state before refreshing.
     */
    private void onErrorRetryClick(View v) {
        if (!TextUtils.isEmpty(keyword)) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        }
    }

    @Override
    protected void loadData() {
        // Error type 18 is set before the presenter starts.
        emptyLayout.setErrorType(18);
        if (presenter == null) {
            presenter = new PaiListPresenter(activity, this);
        }
        ((PaiAdapter) adapter).setListType(209);
        presenter.start();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes handlePaiList replace rather than append.
        pageIndex = 1;
        requestSearchList();
    }

    private void requestSearchList() {
        if (presenter != null) {
            GetMyPaipaiParams params = new GetMyPaipaiParams();
            params.setPageNum(pageIndex);
            params.setMediaId(mediaId);
            params.setKeyword(keyword);
            presenter.requestMyPaiList(params);
        }
    }

    @Override
    public void setPresenter(PaiListWrapper.Presenter presenter) {
        this.presenter = (PaiListPresenter) presenter;
    }

    @Override
    public void handleError(boolean tokenError, String className, int errorCode, String errorMessage) {
        // Every failure, from any request, shows the empty state; the refresh footer is not
        // completed here.
        showEmptyState();
    }

    @Override
    public void handlePaiList(NewsContentResult result) {
        LoadingDialogUtils.dismissLoadingDialog();
        totalCount = result.getTotal();
        emptyLayout.dismiss();
        adapter.updateItems(pageIndex == 1, result.getList());
        recyclerView.refreshComplete(listPageSize);
        // Compares against the server's page count; for example, pageIndex 1 with 1 page turns
        // load-more off.
        recyclerView.setNoMore(pageIndex >= result.getPages());
        // pageIndex now points at the next page; for example, a first page with 10 items moves it
        // to 2, which load-more then requests.
        if (adapter.getItems().size() <= 0) {
            showNoNetworkState();
        } else {
            pageIndex++;
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean bean) {
        UserInfoManager.getInstance().saveUserInfo(bean);
    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse v) {

    }

    @Override
    public void handleCanPaipai(CanPaiPaiResponse r) {

    }

    @Override
    public void itemClick(int position, Object item, View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        NewsItemBean newsItemBean = (NewsItemBean) item;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("short_video_list", (ArrayList<? extends Parcelable>) adapter.getItems());
        // pageIndex already points one past the last loaded page, so subtracting one gives that
        // page; for example, 3 after two pages gives 2.
        bundle.putInt("page_num", pageIndex - 1);
        bundle.putInt("pages", totalCount);
        bundle.putInt("mPosition", position);
        bundle.putInt("type", 209);
        bundle.putString("mediaId", mediaId);
        MediaShortVideoListActivity.startAction(activity, bundle);
        EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0));
    }

    /**
     * Needs the adapter from initRecyclerView because of the cast below; an empty keyword stores
     * the values without sending a request.
     */
    public void doSearch(String keyword, String mediaId) {
        this.mediaId = mediaId;
        this.keyword = keyword;
        ((PaiAdapter) adapter).setKeyword(keyword);
        if (!TextUtils.isEmpty(this.keyword)) {
            onRefresh();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void itemViewClick(BaseClickAdapter baseAdapter, View view, int position) {
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        if (view.getId() == R.id.iv_pai_edit) {
            PromptDialogFragment.DialogBuilder builder = new PromptDialogFragment.DialogBuilder();
            int state = newsItemBean.getMediaBean().getState();
            // Only state 2 gets the not-yet-reviewed title, and every other state is titled as not
            // passed, unlike the four-way choice in PaiFragment.
            builder.setTitle(state == 2 ?
                    getResources().getString(R.string.string_state_un_reviewed)
                    : getResources().getString(R.string.string_state_not_pass));
            builder.setContent(newsItemBean.getMediaBean().getAuditMind());
            PromptDialogFragment.newInstance(builder)
                    .showDialog(getChildFragmentManager());
        }
    }
}
