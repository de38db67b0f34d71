/*
 * Lists prize entries page by page from PrizeListPresenter inside a smart-refresh layout. Taps
 * inside a row open the activity page, the prize detail page or the phone-binding screen. The
 * first page is requested once the presenter reports it has started. onRefresh and loadNextPage
 * call super first and then request again with the base class's pageNum, pageSize and isRefresh,
 * and handlePrizeList replaces or appends rows depending on isRefresh. A BindPhoneEvent received
 * on the main thread sends a bind request, and a successful bind calls refreshEvent.
 */
package com.dravator.basic.me.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.dao.logic.user.PrizeListLogic;
import com.dravator.basic.dao.model.events.BindPhoneEvent;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.user.PrizeListBean;
import com.dravator.basic.dao.model.response.user.PrizeListData;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.presenter.user.PrizeListPresenter;
import com.dravator.basic.dao.wrapper.user.PrizeListWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.PrizeListAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>description：我的奖品-商讯<p>
 */
public class MyPrizeFragment extends BaseSmartRefreshFragment<PrizeListPresenter> implements
        PrizeListWrapper.View,
        OnItemChildClickListener {


    /**
     * Kept as its own type so PrizeListAdapter calls are available. It is created in createAdapter
     * and must exist before any result or child click arrives.
     */
    private PrizeListAdapter prizeAdapter;

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // showLastDivider draws a divider under the final row as well.
        return new ItemDivider.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .colorResId(R.color.color_bg_ee_313136)
                .showLastDivider()
                .build();
    }

    @Override
    protected void onPresenterStarted() {
        super.onPresenterStarted();
        // The transparent background lets whatever lies behind the refresh layout show through.
        refreshLayout.setBackgroundColor(Color.TRANSPARENT);
        // The first request is sent only after the presenter has started, so presenter is set when
        // getData reads it.
        getData();
    }

    private void getData() {
        PrizeListParam param = new PrizeListParam();
        // pageNum and pageSize belong to the base class. Callers run super.onRefresh or
        // super.loadNextPage first, so any change those make is in place before these values are
        // read.
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        presenter.requestPrizeList(param);
    }

    public static MyPrizeFragment newInstance() {
        return new MyPrizeFragment();
    }

    @Override
    public boolean isEventBus() {
        // Returning true marks this fragment as an EventBus user, which onBindPhoneNum needs in
        // order to receive events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhoneNum(BindPhoneEvent event) {
        // Events that are null or carry an empty phone number are ignored. The bind request is
        // sent with a new PrizeListParam, and the number is not copied into it.
        if (event == null || TextUtils.isEmpty(event.getPhoneNum())) return;
        PrizeListParam param = new PrizeListParam();
        presenter.bindO2OPhone(param);
    }

    @Override
    public void setPresenter(PrizeListWrapper.Presenter presenter) {
        this.presenter = (PrizeListPresenter) presenter;
    }

    @Override
    public void handlePrizeList(PrizeListResponse response) {
        // The refresh animation and the empty layout are cleared first, so every response path
        // starts from the plain list.
        finishRefreshLayout();
        hideEmptyLayout();
        if (response != null && response.isSuccess()) {
            PrizeListBean data = response.getData();
            List<PrizeListData> listData = data == null ? null : data.getList();
            if (listData != null && !listData.isEmpty()) {
                // A refresh replaces the list, and any other load appends the page to what is
                // already shown.
                if (isRefresh) {
                    prizeAdapter.setList(listData);
                } else {
                    prizeAdapter.addData(listData);
                }
            } else {
                // An empty page on refresh clears the list and shows the no-content view. An empty
                // page on load-more leaves everything as it was.
                if (isRefresh) {
                    prizeAdapter.setList(new ArrayList<>());
                    if (prizeAdapter.getItemCount() == 0) {
                        showNoContent();
                    }
                }
            }
        } else {
            // A null response or an unsuccessful one shows the error layout, whichever page was
            // requested.
            showErrorLayout();
        }
    }

    @Override
    public void handleBindPhone(BaseResponse baseResponse) {
        if (baseResponse == null || !baseResponse.isSuccess()) return;
        // The list is refreshed only after a successful bind.
        refreshEvent(null);
    }

    @Override
    public void handleError(boolean isNet, String tag, int statusCode, String errorMsg) {
        finishRefreshLayout();
        // The error layout appears only for errors tagged with PrizeListLogic's class name. Errors
        // with any other tag only stop the refresh.
        if (TextUtils.equals(tag, PrizeListLogic.class.getName())) {
            showErrorLayout();
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        prizeAdapter = new PrizeListAdapter();
        prizeAdapter.setOnItemChildClickListener(this);
        return prizeAdapter;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
    }

    @Override
    protected void loadNextPage() {
        super.loadNextPage();
        getData();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The row item is fetched before the id is checked, but only the two container branches
        // use it.
        PrizeListData listData = prizeAdapter.getItem(position);
        int id = view.getId();
        // Three child ids are handled, and taps on any other child that the adapter reports are
        // ignored.
        if (id == R.id.tv_bind) {
            // 绑定手机
            ARouter.getInstance().build("/me/bindPhone")
                    .navigation();
        } else if (id == R.id.ll_activity_container) {
            // 商讯活动详情
            PlatformNavigator.openO2O(context, listData.getLotteryUrl());
        } else if (id == R.id.cl_prize_container) {
            // 奖品详情
            PlatformNavigator.openO2O(context, listData.getLotteryDetailUrl());
        }
    }
}
