/*
 * Runs a keyword search limited to one content type and shows the results as a news list. initData
 * creates the presenter if none was injected, reads the keyword and content type from the
 * arguments and makes the first request; refresh and load-more repeat it through getData. Results
 * arrive in handleChannelAllContentsResult and failures in handleError, and onDestroy destroys the
 * presenter.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;

import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.annotation.NonNull;

public class SearchNewsTypeFragment extends BaseNewsListFragment implements SearchNewsFragmentWrapper.View {

    private List<NewsItemBean> newsList = new ArrayList<>();
    private String searchKey;
    private String contentType;
    private SearchNewsFragmentWrapper.Presenter presenter;

    private void getData() {
        // The request carries the content type and keyword, the base class's page number and size,
        // and the theme's search font color; the presenter answers through this view's callbacks.
        ClassifySearchNewsParam param = new ClassifySearchNewsParam(contentType, searchKey);
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        param.setColor(AppThemeInstance.getInstance().getSearchFontColor());
        presenter.requestNewsListByType(param);
    }


    public static SearchNewsTypeFragment newInstance(String searchKey, String contentType) {
        SearchNewsTypeFragment fragment = new SearchNewsTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_key", searchKey);
        bundle.putString("contentType", contentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void audioChange(AudioPlayChangeEvent audioPlayChangeEvent) {
        // Only events whose page hash matches this fragment's hashCode trigger a rebind; every
        // item gets the audio payload, so the adapter can do a partial update.
        if (audioPlayChangeEvent != null && audioPlayChangeEvent.getPageIdentityHashCode() == hashCode()) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), NewsItemAdapter.PAYLOAD_AUDIO_PLAY_CHANGE_KEY);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        getData();
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult newsContentResult) {
        noMoreData(newsContentResult.noMoreData());
        handleNewsList(newsContentResult.getList());
    }

    @Override
    public void handleError(boolean isLogicError, String logicTag, int errorCode, String errorMsg) {
        // Handled as in the channel search: only this logic tag matters, and loaded items stay
        // visible when a request fails.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(logicTag)) {
            if (adapter.getItemCount() > 0) {
                hideEmptyLayout();
            } else {
                showNoContent();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter is created before the argument check, so it exists even when no request is
        // made.
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
        if (getArguments() == null) {
            return;
        }
        searchKey = getArguments().getString("search_key");
        contentType = getArguments().getString("contentType");
        // showLoading runs before the first getData so that the loading state covers the initial
        // request.
        showLoading();
        getData();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset stop a repeated onDestroy from calling destroy twice.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
