/*
 * Shows service search results for one keyword in a four-column grid, fetching ten items per page
 * from the searchServices endpoint. newInstance stores the keyword under "search_key". initData
 * reads it back, gives it to the adapter and starts the first request, and refresh and load-more
 * each start the same request again. The base class's pageNum and isRefresh decide which page is
 * requested and whether results replace or extend the list. Every request ends in hideLoading,
 * which shows the no-data layout while the adapter is empty.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.adapter.ServiceListAdapter;
import com.dravator.xinhuasdk.base.fragment.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.api.AppApi;

public class SearchServiceListFragment extends BaseRecyclerFragment {
  /**
   * Search term taken from the "search_key" argument and sent unchanged with every page request;
   * it stays null when the fragment was created without arguments.
   */
  private String keyword;

  @Override
  protected RecyclerView.ItemDecoration getDividerItemDecoration() {
    return null;
  }

  @Override
  protected RecyclerView.LayoutManager getLayoutManager() {
    return new GridLayoutManager(getContext(), 4);
  }

  @Override
  protected BaseQuickAdapter getRecyclerAdapter() {
    return new ServiceListAdapter();
  }

  @Override
  public void hideLoading() {
    // Runs after every request, whether it succeeds or fails, because loadSearchResults attaches
    // it through doFinally. The adapter's item count at that moment chooses between the no-data
    // view and hiding the layout.
    super.hideLoading();
    // empty state when nothing was found
    if (adapter.getItemCount() == 0) {
      emptyLayout.setErrorType(EmptyLayout.NODATA);
    } else {
      emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Without arguments no keyword is set and no first request is made; a later refresh or
    // load-more would then search with a null keyword.
    if (null != getArguments()) {
      keyword = getArguments().getString("search_key");
      ((ServiceListAdapter) adapter).setKeyword(keyword);
      loadSearchResults();
    }
  }

  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    // Sets the search-specific text and image that the NODATA state in hideLoading displays.
    emptyLayout.setNoDataContent(getString(R.string.error_search_no));
    emptyLayout.setDrawableNoData(R.drawable.ic_no_search_data);
    recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    super.onItemClick(adapter, view, position);
    // Items added in this class come only from ServiceBean lists, which is why the cast to
    // ServiceBean holds.
    ServiceBean bean = (ServiceBean) adapter.getItem(position);
    NewsRouter.openService(context, bean);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // loadSearchResults reads pageNum and isRefresh, fields of the base class, and it reads them
    // only after super.onLoadMore has run.
    super.onLoadMore(refreshLayout);
    loadSearchResults();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // As with load-more, the base refresh handling runs before the request reads pageNum and
    // isRefresh.
    super.onRefresh(refreshLayout);
    loadSearchResults();
  }

  @Override
  public void setData(Object data) {

  }

  /**
   * Builds the query from keyword, pageNum and a fixed page size of 10. It calls searchServices on
   * an IO thread and handles the response on the main thread, with the stream bound to this
   * fragment's lifecycle. onError does nothing, so a failed request leaves the list as it was and
   * still ends in hideLoading.
   */
  private void loadSearchResults() {
    RequestLiveListParams requestLiveListParams = new RequestLiveListParams();
    requestLiveListParams.setKeyword(keyword);
    requestLiveListParams.setPageNum(pageNum);
    requestLiveListParams.setPageSize(10);
    RetrofitClient.getInstance().createService(AppApi.class)
        .searchServices(requestLiveListParams.getMapNotNull())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindMvpLifecycle(this))
        .doFinally(this::hideLoading)
        .subscribe(new Observer<SearchBaseListResponse<ServiceBean>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(SearchBaseListResponse<ServiceBean> newsItemSearchBeanSearchResultNewsSearchHttpResponse) {
            if (null != newsItemSearchBeanSearchResultNewsSearchHttpResponse
                && newsItemSearchBeanSearchResultNewsSearchHttpResponse.isSuccess()
                && newsItemSearchBeanSearchResultNewsSearchHttpResponse.getData() != null) {
              if (isRefresh) {
                // A refresh passes the page's list to setList and a load-more passes it to addData. A null
                // response, an unsuccessful response or null data leaves the list untouched.
                adapter.setList(newsItemSearchBeanSearchResultNewsSearchHttpResponse.getData()
                    .getList());
              } else {
                adapter.addData(newsItemSearchBeanSearchResultNewsSearchHttpResponse
                    .getData()
                    .getList());
              }
            }
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onComplete() {
          }
        });
  }

  /**
   * Stores the keyword under "search_key", the key that initData reads. A fragment created without
   * this bundle skips its first load.
   */
  public static SearchServiceListFragment newInstance(String key) {
    Bundle args = new Bundle();
    args.putString("search_key", key);
    SearchServiceListFragment fragment = new SearchServiceListFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
