/*
 * Shows a local substation channel page made of three parts: a banner carousel with news loaded
 * through NewsFragmentPresenter, a grid of fixed sub-channels, and a tabbed pager of the remaining
 * sub-channels. The channel comes from the bundle under "channel". initData starts the presenter
 * request and loadChannelList, and pull-to-refresh repeats both. Most presenter callbacks just
 * forward to NewsFragmentViewKt helpers, while banner and channel-list results are handled here.
 * updateEmptyState shows the no-data view only when the carousel, the grid and the pager are all
 * empty.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.utils.ChannelListHelper;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.adapter.NewsFragmentStateAdapter;
import com.dravator.basic.main.adapter.ChannelSubstationAdapter;
import com.dravator.basic.main.databinding.ActivitySubstationDetailBinding;

import app.api.AppApi;
import app.news.view.NewsFragmentViewKt;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 分站地方号首页
 */

@Route(path = "/main/SubstationDetailFragment")
public class SubstationDetailFragment extends BaseRecyclerFragment<ActivitySubstationDetailBinding> implements NewsFragmentWrapper.View {

    /**
     * Must be non-null before initData, because loadChannelList dereferences it when it builds the
     * request.
     */
    private ChannelBean channel;
    private NewsFragmentPresenter presenter;
    /**
     * Kept as a field so the channel-list callbacks can change the column count after this layout
     * manager has been handed over.
     */
    private GridLayoutManager gridLayoutManager;


    /**
     * -------------------NewsFragmentWrapper.View--------------------
     */
    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {

    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        NewsFragmentViewKt.showChannelList(this, channelListResult);
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        NewsFragmentViewKt.showNewsList(this, newsContentResult);
    }

