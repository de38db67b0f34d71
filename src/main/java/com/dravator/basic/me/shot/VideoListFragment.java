/*
 * Shows a paged, optionally keyword-filtered list of shots and lets a signed-in user reach shot
 * creation or their own list from floating buttons. loadData reads the keyword, sets up the
 * buttons and requests the current page. ShotListPresenter then calls back into handleShotList or
 * handleError, which update the adapter, the empty layout and the recycler's paging state.
 * pageIndex advances only when a response arrives, so refresh and load-more both compute their
 * request from it. Channel stay analytics are reported on resume and pause when a channel was
 * injected.
 */
package com.dravator.basic.me.shot;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.dao.presenter.shot.ShotListPresenter;
import com.dravator.basic.dao.wrapper.shot.ShotListWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.BurstShotAdapter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/videoListFragment")
public class VideoListFragment extends BaseLRecyclerViewFragment implements ShotListWrapper.View {

    @BindView(R.id.iv_camera)
    ImageView ivCreame;
    @BindView(R.id.iv_my_light_house)
    ImageView ivMyLightHouse;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * Created lazily by loadPage and also replaceable through setPresenter; onDestroy releases it
     * and sets it back to null.
     */
    private ShotListWrapper.Presenter presenter;

    /**
     * 搜索关键字
     */
    private String keyword;
    private Activity hostActivity;
    @Autowired(name = "channel")
    public ChannelBean mChannel;

    private BurstShotAdapter shotAdapter;

    /**
     * 页面进入埋点
     */
    private void trackPageEnter() {
        // Skipped when no channel was injected, so enter and leave events are only sent for a
        // channel page.
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, mChannel.getName());
        }
    }

    /**
     * 页面退出埋点
     */
    private void trackPageLeave() {
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(false, mChannel.getName());
        }
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        trackPageEnter();
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        trackPageEnter();
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        trackPageLeave();
    }


    public static VideoListFragment newInstance() {
        Bundle args = new Bundle();
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each request carries the shared pageSize, the given page and the current keyword, which may
     * be empty or null for an unfiltered list.
     */
    void loadPage(int page) {
        if (presenter == null) {
            presenter = new ShotListPresenter(getContext(), this);
        }
        ListParams params = new ListParams();
        params.setPageSize(pageSize);
        params.setPageNum(page);
        params.setSearchKey(keyword);
        presenter.requestShotList(params);
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        shotAdapter = new BurstShotAdapter(hostActivity);
        shotAdapter.setViewType(3);
        return shotAdapter;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_shot_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity and kept as the host for the adapter and for starting
        // CreateShotActivity and MyShotListActivity.
        hostActivity = (Activity) context;
    }

    @Override
    public void handleError(boolean logic, String erroCode, int errorType, String message) {
        // The layout is first hidden and the refresh finished; then a full-screen network error
        // shows only when nothing is listed, otherwise the existing rows stay and the message is
        // toasted.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void handleShotList(ShotListResoponse response) {
        pageIndex = response.getPageNum();
        // The first argument is true only for page 1, marking that result as the start of the list
        // rather than a further page.
        adapter.updateItems(response.getPageNum() == 1, response.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize, response.getPages());
        // Paging stops once the returned page reaches the page count, e.g. page 3 of 3.
        recyclerView.setNoMore(pageIndex >= response.getPages());
        if (adapter.getItemCount() == 0) {
            // An empty result picks one empty type for the plain list and another when a search
            // keyword is set.
            emptyLayout.setErrorType(TextUtils.isEmpty(keyword) ? 9 : 17);
        }

    }

    @Override
    public void itemClick(int position, Object bean, View view) {
        // The row is read from the adapter's items by position before a count event is posted and
        // the detail screen is opened with the shot id.
        ShotBean shot = (ShotBean) adapter.getItems().get(position);
        EventBus.getDefault().post(new AddCountEvent(shot.getId(), 47, 0));

        ARouter.getInstance().build("/me/ShotDetailActivity").withString("SHOT_ID", shot.getId()).navigation();
    }

    @Override
    protected void loadData() {
        if (getArguments() != null) {
            // Without arguments keyword stays null, which TextUtils.isEmpty treats the same as
            // empty.
            keyword = getArguments().getString("keyword", "");
        }
        initViews();
        if (TextUtils.isEmpty(keyword)) {
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            // Only a search passes the keyword to the adapter, which makes ShotListHolder
            // highlight matches, and the add button is hidden in search mode.
            shotAdapter.setKeyword(keyword);
            ivAdd.setVisibility(View.INVISIBLE);
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(pageIndex);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change collapses the two menu buttons; the add button reappears
                // only when scrolling goes idle and no search is active.
                ivCreame.setVisibility(View.GONE);
                ivMyLightHouse.setVisibility(View.GONE);
                if (TextUtils.isEmpty(keyword)) {
                    ivAdd.setVisibility(newState == RecyclerView.SCROLL_STATE_IDLE ? View.VISIBLE : View.GONE);
                } else {
                    ivAdd.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void initViews() {
        // Theme type 0 gets the blue add icon, every other value the red one.
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            ivAdd.setImageResource(R.mipmap.ic_politic_add_blue);
        } else {
            ivAdd.setImageResource(R.mipmap.ic_politic_add_red);
        }
        ivAdd.setOnClickListener(v -> {
            toggleMenu(v);
        });
        ivCreame.setOnClickListener(this);
        ivMyLightHouse.setOnClickListener(this);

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
    public void onRefresh() {
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override
    protected void onLoadMore() {
        loadPage(pageIndex + 1);
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(ShotListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    private void toggleMenu(View mainButton) {
        // Each button flips independently between GONE and VISIBLE, and an INVISIBLE button counts
        // as not GONE and so becomes GONE.
        ivCreame.setVisibility(ivCreame.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        ivMyLightHouse.setVisibility(ivMyLightHouse.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == ivCreame.getId() || view.getId() == ivMyLightHouse.getId()) {
            // Both menu buttons require a logged-in user and then a bound phone, each failing
            // check redirecting and returning before any screen is started.
            if (!UserInfoManager.getInstance().isLoggedIn()) {
                NewsRouter.openLogin(activity);
                return;
            }
            if (!UserInfoManager.getInstance().isPhoneBound()) {
                NewsRouter.routeTo("/me/bindPhone");
                return;
            }
            if (view.getId() == ivCreame.getId()) {
                CreateShotActivity.startAction(hostActivity);
            } else if (view.getId() == ivMyLightHouse.getId()) {
                MyShotListActivity.startAction(hostActivity);
            }
        }


    }
}
