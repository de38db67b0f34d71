/*
 * Shows the paged list returned by IntegralDetailPresenter, 20 rows per request, once the account
 * has a bound phone. loadData sets up the shared detailParams, the presenter and the empty-layout
 * click, then either loads page 1 or hides the list behind a bind-phone prompt. loadPage writes
 * the page number into detailParams before each request. handleIntegral uses the page number and
 * page count from the reply to decide whether to replace or append and whether paging ends.
 */
package com.dravator.basic.me.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.integral.IntegralDetailLogic;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.presenter.user.IntegralDetailPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.IntegralAdapter;

@Route(path = "/me/activity/IntegralFragment")
public class IntegralFragment extends BaseLRecyclerViewFragment implements IntegralDetailWrapper.View {
    private IntegralDetailPresenter integralPresenter;

    /**
     * Shared by every request; loadPage changes its page number in place before each call.
     */
    private IntegralDetailParams detailParams;

    private void initDetailParams() {

        // Builds the params only once, so later loadData calls keep the existing object.
        if (detailParams == null) {
            detailParams = new IntegralDetailParams();
            detailParams.setPageNum(1);
            detailParams.setPageSize(20);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_integral;
    }

    @Override
    public void setPresenter(IntegralDetailWrapper.Presenter presenter) {
        integralPresenter = (IntegralDetailPresenter) presenter;
    }

    /**
     * The reply's page number, not a local counter, decides the mode: page 1 replaces the rows and
     * later pages append. Paging ends once that number reaches the reply's page count; with 3
     * pages, the reply for page 3 sets no-more.
     */
    @Override
    public void handleIntegral(IntegralDetailBaseResponse integralDetailBean) {
        pageIndex = integralDetailBean.getPageNum();
        adapter.updateItems(integralDetailBean.getPageNum() == 1, integralDetailBean.getList());
        recyclerView.refreshComplete(listPageSize);
        recyclerView.setNoMore(pageIndex >= integralDetailBean.getPages());
        // The empty check looks only at this reply's list.
        if (integralDetailBean.getList().size() == 0) {
            emptyLayout.setErrorType(9);
        }else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * Every error shows a toast, but only failures tagged with IntegralDetailLogic's class name
     * switch the empty layout to the network error view.
     */
    @Override
    public void handleError(boolean loadMore, String tag, int code, String message) {
        ToastUtils.showToast(message);
        if (TextUtils.equals(tag, IntegralDetailLogic.class.getName())) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void itemClick(int position, Object itemObject, View v) {

    }

    @Override
    protected void loadData() {
        // Injection, params and presenter are set up on each loadData call because loadPage needs
        // both detailParams and the presenter.
        ARouter.getInstance().inject(this);
        initDetailParams();
        if (integralPresenter == null) {
            integralPresenter = new IntegralDetailPresenter(getActivity(), this);
        }
        emptyLayout.setOnLayoutClickListener(v -> onEmptyLayoutClick(v));

        // Without a bound phone no request is made; the list is hidden and the empty layout shows
        // the bind-phone text.
        if (UserInfoManager.getInstance().isPhoneBound()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadPage(1);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setErrorTypeWithText(9, getResources().getString(R.string.bind_phone_prompt));
        }
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        return new IntegralAdapter(getActivity());
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        recyclerView.removeItemDecoration(itemDecoration);
        com.github.jdsjlzx.ItemDecoration.DividerDecoration decoration = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(hostContext)
                .setHeight(com.dravator.basic.core.R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.dimen20)
                .setColorResource(com.dravator.basic.core.R.color.common_line)
                .build();
        recyclerView.addItemDecoration(decoration);

    }


    /**
     * Reloads page 1 without checking the phone state again.
     */
    private void onEmptyLayoutClick(View view) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (integralPresenter != null) {
            integralPresenter.destroy();
            integralPresenter = null;
        }

    }


    @Override
    public void onRefresh() {
        loadPage(1);
    }

    /**
     * This requests pageIndex + 1 without changing pageIndex. handleIntegral then sets pageIndex to the
     * page the server returned.
     */
    @Override
    protected void onLoadMore() {
        loadPage(pageIndex + 1);
    }

    private void loadPage(int pageNum) {
        if (detailParams != null) {
            detailParams.setPageNum(pageNum);
            // The page size is set back to 20 on every request, matching initDetailParams.
            detailParams.setPageSize(20);
        }
        // integralPresenter must already be set, either by loadData or by setPresenter.
        integralPresenter.requestIntegral(detailParams);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
