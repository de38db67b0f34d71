/*
 * Lists the user's burst submissions page by page and opens either a submit screen or a detail
 * screen. loadData, pull-to-refresh and load-more all go through requestList, which builds the
 * presenter on first use and asks for a page of listPageSize items. handleBurstListResult takes
 * the page number from the response, replaces or appends items and sets the no-more state.
 * handleError falls back to the empty layout or a toast. pageIndex only advances from the
 * response, and a successful return from the submit screen resets it to 1 and reloads.
 */
package com.dravator.basic.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.BurstBean;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.presenter.burst.BurstListPresenter;
import com.dravator.basic.dao.wrapper.burst.BurstListWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.BurstShotAdapter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/burstFragment")
public class BurstListFragment extends BaseLRecyclerViewFragment implements BurstListWrapper.View {
    /**
     * Host activity cached in onAttach and used as the source for navigating to the submit screen.
     */
    private Activity activity;
    private BurstListWrapper.Presenter presenter;
    @BindView(R.id.btn_burst)
    Button btnBurst;

    public BurstListFragment() {

    }

    public static BurstListFragment newInstance() {
        Bundle args = new Bundle();
        BurstListFragment fragment = new BurstListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_burst_list;
    }

    @Override
    public void setPresenter(BurstListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleBurstListResult(MyBurstResult myBurstResult) {
        // Page 1 replaces the list and later pages append to it. For example, pages = 3 with
        // pageNum = 3 switches on no-more, while pageNum = 2 keeps load-more active.
        pageIndex = myBurstResult.getPageNum();
        adapter.updateItems(pageIndex == 1, myBurstResult.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize, myBurstResult.getPages());
        recyclerView.setNoMore(pageIndex >= myBurstResult.getPages());
        // The empty layout is hidden first and only shown again, with type 9, when the adapter
        // holds no items after the update.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
        }
    }

    @Override
    public void handleError(boolean isLoadMore, String key, int status, String msg) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        // With nothing loaded, the network error layout replaces the list. With items already
        // shown, they stay and the message is only toasted.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void itemClick(int itemPosition, Object t, View view) {
        // The id is read back from the adapter by position rather than from t. An AddCountEvent is
        // posted before navigating, and the id is sent under the key the detail fragment reads.
        String id = ((BurstBean) adapter.getItems().get(itemPosition)).getId();
        EventBus.getDefault().post(new AddCountEvent(id, 42, 0));
        Bundle bundle = new Bundle();
        bundle.putString("BURST_ID", id);
        NewsRouter.navigate("/me/BurstDetailActivity", bundle);
    }

    @Override
    protected void loadData() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestList(pageIndex);
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        return new BurstShotAdapter(getContext());
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        if (AppThemeInstance.getInstance().isServiceReady()) {
            // The cast requires btn_burst's background to be a GradientDrawable. When
            // isServiceReady is true the fill is a fixed grey; otherwise it comes from the app
            // theme's burst button background.
            GradientDrawable drawable = (GradientDrawable) btnBurst.getBackground();
            drawable.setColor(Color.parseColor("#888888"));
        } else {
            GradientDrawable drawable = (GradientDrawable) btnBurst.getBackground();
            drawable.setColor(ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getBurst()
                    .getBtnBg()));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from the submit screen reloads from page 1.
        if (resultCode == Activity.RESULT_OK) {
            pageIndex = 1;
            loadData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestList(pageIndex);
    }

    @Override
    protected void onLoadMore() {
        // pageIndex is not advanced here; it only moves when handleBurstListResult reads pageNum
        // from the response.
        requestList(pageIndex + 1);
    }

    @OnClick(R.id.btn_burst)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_burst) {
            // Uses request code 1. onActivityResult reloads on RESULT_OK without checking the
            // request code.
            ARouter.getInstance().build("/me/BurstSubmitActivity").navigation(activity, 1);
        }
    }

    /**
     * Every list request goes through here. The presenter is created lazily, so a request after
     * onDestroy builds a new one.
     */
    void requestList(int page) {
        if (presenter == null) {
            presenter = new BurstListPresenter(getContext(), this);
        }
        MyBurstParams myBurstParams = new MyBurstParams();
        myBurstParams.setPageSize(listPageSize);
        myBurstParams.setPageNum(page);
        presenter.requestBurstList(myBurstParams);
    }
}
