/*
 * Shows a paged list of BaseListBean items, optionally filtered by a search key from the arguments
 * and by base types set through loadPageData. loadPage fills one shared BaseListParams with page,
 * size and query name, then passes it to a BaseListPresenter created on first use. The presenter's
 * callbacks, handleBaseList and handleError, update the adapter, the empty layout and the refresh
 * footer. Refresh and SubsEvent both reload page 1, and load-more asks for the next page. Tapping
 * a row leads to login, phone binding or the detail screen depending on account state, and
 * EventBus registration follows onAttach and onDestroy.
 */
package com.dravator.basic.civilization.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.adapter.ActionAdapter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.SubsEvent;
import com.dravator.basic.dao.model.params.practice.BaseListParams;
import com.dravator.basic.dao.model.response.practice.BaseListBean;
import com.dravator.basic.dao.model.response.practice.BaseListResponse;
import com.dravator.basic.dao.presenter.practice.BaseListPresenter;
import com.dravator.basic.dao.wrapper.practice.BaseListWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/civilization/SubscribeListFragment")
public class SubscribeListFragment extends BaseLRecyclerViewFragment implements BaseListWrapper.View {

    /**
     * Argument key for the search text, which loadData reads before the first request.
     */
    public static final String SEARCH_KEY = "search_key";
    private BaseListWrapper.Presenter presenter;
    private ActionAdapter listAdapter;
    /**
     * Reused across requests, so the base types set in loadPageData stay in effect for refresh and
     * load-more.
     */
    private BaseListParams params;

    private String searchKey;

    /**
     * Builds the fragment through its ARouter route, which puts the search key into its arguments.
     */
    public static SubscribeListFragment newInstance(String searchKey) {
        return (SubscribeListFragment) ARouter.getInstance()
                .build("/civilization/SubscribeListFragment")
                .withString(SEARCH_KEY, searchKey)
                .navigation();
    }

    @Override
    public void handleBaseList(BaseListResponse resultBody) {
        pageIndex = resultBody.getPageNum();
        // pageIndex follows the server's page number, and page 1 is flagged to replace the rows.
        listAdapter.updateItems(pageIndex == 1, resultBody.getList());
        listAdapter.setKeyword(searchKey);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize, resultBody.getPages());
        // For example, page 2 of 2 marks the list as finished.
        recyclerView.setNoMore(pageIndex >= resultBody.getPages());
        if (listAdapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
        }
        toggleKeyboard(false);
    }

    @Override
    public void handleError(boolean isNetError, String code, int httpCode, String errorMsg) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (listAdapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    public void itemClick(int position, Object mdata, View view) {
        // Checks run in order: a user who is not logged in is sent to login, and a logged-in user
        // without a bound phone is sent to phone binding. Only with both is the BaseListBean
        // passed to the detail screen under details_result.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                ARouter.getInstance()
                        .build("/civilization/baseSubsDetailsActivity")
                        .withParcelable("details_result", (BaseListBean) mdata)
                        .navigation();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NewsRouter.openLogin(activity);
        }
    }

    @Override
    protected void loadData() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The search key is read here, so it is already in place when loadPage copies it into the
        // params.
        searchKey = getArguments().getString(SEARCH_KEY);
        loadPage(pageIndex);
    }

    /**
     * Applies a new base-type filter: the rows are cleared, the filter is stored in params, and
     * page 1 is requested. An existing presenter is destroyed and replaced first, and if none
     * exists yet, loadPage creates one.
     */
    public void loadPageData(String baseTypes) {
        listAdapter.clearItems();
        if (presenter != null) {
            presenter.destroy();
            presenter = new BaseListPresenter(getContext(), this);
        }
        // params can still be null if no page has loaded yet.
        if (params == null) params = new BaseListParams();
        params.setBaseTypeArr(baseTypes);
        pageIndex = 1;
        loadPage(1);
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        listAdapter = new ActionAdapter(context);
        listAdapter.setViewType(17);
        return listAdapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubsChangeed(SubsEvent event) {
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override
    protected void onLoadMore() {
        loadPage(pageIndex + 1);
    }

    void loadPage(int pageIndex) {
        if (presenter == null) {
            presenter = new BaseListPresenter(getContext(), this);
        }
        if (params == null) params = new BaseListParams();
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize);
        // setQueryName is called only for a non-empty key, so an empty key leaves the query name
        // that params already holds.
        if (!TextUtils.isEmpty(searchKey)) {
            params.setQueryName(searchKey);
        }
        presenter.requestBaseList(params);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(BaseListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
