/*
 * Lists withdrawal records page by page for coins or cash, with a header showing the balance and a
 * button to start a new withdrawal. loadData sends a query with the current page number,
 * handleQueryCashOutList appends the results and updates the empty view and load-more state, and
 * handleError rolls the page back. The header's button checks payConfig to make sure a pay
 * password is set and at least one payout account is bound, then routes to DrawTypeActivity.
 */
package com.dravator.basic.me.activity.account;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.presenter.user.DrawListPresenter;
import com.dravator.basic.dao.wrapper.user.DrawListWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.DrawDetailAdapter;
import com.dravator.basic.me.widget.ConfirmPopView;

import java.text.DecimalFormat;

/**
 * 提现记录页面
 *
 */
@Route(path = "/me/activity/account/DrawListActivity")
public class DrawListActivity extends AccountListBaseActivity<DrawListPresenter, DrawDetailAdapter> implements DrawListWrapper.View {

    /**
     * Holds the most recent prompt so the "go set" callbacks can dismiss it.
     */
    private ConfirmPopView confirmPopView;
    @Autowired(name = "payConfig")
    PaySetResponse payConfig;
    /**
     * Used only to fill in the header texts; when it is null the header keeps its layout defaults.
     */
    @Autowired(name = "userAccount")
    AccountDetailResponse userAccount;
    /**
     * 0 means coins; 1 shows the cash title, and query type 1 is used for any value other than 0.
     */
    @Autowired(name = "drawType")
    int drawType;

    @Override
    public void handleError(boolean isSwipe, String exceptionPrefix, int code, String msg) {
        // With nothing loaded yet, the empty layout shows NODATA. Otherwise the pageNum++ from
        // loadData is undone so the next load-more asks for the same page again, and the load-more
        // is closed as failed.
        if (adapter.getDataCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            pageNum--;
            refreshLayout.finishLoadMore(false);
            ToastUtils.show(msg);
        }
    }

    @Override
    public void handleQueryCashOutList(DrawListResponse response) {
        // Items are always appended; refresh relies on the base class to clear the list before
        // reloading.
        adapter.addItems(response.getList());
        if (adapter.getDataCount() == 0) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // When isNextPage is false, load-more is marked as having no more data.
        if (response.isNextPage()) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void initView2() {
        // The back button is made visible before the base setup runs, and the title is set after
        // it.
        leftBtn.setVisibility(View.VISIBLE);
        super.initView2();
        titleTv.setText(drawType == 1 ? "现金提现" : "虚拟币提现");
    }

    /**
     * Checks the pay setup in order: the pay password first, then the bindings. Either failure
     * shows a prompt that leads to the account settings route and returns false.
     */
    private boolean canDraw() {
        if (payConfig.getHasPwd() == 0) {
            confirmPopView = new ConfirmPopView(this,
                    "请在【账户设置】中设置支付密码后提现",
                    "去设置", this::gotoSetPayPassword);
            confirmPopView.showPopupWindow();
            return false;
        } else if (payConfig.getAliStatus() == 0 && payConfig.getWechatStatus() == 0) {
            confirmPopView = new ConfirmPopView(this,
                    "请在【账户设置】中绑定微信或支付宝",
                    "去设置", this::gotoBindAccount);
            confirmPopView.showPopupWindow();
            return false;
        }

        return true;
    }

    private void gotoSetPayPassword() {
        confirmPopView.dismiss();
        NewsRouter.routeAfterAuth("/me/activity/account/AccountSettingActivity");
    }

    private void gotoBindAccount() {
        confirmPopView.dismiss();
        NewsRouter.routeAfterAuth("/me/activity/account/AccountSettingActivity");
    }

    @Override
    public View getHeaderView() {
        // Inflated against flHeader for its layout params but not attached; the caller decides
        // where to place it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_draw_list_header, flHeader, false);
        view.findViewById(R.id.card_draw).setOnClickListener(this::onDrawClicked);

        if (userAccount != null) {
            TextView tvDrawCount = view.findViewById(R.id.tv_draw_count);
            // Coins show as an integer count passed through changeTextSize. Cash uses
            // DecimalFormat "#0.00", so 5 becomes "5.00" and 0.5 becomes "0.50".
            tvDrawCount.setText(drawType == 0 ? changeTextSize(String.format("%d金币", userAccount.getBalanceCoin()))
                    : String.format("¥%s", new DecimalFormat("#0.00").format(userAccount.getBalance())));
            TextView tvDrawTotal = view.findViewById(R.id.tv_draw_total);
            tvDrawTotal.setText(drawType == 0 ? String.format("已提现%d金币（¥%.2f）", userAccount.getCoinOut(), userAccount.getCoinToCashOut())
                    : String.format("已提现¥%.2f元", userAccount.getCashOut()));
        }

        return view;
    }

    /**
     * A null payConfig stops here with a toast, so canDraw can read it without a null check.
     */
    private void onDrawClicked(View view) {
        if (payConfig == null) {
            ToastUtils.show("提现功能异常，请稍后再试~");
            return;
        }
        if (canDraw()) {
            // Passes payConfig and drawType on to DrawTypeActivity; userAccount is not forwarded.
            ARouter.getInstance().build("/me/activity/account/DrawTypeActivity")
                    .withParcelable("payConfig", payConfig)
                    .withInt("drawType", drawType)
                    .navigation(context);
        }
    }

    @Override
    public DrawDetailAdapter getAdapter() {
        return new DrawDetailAdapter(this);
    }

    @Override
    public void setPresenter(DrawListWrapper.Presenter presenter) {
        this.presenter = (DrawListPresenter) presenter;
    }

    /**
     * The post-increment sends the current pageNum and then advances it, which is why handleError
     * decrements on failure. The end time comes from the base class's selectedDate.
     */
    @Override
    public void loadData() {
        MyAccountListParams params = new MyAccountListParams();
        params.setEndTime(selectedDate);
        params.setClientType(2);
        params.setType(drawType == 0 ? 2 : 1);
        params.setPageNum(pageNum++);
        params.setPageSize(pageSize);
        params.setMediaId(UserInfoManager.getInstance().getOwnerMediaId());
        presenter.queryCashOutList(params);
    }

    @Override
    public void refresh() {
        // Clears the adapter's month data before the base refresh reloads the list.
        adapter.clearMonths();
        super.refresh();
    }
}
