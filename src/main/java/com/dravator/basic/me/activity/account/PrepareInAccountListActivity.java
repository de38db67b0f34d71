/*
 * Shows a locally stored list on the prepare-in-account screen, using the shared account-list base
 * class. loadData fills the CoinRecordAdapter from LocalDataManager's order list, switches the
 * empty layout between type 9 and hidden, and ends both refresh and load-more. refresh first calls
 * clearMonths on the adapter, then reloads. The presenter callbacks are empty, so no network
 * result changes the list.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.presenter.user.CoinRecordListPresenter;
import com.dravator.basic.dao.wrapper.user.CoinRecordWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CoinRecordAdapter;

@Route(path = "/me/activity/account/PrepareInAccountListActivity")
public class PrepareInAccountListActivity extends AccountListBaseActivity<CoinRecordListPresenter, CoinRecordAdapter> implements CoinRecordWrapper.View {

    @Override
    protected void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.prepare_in_account);
        // The back button and title are set before the base setup runs. headerLayout and llSelect
        // are changed only after super.initView2 has run.
        super.initView2();
        headerLayout.setSticky(false);
        llSelect.setVisibility(View.GONE);

    }

    @Override
    public void loadData() {

        adapter.addItems(new LocalDataManager(this).getOrderList());
        // An empty local list shows error type 9 of the empty layout. Otherwise the empty layout
        // is hidden.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        refreshLayout.finishRefresh();
        // The whole local list is shown at once, so pulling up for more has nothing to add.
        refreshLayout.finishLoadMoreWithNoMoreData();

    }

    @Override
    public void refresh() {
        // loadData only appends, so without this clearing each refresh would add the local list
        // again below the rows already shown.
        adapter.clearMonths();
        loadData();
    }

    @Override
    public View getHeaderView() {
        return null;
    }


    @Override
    public CoinRecordAdapter getAdapter() {
        // A new adapter is built on each call, bound to this activity.
        return new CoinRecordAdapter(this);
    }

    @Override
    public void setPresenter(CoinRecordWrapper.Presenter presenter) {
        this.presenter = (CoinRecordListPresenter) presenter;
    }

    @Override
    public void handleCoinRecordList(CoinRecordListResponse PayRecordListResponse) {
    }

    @Override
    public void handleError(boolean isOnline, String method, int errCode, String errDesc) {
    }

}
