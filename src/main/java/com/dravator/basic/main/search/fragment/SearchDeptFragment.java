/*
 * Lists departments matching a search keyword, fetched directly from AppApi.searchDepts through
 * RxJava instead of a presenter. initData reads the keyword from the arguments, passes it to
 * SearchDeptAdapter and starts the first load; refresh and load-more call loadDeptList again after
 * their base handlers run. Each request ends in hideLoading, which sets the empty layout to
 * no-data or hidden according to the adapter's item count. Tapping an item opens a dated detail
 * page through the "/main/url" route.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.model.response.search.SearchDeptBean;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.adapter.SearchDeptAdapter;
import com.dravator.xinhuasdk.base.fragment.BaseRefreshListFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.api.AppApi;

public class SearchDeptFragment extends BaseRefreshListFragment {

    /**
     * Read once in initData; it stays null when the fragment has no arguments, and then nothing is
     * loaded.
     */
    private String searchKey;

    private void loadDeptList() {
        RequestLiveListParams requestLiveListParams = new RequestLiveListParams();
        requestLiveListParams.setKeyword(searchKey);
        requestLiveListParams.setPageNum(pageNum);
        // The page size is fixed at 30 here instead of coming from the base class.
        requestLiveListParams.setPageSize(30);

        // Network work runs on the io scheduler and results arrive on the main thread. The call is
        // bound to the MVP lifecycle, and doFinally runs hideLoading after success, error or
        // disposal, so the empty layout is updated even though onError does nothing.
        RetrofitClient.getInstance().createService(AppApi.class)
                .searchDepts(requestLiveListParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindMvpLifecycle(this))
                .doFinally(this::hideLoading)
                .subscribe(new Observer<SearchBaseListResponse<SearchDeptBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SearchBaseListResponse<SearchDeptBean> listResponse) {
                        // A null, unsuccessful or data-less response leaves the current list
                        // untouched. When isRefresh is true the list goes to setList; otherwise it goes
                        // to o.
                        if (listResponse != null && listResponse.isSuccess() && listResponse.getData() != null) {
                            if (isRefresh) {
                                adapter.setList(listResponse.getData().getList());
                            } else {
                                adapter.addData(listResponse.getData().getList());
                            }
                        }
                    }

                    // Errors are not shown here; the empty state comes from hideLoading through
                    // doFinally.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Stores the keyword under "search_key", the key that initData reads.
     */
    public static SearchDeptFragment newInstance(String searchKey) {
        Bundle args = new Bundle();
        args.putString("search_key", searchKey);
        SearchDeptFragment fragment = new SearchDeptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new SearchDeptAdapter();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // This runs after every request: an empty adapter shows the no-results text and drawable
        // set in initWidget, and any items hide the empty layout.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without arguments, no keyword is set and no request starts.
        if (getArguments() != null) {
            searchKey = getArguments().getString("search_key");
            ((SearchDeptAdapter) adapter).setKeyword(searchKey);
            // The adapter receives the keyword before the first load; the cast relies on
            // getRecyclerAdapter returning a SearchDeptAdapter.
            loadDeptList();
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        emptyLayout.setNoDataContent(getString(R.string.error_search_no));
        emptyLayout.setDrawableNoData(R.drawable.ic_no_search_data);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        SearchDeptBean searchDeptBean = (SearchDeptBean) adapter.getItem(position);
        // The detail URL is built from a string resource with the site base, the creation date
        // formatted as yyyy/MM/dd and the item id.
        String dateSting = DateUtils.formatDate(searchDeptBean.getCreateTime(), "yyyy/MM/dd");
        String url = this.getString(R.string.dept_detail_url, "https://news.example/", dateSting, searchDeptBean.getId());
        // Opens WebBean type 16 with the department name as its title and getHtmlTitle set to
        // true.
        ARouter.getInstance()
                .build("/main/url")
                .withParcelable("web_bean", new WebBean(16, searchDeptBean.getName(), url))
                .withBoolean("getHtmlTitle", true)
                .navigation();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more and refresh issue the same request with the current pageNum, after the base
        // handler has run.
        loadDeptList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadDeptList();
    }
}