    /**
     * Merged EPG results go through the same news-list display as plain news results.
     */
    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult newsContentList) {
        NewsFragmentViewKt.showNewsList(this, newsContentList);
    }

    @Override
    public void handleError(boolean isLoadingError, String error, int errorCode, String message) {

    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse bean) {
        NewsFragmentViewKt.showChannelInfo(this, bean);
    }

    @Override
    public void handleStyleCardContents(NewsContentResult newsContentResult) {
        NewsFragmentViewKt.showNewsContent(this, newsContentResult);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse newsLiveProgramResponse) {
        NewsFragmentViewKt.showLiveProgram(this, newsLiveProgramResponse);
    }

    /**
     * Passes the received string to onNewsClicked.
     */
    @Override
    public void updateStyleCardData(String newsContentResult) {
        NewsFragmentViewKt.onNewsClicked(this, newsContentResult);
    }

    /**
     * The carousel is shown only for a non-empty list. Its visibility is set before
     * updateEmptyState runs, because updateEmptyState reads it.
     */
    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {
        List<NewsItemBean> list = newsContentResult.getList();
        if (list != null && !list.isEmpty()) {
            viewBinding.carouselView.setVisibility(View.VISIBLE);
            showCarousel(list);
        } else {
            viewBinding.carouselView.setVisibility(View.GONE);
        }
        updateEmptyState();
    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardData) {
        NewsFragmentViewKt.showLeaderCard(this, leaderHomeCardData);
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams followMediaParams) {
        NewsFragmentViewKt.onFollowMedia(this, response, followMediaParams);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {
        NewsFragmentViewKt.onUnfollowMedia(this, commonResponse, followMediaParams);
    }

    @Override
    protected BaseQuickAdapter<?, ?> getRecyclerAdapter() {
        // Returns a new adapter on each call.
        return new ChannelSubstationAdapter();
    }

    @Override
    @Nullable
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Starts at four columns; loadChannelList changes this once the fixed channels are known.
        gridLayoutManager = new GridLayoutManager(context, 4);
        return gridLayoutManager;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // Without a "channel" entry, channel stays null.
        if (savedInstanceState != null) {
            channel = savedInstanceState.getParcelable("channel");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The loading view stays up until updateEmptyState either restores the content or shows
        // the no-data view.
        emptyLoad.showLoading();
        // The presenter is created once and reused; onDestroy destroys it and clears the field.
        if (presenter == null) {
            presenter = new NewsFragmentPresenter(context, this);
        }
        // Requests page 1 of the news for this channel. The results come back through the handle
        // callbacks above.
        presenter.requestNewsData(true, false, false, false, channel, 1);
        loadChannelList();
    }

    /**
     * channelList is the list given to pagerAdapter. The channel callbacks clear and refill it in
     * place and then call notifyDataSetChanged.
     */
    private ArrayList<ChannelBean> channelList;
    private NewsFragmentStateAdapter pagerAdapter;

    private View appBarChild;
    /**
     * Cached in initWidget so the channel callbacks can switch the app bar child's scroll flags
     * without looking it up again.
     */
    private AppBarLayout.LayoutParams appBarParams;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // channelList is created here, and updateEmptyState and the channel callbacks read it, so
        // this must run before they do.
        setupViewPager();
        refreshLayout.setEnableLoadMore(false);
        // Assumes the app bar has a first child whose layout params are AppBarLayout.LayoutParams;
        // otherwise the cast throws.
        appBarChild = viewBinding.appBar.getChildAt(0);
        appBarParams = (AppBarLayout.LayoutParams) appBarChild.getLayoutParams();
    }

    private void setupViewPager() {
        channelList = new ArrayList<>();
        pagerAdapter = new NewsFragmentStateAdapter(getChildFragmentManager(), channelList);
        viewBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding.slidingTab.setViewPager(viewBinding.viewPager);

        // The tab indicator takes the app's theme color.
        viewBinding.slidingTab.setIndicatorColor(AppThemeInstance.getInstance().getThemeColorRes());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Runs from doFinally on the network request, so the empty state and the refresh spinner are
     * settled after success, error or disposal.
     */
    private void onChannelRequestFinished() throws Exception {
        updateEmptyState();
        finishRefreshLayout();
    }

    public void updateEmptyState() {
        // Example: a hidden carousel, zero grid items and an empty channelList show the no-data
        // view. If any one of the three has content, the normal view is restored.
        if (viewBinding.carouselView.getVisibility() != View.VISIBLE && adapter.getItemCount() == 0 && channelList.size() <= 0) {
            emptyLoad.showNoDataView();
        } else {
            emptyLoad.restore();
        }
    }

    private void showCarousel(List<NewsItemBean> carouselList) {
        if (carouselList != null) {
            for (NewsItemBean newsItemBean : carouselList) {
                newsItemBean.setCarouselImg(newsItemBean.getCarouselImgUrl());
            }
            if (!carouselList.isEmpty()) {
                viewBinding.carouselView.setDataWithStyle(context, carouselList, AppThemeInstance.getInstance().getCarouselType(), AppThemeInstance.getInstance().getThemeColorRes());
            }
        }
    }

    /**
     * Loads the sub-channels twice: once through ChannelListHelper with the cache allowed, and
     * once straight from the channel json through Retrofit. Both paths apply the same split, so
     * whichever result is applied last decides the grid and the tabs.
     */
    public void loadChannelList() {
        ChannelListParams params = new ChannelListParams();
        params.setCode(channel.getAlias());
        params.setJsonPath(channel.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(channel.getLongCode());
        ChannelListHelper.loadChannelListAsync(context, params, new ChannelListHelper.ChannelListCallback() {
            @Override
            public void onResult(ChannelListResult result) {
                // A null result skips straight to updateEmptyState below.
                if (result != null) {
                    List<ChannelBean> list = result.getList();
                    if (list != null && !list.isEmpty()) {
                        List<ChannelBean> fixedList = new ArrayList<>();
                        List<ChannelBean> unfixedList = new ArrayList<>();
                        for (ChannelBean channelBean : list) {
                            // Channels with isFixed equal to 1 go to the grid; any other value
                            // sends a channel to the tabs.
                            if (channelBean.getIsFixed() == 1) {
                                fixedList.add(channelBean);
                            } else {
                                unfixedList.add(channelBean);
                            }
                        }
                        // Example: 0 or 1 fixed channels give 4 columns, 3 give 3 columns, and 7
                        // are capped at 5.
                        if (fixedList.size() < 2) {
                            gridLayoutManager.setSpanCount(4);
                        } else {
                            gridLayoutManager.setSpanCount(Math.min(fixedList.size(), 5));
                        }
                        // The divider is shown only when the grid has items.
                        if (fixedList.isEmpty()) {
                            viewBinding.vDivider.setVisibility(View.GONE);
                        } else {
                            viewBinding.vDivider.setVisibility(View.VISIBLE);
                        }
                        adapter.setList(fixedList);
                        channelList.clear();
                        // With unfixed channels present, the app bar scrolls away above the tabs.
                        // With none, it stays put.
                        if (!unfixedList.isEmpty()) {
                            channelList.addAll(unfixedList);
                            appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                        } else {
                            appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
                        }
                        // Setting the params again applies the changed scroll flags to the view.
                        appBarChild.setLayoutParams(appBarParams);
                        viewBinding.slidingTab.notifyDataSetChanged();
                        pagerAdapter.notifyDataSetChanged();
                    } else {
                        // A null or empty list shows the no-data view. updateEmptyState then runs
                        // and may restore the content if the carousel or earlier data are still
                        // visible.
                        emptyLoad.showNoDataView();
                    }
                }
                updateEmptyState();
                finishRefreshLayout();
            }
        });

        // Bound to the activity's lifecycle, so the subscription ends along with the activity.
        RetrofitClient.getInstance().createService(AppApi.class).getChannelListByUrl(String.format("%sjson/channel/%s.channeljson", "https://media.example/", channel.getAlias()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContextLifecycle(activity))
                .doFinally(this::onChannelRequestFinished)
                .subscribe(new Observer<ChannelListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChannelListResult result) {
                        // Same split as the cached path above. updateEmptyState is not called here
                        // because doFinally runs onChannelRequestFinished.
                        if (result != null) {
                            List<ChannelBean> list = result.getList();
                            if (list != null && !list.isEmpty()) {
                                List<ChannelBean> fixedList = new ArrayList<>();
                                List<ChannelBean> unfixedList = new ArrayList<>();
                                for (ChannelBean channelBean : list) {
                                    if (channelBean.getIsFixed() == 1) {
                                        fixedList.add(channelBean);
                                    } else {
                                        unfixedList.add(channelBean);
                                    }
                                }
                                if (fixedList.size() < 2) {
                                    gridLayoutManager.setSpanCount(4);
                                } else {
                                    gridLayoutManager.setSpanCount(Math.min(fixedList.size(), 5));
                                }
                                if (fixedList.isEmpty()) {
                                    viewBinding.vDivider.setVisibility(View.GONE);
                                } else {
                                    viewBinding.vDivider.setVisibility(View.VISIBLE);
                                }
                                adapter.setList(fixedList);
                                channelList.clear();
                                if (!unfixedList.isEmpty()) {
                                    channelList.addAll(unfixedList);
                                    appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                                } else {
                                    appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
                                }
                                appBarChild.setLayoutParams(appBarParams);
                                viewBinding.slidingTab.notifyDataSetChanged();
                                pagerAdapter.notifyDataSetChanged();
                            } else {
                                emptyLoad.showNoDataView();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // Items come from the grid of fixed channels, so each one is a ChannelBean. The tapped
        // channel is opened in the news activity.
        ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
        ARouter.getInstance().build("/main/NewsActivity")
                .withParcelable("channel", channelBean)
                .navigation();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh repeats both requests. presenter is non-null here because initData created it.
        presenter.requestNewsData(true, false, false, false, channel, 1);
        loadChannelList();
    }
}
