/*
 * Shows one channel's on-demand programs in a two-column grid with pull-to-refresh and load-more.
 * onCreateView binds the views and calls loadData, which reads the channel id and type, builds the
 * grid and asks the presenter for page 1. The presenter answers through handleVodProgramList or
 * handleError. The inherited pageNum is the shared cursor: refresh and the first load set it to 1,
 * load-more raises it before requesting, and an error steps it back. Tapping an item opens a
 * detail screen and posts an AddCountEvent.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.divider.GridSpacingDivider;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftVodListAdapter;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The same path that newInstance builds, so ARouter can create this fragment from it.
 */
@Route(path = "/rft/RftVodListFragment")
public class RftVodListFragment extends BaseFragment2 implements ProgramVodDetailWrapper.View {
    /**
     * Taken from ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.vod_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RftVodListAdapter adapter;
    private String channelId;
    /**
     * Created lazily in loadData and kept when the view is recreated; it is destroyed and cleared
     * only in onDestroy.
     */
    private ProgramVodDetailWrapper.Presenter presenter;
    /**
     * Defaults to 1 when RTFType is missing; the value 2 picks the parcelable route in openProgram
     * and count kind 26 instead of 27.
     */
    private int rtfType;

    /**
     * For a fragment route, ARouter's navigation() returns an instance whose arguments hold these
     * extras, and loadData reads them back under the same keys.
     */
    public static RftVodListFragment newInstance(String channelId, int rtfType) {
        return (RftVodListFragment) ARouter.getInstance().build("/rft/RftVodListFragment")
                .withString("channelId", channelId)
                .withInt("RTFType", rtfType)
                .navigation();
    }

    /**
     * Runs on every onCreateView, so each new view gets a fresh adapter and listeners and starts
     * again from page 1.
     */
    protected void loadData() {
        if (presenter == null) {
            presenter = new ProgramVodDetailPresenter(getContext(), this);
        }
        channelId = getArguments().getString("channelId");
        rtfType = getArguments().getInt("RTFType", 1);
        pageNum = 1;
        initViews();
        requestProgramList();
    }

    private void requestProgramList() {
        ProgramListParams params = new ProgramListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setChannelId(channelId);
        presenter.requestVodProgramList(params);
    }

    private void initViews() {
        // GridLayoutManager extends LinearLayoutManager, so it can be held as one; it lays items
        // out in 2 columns.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The two spacing values, 8dp and 12dp, are converted to pixels for the grid divider.
        recyclerView.addItemDecoration(new GridSpacingDivider((int) DensityUtils.dp2px(context, 8.0F), (int) DensityUtils.dp2px(context, 12.0F)));
        adapter = new RftVodListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        adapter.setItemClickListener((position, data, view) -> openProgram(position, data, view));
        // Tapping the empty view shows the loading state and requests the current pageNum again.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestProgramList();
            }
        });
    }

    /**
     * With rtfType 2 and getRadioChannelStyle() == 1, the whole bean is passed as a parcelable.
     * Otherwise the fields are passed one by one, and SiteFeatureUtils picks the route for
     * rtfType.
     */
    private void openProgram(int pos, Object data, View view) {
        // The adapter's items are assumed to be ProgramBean; any other type throws
        // ClassCastException.
        ProgramBean programBean = (ProgramBean) data;
        Bundle bundle = new Bundle();
        if (rtfType == 2 && AppThemeInstance.getInstance().getRadioChannelStyle() == 1) {
            bundle.putParcelable("KEY_DATA", programBean);
            NewsRouter.navigate("/rft/RftRadioVodDetailActivity", bundle);
        } else {
            bundle.putString("channelId", programBean.getChannelId());
            bundle.putString("programId", programBean.getId());
            bundle.putString("programCover", programBean.getCover());
            bundle.putInt("RTFType", rtfType);
            bundle.putString("programName", programBean.getProgramName());
            bundle.putString("share_url", programBean.getShareUrl());
            bundle.putString("roomId", programBean.getRoomId());
            bundle.putInt("chatRoomType", programBean.getChatRoomType());
            bundle.putInt("chatType", programBean.getChatType());
            bundle.putString("roomId", programBean.getRoomId());
            bundle.putInt("chatRoomType", programBean.getChatRoomType());
            bundle.putInt("chatType", programBean.getChatType());
            NewsRouter.navigate(SiteFeatureUtils.getVodDetailPath(rtfType), bundle);
        }
        // The count event is posted after navigation in both branches, carrying the program id
        // with kind 26 when rtfType is 2 and 27 otherwise.
        if (2 == rtfType) {
            EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 26, 0));
        } else {
            EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 27, 0));
        }
    }

    /**
     * The cursor moves before the request, so page 2 becomes 3; if that fails, handleError puts it
     * back to 2 and the next attempt asks for 3 again.
     */
    protected void loadNextPage() {
        pageNum++;
        requestProgramList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An adapter with no observers has no RecyclerView attached, so setting it again restores
        // the list without a new request.
        if (adapter != null && !adapter.hasObservers()) {
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rft_vod_list, container, false);
        // Binding must come before loadData, because initViews uses the bound recyclerView,
        // refreshLayout and emptyView.
        unbinder = ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Clearing the reference makes a later loadData build a new presenter instead of using
            // the destroyed one.
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why the presenter callbacks check
        // them before use.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * resetNoMoreData clears an earlier no-more-data state, so load-more works again after the
     * refresh.
     */
    public void onRefreshData() {
        pageNum = 1;
        refreshLayout.resetNoMoreData();
        requestProgramList();
    }

    @Override
    public void handleError(boolean isLoadView, String url, int errorCode, String errorMsg) {
        // Undoes the increment from loadNextPage, while page 1 stays at 1; for example, a failed
        // load of page 3 leaves pageNum at 2.
        if (pageNum > 1) {
            pageNum--;
        }
        // Both finish calls are made so that whichever indicator is running stops.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (emptyView != null && adapter != null) {
            // With no items, the empty view shows error type 9; otherwise the list stays and a
            // toast shows the message followed by the code.
            if (adapter.getItems().size() == 0) {
                emptyView.setErrorType(9);
            } else {
                ToastUtils.show(errorMsg + errorCode);
            }
        }
    }

    @Override
    public void handleActivityResult(RftBaseActivityResult rftBaseActivityResult) {

    }

    @Override
    public void handleGetUserSig(NewsLiveUserSigBean newsLiveUserSigBean) {

    }

    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult rtfLiveInfoResult) {

    }

    @Override
    public void handleVodProgramList(ProgramListResult programListResult) {
        // These views are null after onDestroyView, so a response that arrives late is dropped.
        if (refreshLayout == null || emptyView == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
        refreshLayout.finishLoadMore();
        // The flag is true only when pageNum is 1, the value that the first load and refresh set.
        adapter.updateItems(pageNum == 1, programListResult.getList());
        if (adapter.getItemCount() > 0) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            emptyView.setErrorType(9);
        }
        // Everything is loaded once the item count reaches the total. For example, with 20 shown
        // and a total of 20, setEnableLoadMore gets false; with 10 shown of 20, it gets true.
        if (adapter.getItemCount() >= programListResult.getTotal()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }
}
