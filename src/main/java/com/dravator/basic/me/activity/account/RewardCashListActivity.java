/*
 * Shows a paged list of cash reward records under a header that shows the account's money balance.
 * loadData builds MyAccountListParams from the base class's selectedDate, choiceType and paging
 * fields, then calls getCashRewardList. handleCashRewardList appends each page to the adapter and
 * updates the empty view and load-more footer. Tapping the header's description opens a
 * ConfirmPopView with explanatory text, which its button closes. Errors show a no-data view when
 * the list is empty; otherwise they fail the load-more and toast the message.
 */
package com.dravator.basic.me.activity.account;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.presenter.user.CashRewardListPresenter;
import com.dravator.basic.dao.wrapper.user.RewardCashWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CashRewardAdapter;
import com.dravator.basic.me.widget.ConfirmPopView;

@Route(path = "/me/activity/account/RewardCashListActivity")
public class RewardCashListActivity extends AccountListBaseActivity<CashRewardListPresenter, CashRewardAdapter> implements RewardCashWrapper.View {

    String[] tabTitles = new String[]{"全部", "赞赏", "内容付费", "付费问答"};


    /**
     * Holds the popup made by the latest showConfirmPop so dismissPopView can close it; each tap
     * replaces it with a new instance.
     */
    ConfirmPopView confirmPopView;

    @Autowired(name = "userAccount")
    AccountDetailResponse userAccount;

    @Override
    public void setPresenter(RewardCashWrapper.Presenter presenter) {
        this.presenter = (CashRewardListPresenter) presenter;
    }

    @Override
    protected void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.cash_income);
        super.initView2();
    }

    @Override
    public View getHeaderView() {
        // Inflated against flHeader with attachToRoot false, so the layout params come from
        // flHeader but adding the view is left to the caller.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_income_cash, flHeader, false);
        headerView.findViewById(R.id.tv_description).setOnClickListener(v -> showConfirmPop(v));
        // When userAccount is null, tv_count keeps its layout text; otherwise a money value of
        // 12.5 is shown as "¥12.50".
        if (userAccount != null) {
            ((TextView) headerView.findViewById(R.id.tv_count)).setText(String.format("¥%.2f", userAccount.getMoney()));
        }
        return headerView;
    }


    private void showConfirmPop(View v) {
        confirmPopView = new ConfirmPopView(this, getResources().getString(R.string.reward_description), "我知道了", () -> {
            dismissPopView();
        });
        confirmPopView.showPopupWindow();
    }

    /**
     * Reached only from the popup's button callback, after showConfirmPop has set confirmPopView.
     */
    private void dismissPopView() {
        confirmPopView.dismiss();
    }

    @Override
    public void handleCashRewardList(CashRewardListResponse data) {
        adapter.addItems(data.getList());
        // getDataCount covers all pages loaded so far, so the empty view shows only when nothing
        // at all has been added.
        if (adapter.getDataCount() == 0) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // When isNextPage is false, the footer is switched to its no-more-data state, which ends
        // paging.
        if (data.isNextPage()) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Unlike the gold and present screens, this one also toasts msg when rows already exist.
     */
    @Override
    public void handleError(boolean showListError, String interfaceName, int code, String msg) {
        if (adapter.getDataCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            failLoadMore();
            ToastUtils.show(msg);
        }
    }

    @Override
    public void loadData() {
        MyAccountListParams params = new MyAccountListParams();
        params.setEndTime(selectedDate);
        // The base class's choiceType is sent as the cash type filter.
        params.setCashType(choiceType);
        // Post-increment: the current page number is sent, and the next call requests the
        // following one.
        params.setPageNum(nextPageNum++);
        params.setPageSize(listPageSize);
        params.setMediaId(UserInfoManager.getInstance().getOwnerMediaId());
        presenter.getCashRewardList(params);
    }


    @Override
    public void refresh() {
        adapter.clearMonths();
        super.refresh();
    }

    @Override
    public CashRewardAdapter getAdapter() {
        return new CashRewardAdapter(this);
    }


}
