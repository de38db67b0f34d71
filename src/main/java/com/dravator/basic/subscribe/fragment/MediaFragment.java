/*
 * Shows a media channel page: a horizontal strip of recommended media accounts above a tabbed
 * pager of news lists, inside a collapsible app bar with pull-to-refresh. On lazy resume, loadData
 * either fetches the channel's child channels through the presenter and builds the page in
 * handleChannelListByCode, or builds it at once. setupContent then wires the recommend strip, the
 * pager tabs and refresh, in that order. The presenter answers through the
 * SubscribeRecommendListWrapper.View callbacks, while EventBus events from child tabs stop the
 * refresh animation or start a new refresh. The titles and fragments lists are shared by the
 * pager, the indicator and the refresh listener and must stay index-aligned.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.RefreshOrMoreEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeRecommendListPresenter;
import com.dravator.basic.dao.utils.UpdateCountUtils;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeRecommendListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.RecommendMediaAdapter;
import com.dravator.basic.subscribe.adapter.MediaTabNavigatorAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/mediaFragment")
public class MediaFragment extends BaseFragment2 implements SubscribeRecommendListWrapper.View,
        AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.media_indicator)
    MagicIndicator mediaIndicator;
    @BindView(R.id.news_viewPager)
    ViewPager newsViewPager;
    Unbinder unbinder;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.singView)
    View singView;
    @BindView(R.id.recycler_recommend)
    RecyclerView recyclerRecommend;

    @BindView(R.id.iv_img)
    ImageView ivMore;

    @BindView(R.id.tv_name)
    TextView tvMore;
    @BindView(R.id.ll_root)
    LinearLayout llMore;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    /**
     * Child channels from the channel-list request; each adds one tab after the two fixed tabs,
     * and null or empty yields only the fixed tabs.
     */
    public List<ChannelBean> childChannels;
    /**
     * Filled from the arguments' "channel" and "type" entries by ARouter injection in onCreate and
     * onCreateView.
     */
    @Autowired(name = "channel")
    public ChannelBean mChannel;
    @Autowired(name = "type")
    int mediaType;
    /**
     * Previous AppBarLayout offset, compared in onOffsetChanged to tell collapsing from expanding.
     */
    private int lastOffset;
    /**
     * Turned false once a video has been released during a collapse so the release happens once,
     * and back to true when the header is above the 80% mark while collapsing.
     */
    private boolean floatEnabled = true;
    /**
     * Index of the selected tab, used by the refresh listener to pick the fragment to refresh; it
     * indexes fragments, so it must stay below fragments.size().
     */
    private int currentPage = 0;
    private MediaTabNavigatorAdapter tabAdapter;
    private RecommendMediaAdapter recommendAdapter;
    /**
     * Tab fragments and their titles, rebuilt together in buildTabData; position i of one matches
     * position i of the other.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private SubscribeRecommendListWrapper.Presenter presenter;

    /**
     * Media group code taken from the channel alias in onCreate; when empty, requestData asks for
     * the general recommend list instead of the group's media.
     */
    private String groupCode;


    /**
     * Reports to analytics that the channel page became visible, paired with notifyChannelHidden
     * on pause; does nothing without a channel.
     */
    private void notifyChannelShown() {
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, mChannel.getName());
        }
    }

    /**
     * Clears and refills both lists so repeated calls do not duplicate tabs. The first two tabs
     * are always SubscribeNewsFragment instances for the latest and subscribed titles, built with
     * the channel's id and name (empty strings without a channel) and groupCode; then one tab per
     * child channel comes from ChannelFragmentFactory. With two child channels, titles and
     * fragments each hold four entries.
     */
    private void buildTabData() {
        titles.clear();
        titles.add(getString(R.string.string_latest));
        titles.add(getString(R.string.string_sub));

        fragments.clear();

        String id = "";
        String name = "";
        if (mChannel != null) {
            id = mChannel.getId();
            name = mChannel.getName();
        }
        fragments.add(SubscribeNewsFragment.getNewInstance(0, "",
                3, true, id, name, groupCode));
        fragments.add(SubscribeNewsFragment.getNewInstance(1, "",
                3, true, id, name, groupCode));
        if (childChannels != null && !childChannels.isEmpty()) {
            for (ChannelBean channel : childChannels) {
                String title = channel.getName();
                titles.add(title);
                Fragment fragment = ChannelFragmentFactory.createFragment(context, channel);
                fragments.add(fragment);
            }
        }
    }

    private void initViewPager() {
        buildTabData();

        // The adapter receives the list just built; initIndicator has to run after buildTabData
        // because it reads titles.
        MainPagerAdapter adapter =
                new MainPagerAdapter(getChildFragmentManager(),
                        fragments);
        newsViewPager.setAdapter(adapter);
        initIndicator();
        newsViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Changing tabs stops inline video playback unless the video has moved to the
                // floating window.
                if (!FloatWindowUtils.isShowing()) {
                    VideoManager.releaseVideo();
                }
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initIndicator() {
        mediaIndicator.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_bg_ff_1d1d1e));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads tabs evenly over the indicator width; it is on for up to three
        // titles, the two fixed tabs plus at most one child channel, and off otherwise so the tabs
        // scroll.
        commonNavigator.setAdjustMode(titles.size() <= 3);
        tabAdapter = new MediaTabNavigatorAdapter(titles, newsViewPager);
        commonNavigator.setAdapter(tabAdapter);
        mediaIndicator.setNavigator(commonNavigator);
        // Links indicator and pager so swiping the pager moves the indicator selection.
        ViewPagerHelper.bind(mediaIndicator, newsViewPager);
    }

    /**
     * Sets up the more-subscriptions entry, which opens /subscribe/subscribeMoreActivity, and the
     * horizontal recommend list with transparent dividers after every item including the last,
     * then requests its first data.
     */
    private void initRecommend() {

        ivMore.setImageResource(R.drawable.ic_more_subscibe);
        tvMore.setText(getString(R.string.more_subscribe));

        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/subscribe/subscribeMoreActivity")
                        .navigation();
            }
        });
        // Starts empty; handleRecommendListResult or handleGroupMediaListByCode fills it.
        recommendAdapter = new RecommendMediaAdapter(activity, new ArrayList<SubscribeBean>());
        recommendAdapter.setItemClickListener(this::onRecommendItemClick);
        recyclerRecommend.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerRecommend.addItemDecoration(new ItemDividerDecoration.Builder(activity)
                .sizeResId(R.dimen.dimen16)
                .colorResId(R.color.transparent)
                .showLastDivider()
                .build());
        recyclerRecommend.setAdapter(recommendAdapter);

        requestData();

    }

    /**
     * Picks the request by groupCode: without one, the general recommend list; with one, the first
     * page of up to 20 media in that group for the current user. For alias "mediacategory_abc" the
     * code is "abc" and the group request is made. Both answers arrive in callbacks that also stop
     * the refresh.
     */
    private void requestData() {
        if (TextUtils.isEmpty(groupCode)) {
            presenter.requestRecommendList();
        } else {
            MediaItemListParams mediaItemListParams = new MediaItemListParams();
            mediaItemListParams.setPageNum(1);
            mediaItemListParams.setPageSize(20);
            mediaItemListParams.setUserId(UserInfoManager.getInstance().getUserId());
            mediaItemListParams.setCode(groupCode);
            presenter.requestGroupMediaList(mediaItemListParams);
        }

    }

    /**
     * Pull-to-refresh starts disabled and is enabled by the first successful recommend or group
     * result.
     */
    private void initRefresh() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the recommend strip and the visible tab: SubscribeNewsFragment
                // tabs are refreshed directly, other tab types get a RefreshEvent naming the
                // fragment on EventBus. The indicator is stopped by SubscribeHandle or by a result
                // callback.
                requestData();
                Fragment currentF = fragments.get(currentPage);
                if (currentF instanceof SubscribeNewsFragment) {
                    ((SubscribeNewsFragment) currentF).refresh();
                } else {
                    EventBus.getDefault().post(new RefreshEvent(currentF));
                }
            }
        });
        appBar.addOnOffsetChangedListener(this);
    }

    /**
     * Order matters: initRecommend already requests data through the presenter, and the refresh
     * listener indexes fragments built by initViewPager.
     */
    private void setupContent() {
        initRecommend();
        initViewPager();
        initRefresh();


    }

    /**
     * Looks up the tapped item by its position and opens it through NewsRouter.
     */
    private void onRecommendItemClick(int position, Object obj, View view) {
        SubscribeBean subscribeBean = recommendAdapter.getItem(position);
        NewsRouter.openSubscribe(subscribeBean);
    }

    /**
     * Shows the loading state and asks for child channels by the channel's alias, info JSON path
     * and long code, allowing a cached answer; needs mChannel non-null, which loadData checks.
     */
    private void requestChannelList() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        ChannelListParams params = new ChannelListParams();
        params.setCode(mChannel.getAlias());
        params.setJsonPath(mChannel.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(mChannel.getLongCode());
        presenter.requestChannelListByCode(params);
    }

    private void notifyChannelHidden() {
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(false, mChannel.getName());
        }
    }

    /**
     * Child tabs post this when their load ends; only events that allow refresh stop the
     * indicator, and the null check covers events arriving after the views are unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeHandle(RefreshOrMoreEvent eventMode) {

        if (eventMode.isCanRefresh()) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void handleAddSubscribe(CommonResponse response) {

    }

    @Override
    public void handleDelSubscribe(CommonResponse response) {

    }

    /**
     * Hides the loading state, stores the child channels (null for a null result) and builds the
     * page; handleError calls this with null so the fixed tabs still appear.
     */
    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        childChannels = result == null ? null : result.getList();
        setupContent();
    }

    /**
     * Stops the refresh indicator and enables pull-to-refresh. A non-empty list replaces the
     * strip's items, while an empty or null list leaves the current items shown.
     */
    @Override
    public void handleGroupMediaListByCode(SubscribeRecommendListResult result) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setEnableRefresh(true);
        }

        List<SubscribeBean> listBeans = result.getList();
        if (listBeans != null && listBeans.size() > 0) {
            recommendAdapter.updateItems(true, listBeans);
        }
    }

    /**
     * Same handling as handleGroupMediaListByCode, for the general recommend list.
     */
    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setEnableRefresh(true);
        }

        List<SubscribeBean> listBeans = result.getList();
        if (listBeans != null && listBeans.size() > 0) {
            recommendAdapter.updateItems(true, listBeans);
        }
    }

    /**
     * Every failure stops the refresh indicator. If no tabs exist yet, the page is built without
     * child channels so it does not stay on the loading view; once fragments exist, an error
     * changes nothing else.
     */
    @Override
    public void handleError(boolean netError, String loadJson, int errorCode, String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (emptyLayout != null && fragments.isEmpty()) {
            handleChannelListByCode(null);
        }
    }

    /**
     * Creates the presenter on demand, then either fetches child channels first (when
     * getIsShowSub() is 1) or builds the page directly.
     */
    protected void loadData() {
        if (presenter == null) {
            presenter = new SubscribeRecommendListPresenter(getContext(), this);
        }
        if (mChannel != null && mChannel.getIsShowSub() == 1) {
            requestChannelList();
        } else {
            setupContent();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before mChannel is read so the alias below is available.
        ARouter.getInstance().inject(this);
        if (mChannel != null) {
            String alias = mChannel.getAlias();
            // an alias like "mediacategory_<code>" carries the media group code
            if (!TextUtils.isEmpty(alias) && alias.startsWith("mediacategory")) {
                // Only the segment after the first underscore is kept: "mediacategory_abc_x" gives
                // "abc", while "mediacategory" alone leaves groupCode null.
                String[] eachAlias = alias.split("_");
                if (eachAlias.length > 1) {
                    groupCode = eachAlias[1];
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media, container, false);
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        // The guard avoids a second registration when the view is recreated while the fragment
        // lives on, since unregistration happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and releases the presenter when the fragment ends; views are
        // released separately in onDestroyView.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; callbacks arriving later see null views, which the null
        // checks in the handlers cover.
        unbinder.unbind();
    }

    /**
     * Loads or builds the page and reports the channel as shown.
     */
    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        loadData();
        notifyChannelShown();
    }

    /**
     * AppBarLayout offsets run from 0 when fully expanded down to minus the total scroll range.
     * With a range of 500, offset -401 while collapsing gives -401 + 400 < 0, so a playing video
     * is released (unless floating) and floatEnabled turns false; offset -300 while collapsing
     * gives 100 >= 0 and floatEnabled turns true again.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int scrollDistance = appBarLayout.getTotalScrollRange();
        // Checked only while the offset falls, i.e. while the header scrolls away.
        if (offset < lastOffset) {

            // release the playing video once most of the header has scrolled away
            if (offset + scrollDistance * 0.8 < 0) {
                // floatEnabled lets this fire once until the header is back above the threshold
                // during a collapse.
                if (VideoManager.getInstance().isPlaying() && floatEnabled) {
                    if (!FloatWindowUtils.isShowing()) {
                        VideoManager.releaseVideo();
                    }
                    floatEnabled = false;
                }
            } else {
                floatEnabled = true;
            }
        }
        lastOffset = offset;
    }

    /**
     * Replaces the presenter; loadData creates one only when none is set.
     */
    @Override
    public void setPresenter(SubscribeRecommendListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Reports the channel as hidden when the loaded fragment pauses.
     */
    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        notifyChannelHidden();
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        notifyChannelShown();
    }

    /**
     * Shows the update count in the tab indicator; ignored before initIndicator has created
     * tabAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeUpdateCountEvent(UpdateCountUtils.UpdateCountEvent newsFootCountEvent) {
        if (newsFootCountEvent != null && tabAdapter != null) {
            tabAdapter.setFootNum(String.valueOf(newsFootCountEvent.getUpdateCount()));
        }
    }

    /**
     * Acts only while the view exists and the fragment, and its parent if it has one, is visible
     * to the user: it expands the header and starts a refresh 20 ms later through the refresh
     * layout's message queue. The event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (isViewCreated && isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                appBar.setExpanded(true);//AppBarLayout 显示
                refreshLayout.postDelayed(() -> refreshLayout.autoRefresh(), 20L);
            } else if (parentFragment == null) {
                appBar.setExpanded(true);//AppBarLayout 显示
                refreshLayout.postDelayed(() -> refreshLayout.autoRefresh(), 20L);
            }
        }
    }

    /**
     * Returns false so back presses are not consumed here.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
