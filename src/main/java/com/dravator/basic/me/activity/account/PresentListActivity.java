/*
 * Shows a paged list, fetched through getPresentList, for the single content item held in
 * detailBean, which supplies both the title and the content id. loadData builds each request from
 * the paging and date fields of AccountListBaseActivity. handlePresentList appends each returned
 * page to the adapter, then sets the empty view and the load-more footer. Errors show a no-data
 * view when nothing is loaded; otherwise they end the load-more as failed. refresh clears the
 * adapter's month state before handing off to the base refresh.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRewardBean;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.presenter.user.CoinRewardListPresenter;
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.PresentRecordAdapter;

@Route(path = "/me/activity/account/PresentListActivity")
public class PresentListActivity extends AccountListBaseActivity<CoinRewardListPresenter, PresentRecordAdapter> implements CoinRewardWrapper.View {

    @BindView(R.id.ll_select)
    View llSelect;

    @Autowired(name = "detailBean")
    CoinRewardBean detailBean;

    /**
     * The presenter arrives typed as the wrapper interface and is cast, so any other Presenter
     * implementation throws ClassCastException here.
     */
    @Override
    public void setPresenter(CoinRewardWrapper.Presenter presenter) {
        this.presenter = (CoinRewardListPresenter) presenter;
    }

    @Override
    protected void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        llSelect.setVisibility(View.GONE);
        super.initView2();
        headerLayout.setSticky(false);
        // detailBean must be non-null by now; it is filled by ARouter injection from the
        // "detailBean" extra.
        titleTv.setText(detailBean.getTitle());
    }


    /**
     * Supplies no header view, unlike the reward list screens, which inflate one with a balance.
     */
    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void handleError(boolean showListError, String interfaceName, int code, String msg) {
        if (adapter.getDataCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            failLoadMore();
        }
    }

    /**
     * This screen only calls getPresentList, so this record-list callback does nothing.
     */
    @Override
    public void handlePresentRecordList(CoinRewardListResponse data) {

    }

    @Override
    public void handlePresentList(PresentListResponse data) {
        adapter.addItems(data.getList());
        // getDataCount counts every row loaded so far, not just this page, so the empty view
        // appears only when no page has added rows.
        if (adapter.getDataCount() == 0) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // When isNextPage is false, the footer is marked as having no more data, which stops
        // further load-more requests.
        if (data.isNextPage()) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void loadData() {
        MyAccountListParams params = new MyAccountListParams();
        params.setEndTime(selectedDate);
        params.setClientType(2);
        // Type is fixed at 3 and client type at 2 here, whereas RewardGoldListActivity sends the
        // selected choiceType.
        params.setType(3);
        // nextPageNum is post-incremented, so if it is 1 this request asks for page 1 and the next
        // call asks for page 2.
        params.setPageNum(nextPageNum++);
        params.setPageSize(listPageSize);
        params.setContentId(detailBean.getContentId());
        params.setMediaId(UserInfoManager.getInstance().getOwnerMediaId());
        presenter.getPresentList(params);
    }


    @Override
    public void refresh() {
        adapter.clearMonths();
        super.refresh();
    }

    @Override
    public PresentRecordAdapter getAdapter() {
        return new PresentRecordAdapter(this);
    }

}
