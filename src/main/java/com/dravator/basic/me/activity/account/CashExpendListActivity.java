/*
 * Shows cash expenditure records page by page on the shared account-list screen. Results go into a
 * grouped adapter, and the empty-state layout and refresh layout are updated to match. loadData
 * builds request params from the base class's selected date, type and page counters, then passes
 * them to the presenter. The presenter answers through handleCashRecordList or handleError.
 * refresh clears the adapter's month groups before the base class reloads.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.presenter.user.CashRecordListPresenter;
import com.dravator.basic.dao.wrapper.user.CashRecordWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CashRecordAdapter;

/**
 * The route path is the string key by which this screen is opened through ARouter.
 */
@Route(path = "/me/activity/account/CashExpendListActivity")
public class CashExpendListActivity extends AccountListBaseActivity<CashRecordListPresenter, CashRecordAdapter> implements CashRecordWrapper.View {

    String[] tabTitles = {"全部", "赞赏", "内容付费", "付费问答"};

    @Override
    protected void initView2() {

        // Configures the title bar before the base initialisation runs.
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.cash_expend);

        super.initView2();
    }


    @Override
    public void handleCashRecordList(CashRecordListResponse response) {
        // Items are appended, so the group count checked next covers every page loaded so far, not
        // just this response.
        adapter.addItems(response.getList());
        // 9: no data, 4: hide the empty layout
        if (adapter.getGroupCount() == 0) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // The response decides whether further load-more is allowed or the footer switches to its
        // no-more-data state.
        if (response.isNextPage()) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int errorCode, String message) {
        // 3: network error
        if (adapter.getGroupCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            // A failed later page marks the load-more as failed and shows the error as a toast.
            failLoadMore();
            ToastUtils.show(message);
        }
    }

    @Override
    protected void initView() {
        llSelect.setBackgroundColor(getResources().getColor(R.color.color_bg_f6_262628));
        cardChoice.setCardBackgroundColor(getResources().getColor(R.color.empty_bg));
        cardMonth.setCardBackgroundColor(getResources().getColor(R.color.empty_bg));
        super.initView();
    }

    @Override
    public void loadData() {
        MyAccountListParams params = new MyAccountListParams();
        params.setEndTime(selectedDate);
        params.setCashType(choiceType);
        params.setClientType(2);
        // Post-increment sends the current page and advances the counter, so if it holds 1 this
        // request asks for page 1 and the next asks for page 2.
        params.setPageNum(nextPageNum++);
        params.setPageSize(listPageSize);
        presenter.getCashRecordList(params);
    }

    @Override
    public void refresh() {
        // Month grouping from earlier data is dropped before the base refresh reloads.
        adapter.clearMonths();
        super.refresh();
    }

    @Override
    public CashRecordAdapter getAdapter() {
        return new CashRecordAdapter(this);
    }

    @Override
    public void setPresenter(CashRecordWrapper.Presenter presenter) {
        // The cast throws ClassCastException unless the presenter is a CashRecordListPresenter.
        this.presenter = (CashRecordListPresenter) presenter;
    }

    @Override
    public View getHeaderView() {
        // Returning null means the list has no header view.
        return null;
    }

}
