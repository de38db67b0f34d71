/*
 * Shows a paged list of account detail entries filtered by month and business type. updateData
 * stores the filters and refreshes once the view exists. getData builds the request parameters,
 * creating them on first use from the logged-in user's token and lessee code. It then maps the
 * business type to a business code and flow, and asks the presenter for the current page. The
 * presenter answers through handleAccountDetailList, which fills or clears the list and sets
 * whether load-more stays on, or through handleError, which shows the empty message.
 */
package com.dravator.basic.me.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.user.AccountDetailListParams;
import com.dravator.basic.dao.model.response.user.AccountDetailBean;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.presenter.user.BeansDetailPresenter;
import com.dravator.basic.dao.wrapper.user.BeansDetailWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.AccountDetailAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.List;

public class BeansDetailFragment extends BaseSmartRefreshFragment implements BeansDetailWrapper.View {

    private BeansDetailPresenter presenter;
    private AccountDetailListParams params;
    /**
     * month and businessType stay null until updateData runs; a getData call from
     * onPresenterStarted before then sends them as null.
     */
    private String month;
    private String businessType;
    private BaseClickAdapter adapter;
    /**
     * Runs only while params is null, so the token and lessee code are read once and reused for
     * every later request.
     */
    private void initParams() {
        params = new AccountDetailListParams();
        params.setUtoken(UserInfoManager.getInstance().getUserInfo().getUtoken());
        params.setLesseeCode(UserInfoManager.getInstance().getUserInfo().getLesseeCode());
    }

    private void getData() {
        if (params == null) {
            initParams();
        }

        params.setMonth(month);
        // 类型 4、5 对应业务码 7 的收入、支出，类型 6 对应业务码 8
        if (TextUtils.equals(businessType, "4")) {
            params.setBusinessCode("7");
            params.setFlow(1);
        } else if (TextUtils.equals(businessType, "5")) {
            params.setBusinessCode("7");
            params.setFlow(-1);
        } else if (TextUtils.equals(businessType, "6")) {
            params.setBusinessCode("8");
            params.setFlow(0);
        } else {
            // Any other type is sent unchanged with flow 0; for example, "3" becomes business code
            // "3", and a null type sends a null code.
            params.setBusinessCode(businessType);
            params.setFlow(0);
        }

        // onRefresh and loadNextPage each run their super method before calling getData, and
        // pageNum is read here after that.
        params.setPageNum(pageNum);
        if (presenter == null) {
            presenter = new BeansDetailPresenter(getContext(), this);
        }
        presenter.getAccountDetailList(params);
    }

    public static BeansDetailFragment getInstance() {
        BeansDetailFragment mFragment = new BeansDetailFragment();
        return mFragment;
    }

    @Override
    public void handleAccountDetailList(AccountDetailListResponse response) {
        // 收起刷新，加载更多的动画
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // The empty layout is hidden before the list is checked; the empty branch below shows it
        // again only on a refresh.
        hideEmptyLayout();

        // 获取服务端返回的列表数据
        List<AccountDetailBean> list = response.getList();
        // 根据服务端数据，设置是否还有下一页
        refreshLayout.setEnableLoadMore((response.isLastPage() ? false : true));

        // 刷新列表或者加载下一页
        if (list != null && !list.isEmpty()) {
            adapter.updateItems(isRefresh, list);
        } else { // 服务端数据为空, 下拉刷新操作, 清除已有的数据
            // An empty load-more page leaves the existing items as they are.
            if (isRefresh) {
                adapter.clearItems();
                if (adapter.getItemCount() == 0) {
                    // 如果清除了已有的数据, 需要显示空页面
                    showEmptyMessage(getString(R.string.no_beans_detail));
                }
            }
        }
    }

    @Override
    public void handleError(boolean refresh, String methodName, int code, String msg) {
        // Without a context the error is dropped and the views are left alone, because getString
        // needs the fragment to be attached.
        if (getContext() != null) {
            // 收起刷新，加载更多的动画
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            // 显示空页面，无数据提示
            showEmptyMessage(getString(R.string.no_beans_detail));
        }
    }

    @Override
    protected void onPresenterStarted() {
        super.onPresenterStarted();
        getData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new ItemDivider.Builder(getContext())
                .marginResId(R.dimen.dimen12)
                .colorResId(R.color.theme_small_bg_color)
                .sizeResId(R.dimen.dimen0_5)
                .showFirstDivider()
                .showLastDivider().build();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter is also kept in a field typed as BaseClickAdapter so the response handler
        // can call updateItems and clearItems on it.
        adapter = new AccountDetailAdapter(getContext());
        return adapter;
    }

    public void updateData(String month, String businessType) {
        this.month = month;
        this.businessType = businessType;
        // Before the view exists only the filters are stored, and the next getData picks them up.
        if (isViewCreated) {
            onRefresh();
        }
    }

    @Override
    protected void loadNextPage() {
        super.loadNextPage();
        getData();
    }

    @Override
    public void setPresenter(BeansDetailWrapper.Presenter presenter) {
        this.presenter = (BeansDetailPresenter) presenter;
    }

}
