/*
 * Lists coin records with paging and filters, building on AccountListBaseActivity, which holds the
 * adapter, presenter, refresh layout and page state. loadData builds request params from the
 * base's selected date, type and page counter and asks the presenter for the list. The presenter
 * answers with handleCoinRecordList or handleError. If the local order list is not empty, a badged
 * title button leads to the pending-records screen.
 */
package com.dravator.basic.me.activity.account;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.presenter.user.CoinRecordListPresenter;
import com.dravator.basic.dao.wrapper.user.CoinRecordWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CoinRecordAdapter2;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

@Route(path = "/me/activity/account/GoldDetailListActivity")
public class GoldDetailListActivity extends AccountListBaseActivity<CoinRecordListPresenter, CoinRecordAdapter2> implements CoinRecordWrapper.View {
    @BindView(R.id.right_tv)
    TextView rightTv;

    /**
     * Created once and bound to rightTv, and only when local orders exist.
     */
    Badge badgeView;

    private String[] tabTitles = {"全部", "支出", "充值"};

    @Override
    protected void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.gold_detail);
        // The pending-records button appears only when the locally stored list has at least one
        // entry. Otherwise rightTv keeps its layout visibility.
        List<CoinRecordBean> coinRecordBeanList = new LocalDataManager(this).getOrderList();
        if (coinRecordBeanList != null && coinRecordBeanList.size() > 0) {
            rightTv.setText(getString(R.string.prepare_in_account));
            rightTv.setVisibility(View.VISIBLE);
            if (badgeView == null) {
                badgeView = new QBadgeView(this).bindTarget(rightTv).setGravityOffset(8F, 18.0F, true).setBadgePadding(2.5f, true).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeNumber(Color.WHITE);
            }
            rightTv.setOnClickListener((View view) -> {
                goToPrepareInAccount();
            });
        }
        // Runs after the title-bar setup. The base class's own initialisation follows.
        super.initView2();
    }

    private void goToPrepareInAccount() {
        NewsRouter.routeTo("/me/activity/account/PrepareInAccountListActivity");
    }


    @Override
    public void handleCoinRecordList(CoinRecordListResponse taskListResponse) {
        // Appends the new page and then checks the total count, so the empty state shows only when
        // no page has produced any items.
        adapter.addItems(taskListResponse.getList());
        if (adapter.getDataCount() == 0) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // Paging ends on the server's next-page flag, not on the size of this page.
        if (taskListResponse.isNextPage()) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void handleError(boolean refresh, String url, int code, String msg) {
        // With nothing loaded, an error shows the no-data state and no toast. Once items exist,
        // the load-more is marked failed and the message is shown instead.
        if (adapter.getDataCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            failLoadMore();
            ToastUtils.show(msg);
        }
    }


    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    protected void initView() {
        // Sets the filter bar and card colours before super.initView.
        llSelect.setBackgroundColor(getResources().getColor(R.color.color_bg_f6_262628));
        cardChoice.setCardBackgroundColor(getResources().getColor(R.color.empty_bg));
        cardMonth.setCardBackgroundColor(getResources().getColor(R.color.empty_bg));
        super.initView();
    }

    @Override
    public void loadData() {
        MyAccountListParams myAccountListParams = new MyAccountListParams();
        myAccountListParams.setEndTime(selectedDate);
        myAccountListParams.setType(choiceType);
        myAccountListParams.setClientType(2);
        // Post-increment sends the current page and then advances the counter, e.g. page 1 is
        // requested and the next call asks for page 2.
        myAccountListParams.setPageNum(nextPageNum++);
        myAccountListParams.setPageSize(listPageSize);
        presenter.getCoinRecordList(myAccountListParams);
    }

    @Override
    public void refresh() {
        // Clears the adapter's month data before the base refresh reloads from the start, so no
        // stale months stay on screen.
        adapter.clearMonths();
        super.refresh();
    }

    @Override
    public CoinRecordAdapter2 getAdapter() {
        return new CoinRecordAdapter2(this);
    }

    @Override
    public void setPresenter(CoinRecordWrapper.Presenter presenter) {
        // The cast fails if any other implementation of the Presenter interface is passed in.
        this.presenter = (CoinRecordListPresenter) presenter;
    }
}
