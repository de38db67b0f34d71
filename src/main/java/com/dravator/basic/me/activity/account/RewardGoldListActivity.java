/*
 * Shows a paged list of coin reward records under a header that shows the account's coin count.
 * loadData sends the selected choiceType, client type 2 and the paging fields to
 * getPresentRecordList. handlePresentRecordList appends each page to the adapter and updates the
 * empty view and footer. handlePresentList does nothing because this screen never requests that
 * list. Tapping the header's description opens a ConfirmPopView with coin explanation text, which
 * its button closes.
 */
package com.dravator.basic.me.activity.account;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.presenter.user.CoinRewardListPresenter;
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.PresentListAdapter;
import com.dravator.basic.me.widget.ConfirmPopView;

@Route(path = "/me/activity/account/RewardGoldListActivity")
public class RewardGoldListActivity extends AccountListBaseActivity<CoinRewardListPresenter, PresentListAdapter> implements CoinRewardWrapper.View {

    @Autowired(name = "userAccount")
    AccountDetailResponse userAccount;

    /**
     * Keeps the latest popup so its button callback can dismiss it; each tap creates a new one.
     */
    ConfirmPopView confirmPopView;

    @Override
    public void setPresenter(CoinRewardWrapper.Presenter presenter) {
        this.presenter = (CoinRewardListPresenter) presenter;
    }

    @Override
    protected void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.reward_gold);
        super.initView2();
    }

    @Override
    public View getHeaderView() {
        // Reuses the cash header layout, inflated against flHeader without attaching, so only the
        // count text differs from the cash screen.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_income_cash, flHeader, false);
        headerView.findViewById(R.id.tv_description).setOnClickListener(v -> showConfirmPop(v));
        // A coin value of 30 becomes "30金币" before it is passed to changeTextSize; a null
        // userAccount leaves the layout text unchanged.
        if (userAccount != null) {
            ((TextView) headerView.findViewById(R.id.tv_count)).setText(changeTextSize(userAccount.getCoin() + "金币"));
        }
        return headerView;
    }


    private void showConfirmPop(View v) {
        confirmPopView = new ConfirmPopView(this, getResources().getString(R.string.reward_description_coin), "我知道了", () -> {
            dismissPopView();
        });
        confirmPopView.showPopupWindow();
    }

    private void dismissPopView() {
        confirmPopView.dismiss();
    }

    /**
     * An error with no rows shows the no-data view; with rows loaded, only the load-more is
     * failed, and no toast is shown.
     */
    @Override
    public void handleError(boolean showListError, String interfaceName, int code, String msg) {
        if (adapter.getDataCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            failLoadMore();
        }
    }

    @Override
    public void handlePresentRecordList(CoinRewardListResponse data) {
        adapter.addItems(data.getList());
        // getDataCount counts all pages loaded so far, so the empty view appears only when no page
        // has added rows.
        if (adapter.getDataCount() == 0) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // When isNextPage is false, further load-more is stopped by marking the footer as having
        // no more data.
        if (data.isNextPage()) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void handlePresentList(PresentListResponse data) {

    }

    @Override
    public void loadData() {
        MyAccountListParams params = new MyAccountListParams();
        params.setEndTime(selectedDate);
        // Unlike PresentListActivity, the type comes from the base class's choiceType rather than
        // a fixed value.
        params.setType(choiceType);
        params.setClientType(2);
        // Sends the current page number, then advances it, so the next loadData asks for the
        // following page.
        params.setPageNum(nextPageNum++);
        params.setPageSize(listPageSize);
        params.setMediaId(UserInfoManager.getInstance().getOwnerMediaId());
        presenter.getPresentRecordList(params);
    }

    @Override
    public void refresh() {
        adapter.clearMonths();
        super.refresh();
    }

    @Override
    public PresentListAdapter getAdapter() {
        return new PresentListAdapter(this);
    }

}
