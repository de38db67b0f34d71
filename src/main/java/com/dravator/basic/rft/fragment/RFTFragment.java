/*
 * Shows a channel page with a horizontal strip of live channels above a paged list of on-demand
 * programs, both fetched through RtfListWrapper.Presenter. Loading runs as a chain: loadData asks
 * for live channels, and the live result or its error then asks whether on-demand content is
 * categorized. That answer picks a vertical list or a two-column grid and requests page 1. Later
 * pages come from load-more using the inherited pageNum, which each page result overwrites. Item
 * clicks open detail screens and post count events on EventBus, and pause and resume report the
 * stay in the channel to analytics.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.divider.GridSpacingDivider;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodIsCategoryLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftChoiceChannelAdapter;
import com.dravator.basic.rft.adapter.RftLiveAdapter;
import com.dravator.basic.rft.adapter.RftVodCategoryAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.analytics.AnalyticsManager;

/**
 * Registered with ARouter at /rft/rftFragment; the handle methods below are the view side of
 * RtfListWrapper and receive the presenter's results.
 */
@Route(path = "/rft/rftFragment")
public class RFTFragment extends BaseFragment2 implements RtfListWrapper.View {

    /**
     * Filled from the "type" argument by the injection in loadData and sent with every request;
     * the value 2 picks the broadcast title and the event codes used for that type.
     */
    @Autowired(name = "type")
    int rtfType;
    /**
     * Filled from the "channel" argument; only its name is used, for analytics, and a null channel
     * skips reporting.
     */
    @Autowired(name = "channel")
    public ChannelBean mChannel;

    /**
     * Page-wide state view; vodEmptyView covers only the on-demand section.
     */
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.vod_empty_view)
    EmptyLayout vodEmptyView;
    @BindView(R.id.live_recyclerview)
    RecyclerView liveRecyclerView;
    @BindView(R.id.vod_recyclerview)
    RecyclerView vodRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_item_name)
    TextView tvTitle;
    @BindView(R.id.ll_vod_foot_view)
    LinearLayout ll_vod;
    /**
     * Outer scroller whose position decides, in loadData, whether pull-to-refresh is allowed.
     */
    @BindView(R.id.scrollView)
    CustomerScrollView scrollView;
    @BindView(R.id.vod_more)
    TextView mTvMore;

    /**
     * Set in onCreateView and released in onDestroyView, which nulls every bound view field.
     */
    Unbinder unbinder;

    /**
     * Created in loadData when absent, or supplied through setPresenter; destroyed and cleared in
     * onDestroy.
     */
    private RtfListWrapper.Presenter presenter;

    private RftLiveAdapter liveAdapter;
    /**
     * Grid adapter for uncategorized programs, filled by handleChoiceListResult and the only
     * adapter given a click handler.
     */
    private RftChoiceChannelAdapter vodAdapter;
    /**
     * List adapter for categorized programs, filled by handleVodClassificationResult; setupVodList
     * builds both adapters each time but attaches only the one matching vodCategory.
     */
    private RftVodCategoryAdapter vodListAdapter;


    /**
     * Last live result, read by setupLiveList to choose the strip layout.
     */
    private LiveListResult liveListResult;
    /**
     * 1 selects the categorized vertical list and any other value the grid; set from the category
     * answer, or forced to 0 when that request fails.
     */
    private int vodCategory;

    private boolean liveListFailed, vodCategoryFailed;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rft, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The guard avoids EventBus throwing on a second register of the same subscriber, which
        // would otherwise happen when the view is recreated, since unregistering waits for
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // The presenter outlives view recreation and is released only when the fragment itself is
        // destroyed.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Loads the page and reports entering the channel; onPauseLoaded and onResumeLoaded then
        // report leaving and re-entering, so each stay is bracketed.
        loadData();
        reportChannelEnter();
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        reportChannelLeave();
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        reportChannelEnter();
    }

    protected void loadData() {
        // Injection runs first because every request below reads rtfType from the fragment
        // arguments.
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        // Loading stays shown until a result handler hides it or updateEmptyState sets an error.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        setupRefresh();
        // Starts the chain; the on-demand requests follow from either the live result or the live
        // error.
        requestLiveList();
        // Tapping the page-wide state view retries from the live list, which rebuilds the whole
        // chain.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestLiveList();
            }
        });
        // The section view retries only page 1 of the current on-demand mode.
        vodEmptyView.setOnLayoutClickListener(this::onVodEmptyClick);
        if (scrollView != null) {
            // Pull-to-refresh is on only while the outer scroll view is at the top.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (mRefreshLayout != null && scrollView != null) {
                        // At scrollY 0 refresh is on; scrolled down by 120 px it is off, so a
                        // downward drag scrolls the page instead of refreshing.
                        mRefreshLayout.setEnableRefresh(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
    }

    /**
     * Builds the request for one page of categorized programs for the current rtfType.
     */
    private void requestVodClassificationList(int pageNo) {
        ChoiceListParams params = new ChoiceListParams();
        params.setPageNum(pageNo);
        params.setPageSize(3);
        params.setType(rtfType);
        presenter.requestVodClassificationList(params);
    }

    private void setupRefresh() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting pageNum and requesting the live list reruns the full chain, so the
                // on-demand section is rebuilt from page 1.
                pageNum = 1;
                requestLiveList();
                // The header closes as soon as the request is sent, not when data arrives.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one received: with pageNum 2, page 3 is
                // requested, and the result handler then sets pageNum to 3.
                if (1 == vodCategory) {
                    requestVodClassificationList(pageNum + 1);
                } else {
                    requestVodNoCategoryList(pageNum + 1);
                }
            }
        });
    }

    private void setupVodList() {
        // Both adapters are replaced on every call, and the new ones are what the page handlers
        // fill.
        vodListAdapter = new RftVodCategoryAdapter(getContext());
        vodListAdapter.setSelectedIndex(rtfType);
        vodAdapter = new RftChoiceChannelAdapter(getContext());
        if (1 == vodCategory) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            vodRecyclerView.setLayoutManager(manager);
            // Decorations are added only to an undecorated list, so repeated setups don't stack
            // dividers or spacing.
            if (vodRecyclerView.getItemDecorationCount() == 0)
                vodRecyclerView.addItemDecoration(new ItemDivider.Builder(activity)
                        .sizeResId(R.dimen.dimen0_5)
                        .colorResId(R.color.theme_small_bg_color).build());
            vodRecyclerView.setAdapter(vodListAdapter);
        } else {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            manager.setOrientation(RecyclerView.VERTICAL);
            vodRecyclerView.setLayoutManager(manager);
            if (vodRecyclerView.getItemDecorationCount() == 0)
                vodRecyclerView.addItemDecoration(new GridSpacingDivider(DensityUtils2.dp2px(5.0F)));
            vodRecyclerView.setAdapter(vodAdapter);
        }
        vodRecyclerView.setVisibility(View.VISIBLE);
        vodAdapter.setItemClickListener(this::onVodItemClick);
    }

    private void setupLiveList() {
        // Runs on every live result and replaces the adapter; liveListResult must already hold a
        // non-null list.
        liveAdapter = new RftLiveAdapter(getContext());
        liveRecyclerView.setAdapter(liveAdapter);
        // With 4 or more channels the strip becomes a horizontal grid of two rows, and with 3 or
        // fewer it stays one row; 5 channels fill columns of 2, 2 and 1.
        if (liveListResult.getList().size() >= 4) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false);
            liveRecyclerView.setLayoutManager(manager);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            liveRecyclerView.setLayoutManager(manager);
        }
        liveAdapter.setItemClickListener(this::onLiveItemClick);
    }

    private void requestLiveList() {
        LiveListParams params = new LiveListParams();
        params.setType(rtfType);
        presenter.requestLiveList(params);
    }

    private void requestVodIsClassification() {
        // Reuses the live-list parameter type, with only rtfType set.
        LiveListParams params = new LiveListParams();
        params.setType(rtfType);
        presenter.requestVodIsClassification(params);
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult data) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<ProgramBean> list = data.getList();
        int pageNo = data.getPageNum();
        // The returned page number, not the requested one, becomes the base for the next
        // load-more.
        pageNum = pageNo;
        // The first argument is true only for page 1.
        vodAdapter.updateItems(pageNo == 1, list);
        ll_vod.setVisibility(View.VISIBLE);
        // Checks the adapter's count after the update rather than the size of this page.
        if (vodAdapter.getItemCount() > 0) {
            vodEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            vodEmptyView.setErrorType(9);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.closeHeaderOrFooter();

        // Load-more turns off on the last page: with 4 pages, receiving page 4 disables it and
        // page 3 keeps it on.
        if (pageNo == data.getPages()) {
            mRefreshLayout.setEnableLoadMore(false);//禁用加载更多
        } else {
            mRefreshLayout.setEnableLoadMore(true);//启用加载更多
        }
        // Passes true so that, if every list is empty, the page shows the empty state rather than
        // a network error.
        updateEmptyState(true);
    }

    @Override
    public void handleVodIsClassification(VodIsClassificationResult result) {
        // A null result changes nothing: the on-demand section stays unset and no page is
        // requested.
        if (result != null) {
            vodCategory = result.getIsCategory();
            // Layout and adapters are built before page 1 is requested, so the page handler finds
            // its adapter in place.
            setupVodList();
            if (1 == vodCategory) {
                requestVodClassificationList(1);
            } else {
                requestVodNoCategoryList(1);
            }
        }
    }

    @Override
    public void handleLiveListResult(LiveListResult liveListResult) {
        // Sent before the live views are touched, so the on-demand chain goes on whatever the live
        // list holds.
        requestVodIsClassification();
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (rtfType == 2) {
            tvTitle.setText(R.string.rft_broadcast_channel);
        } else {
            tvTitle.setText(R.string.rft_tv_channel);
        }
        this.liveListResult = liveListResult;
        setupLiveList();
        liveAdapter.updateItems(true, this.liveListResult.getList());
        // An empty live list hides both the strip and its title.
        if (liveAdapter.getItemCount() > 0) {
            liveRecyclerView.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            liveRecyclerView.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        }

        // Closes any header or footer left open by a refresh or load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void handleVodClassificationResult(VodProgramBaseResult bean) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        int pageNo = bean.getPageNum();
        pageNum = pageNo;
        // Fills the categorized-list adapter, with the same page-1 flag rule as the grid.
        vodListAdapter.updateItems(pageNo == 1, bean.getList());
        if (vodListAdapter.getItemCount() > 0) {
            vodEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            vodEmptyView.setErrorType(9);
        }
        // The header was already closed in onRefresh, so only the footer is finished here.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.closeHeaderOrFooter();
        if (pageNo == bean.getPages()) {
            mRefreshLayout.setEnableLoadMore(false);//禁用加载更多
        } else {
            mRefreshLayout.setEnableLoadMore(true);//启用加载更多
        }
        updateEmptyState(true);
    }

    @Override
    public void handleError(boolean showError, String apiName, int code, String msg) {
        if (apiName.equalsIgnoreCase(RequestRTFLiveListLogic.class.getName())) {
            if (!liveListFailed) {
                liveListFailed = true;
            }
            //直播列表请求失败，不影响点播列表的请求
            requestVodIsClassification();
        } else if (apiName.equalsIgnoreCase(RequestVodIsCategoryLogic.class.getName())) {
            if (!vodCategoryFailed) {
                vodCategoryFailed = true;
            }
            // If the category check fails, the uncategorized grid is used.
            vodCategory = 0;
            // Rebuilds the section in grid mode and asks for page 1 of the uncategorized list.
            setupVodList();
            requestVodNoCategoryList(1);
        } else {
            // Any other failure sets a network error only when every list is empty, then releases
            // the header and footer.
            updateEmptyState(false);
            mRefreshLayout.closeHeaderOrFooter();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        // Replaces the presenter; loadData creates its own only when none was set.
        this.presenter = presenter;
    }

    private void onLiveItemClick(int position, Object data, View v) {
        // Live items open through the static router below.
        RFTFragment.skipChannelDetail((RTFLiveBean) data, rtfType);
    }

    private void onVodItemClick(int position, Object data, View v) {
        ProgramBean bean = (ProgramBean) data;
        // A program marked living with 1 opens the live detail screen with room and chat data; any
        // other value opens the on-demand detail at the path SiteFeatureUtils gives for rtfType.
        if (1 == bean.getIsLiving()) {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", bean.getChannelId());
            bundle.putString("roomId", bean.getRoomId());
            bundle.putInt("chatRoomType", bean.getChatRoomType());
            bundle.putInt("chatType", bean.getChatType());
            bundle.putInt("RTFType", rtfType);
            NewsRouter.navigate("/rft/RftLiveDetailActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", bean.getChannelId());
            bundle.putString("programId", bean.getId());
            bundle.putString("programCover", bean.getCover());
            bundle.putInt("RTFType", rtfType);
            bundle.putString("programName", bean.getProgramName());
            bundle.putString("share_url", bean.getShareUrl());
            bundle.putString("roomId", bean.getRoomId());
            bundle.putInt("chatRoomType", bean.getChatRoomType());
            bundle.putInt("chatType", bean.getChatType());
            NewsRouter.navigate(SiteFeatureUtils.getVodDetailPath(rtfType), bundle);
        }
        // The count event is posted after navigation in both branches, with its code chosen by
        // whether rtfType is 2.
        if (2 == rtfType) {
            EventBus.getDefault().post(new AddCountEvent(bean.getId(), 27, 0));
        } else {
            EventBus.getDefault().post(new AddCountEvent(bean.getId(), 26, 0));
        }
    }

    //统计相关
    private void reportChannelLeave() {
        // Paired with reportChannelEnter; both pass the channel name and skip when no channel was
        // injected.
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(false, mChannel.getName());
        }
    }


    private void reportChannelEnter() {
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, mChannel.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (isViewCreated && isVisible() && getUserVisibleHint()) {//当前fragment是显示状态
            // A parent must also be user-visible; with no parent, the fragment's own visibility is
            // enough.
            Fragment pfragment = getParentFragment();
            if (pfragment != null && pfragment.getUserVisibleHint()) {//父fragment是显示状态
                // Scrolling to the top puts the page where the scroll listener allows refresh;
                // autoRefresh then starts after a 100 ms delay.
                scrollView.scrollTo(0, 0);
                mRefreshLayout.autoRefresh(100);
            } else if (pfragment == null) {
                scrollView.scrollTo(0, 0);
                mRefreshLayout.autoRefresh(100);
            }
        }
    }

    /**
     * Static and independent of fragment state: it needs only the bean and rtfType.
     */
    public static void skipChannelDetail(RTFLiveBean dataBean, int rtfType) {
        // Link type 1 opens the bean's other URL in a web page that takes its title from the HTML;
        // any other type opens a channel screen.
        if (dataBean.getLinkType() == 1) {//link
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4,
                            dataBean.getTitle(), dataBean.getOtherUrl()))
                    .withBoolean("getHtmlTitle", true)
                    .navigation();
        } else {
            // TextUtils.isEmpty treats both null and an empty string as no stream; that branch
            // uses the bean's id for both channelId and programId.
            if (TextUtils.isEmpty(dataBean.getUrl())) {
                //直播节目是无直播状态
                Bundle bundle = new Bundle();
                bundle.putString("channelId", dataBean.getId());
                bundle.putString("programId", dataBean.getId());
                bundle.putString("programCover", dataBean.getCoverImg_s());
                bundle.putInt("RTFType", rtfType);
                bundle.putString("programName", dataBean.getLiveProgramName());
                bundle.putString("roomId", dataBean.getRoomId());
                bundle.putInt("chatRoomType", dataBean.getChatRoomType());
                bundle.putInt("chatType", dataBean.getChatType());
                bundle.putParcelable("rftBean", dataBean);
                NewsRouter.navigate("/rft/RftWithOutLiveActivity", bundle);
            } else {
                //直播频道
                Bundle bundle = new Bundle();
                // With a stream, the whole bean is passed along with the room and chat fields.
                bundle.putParcelable("RTFLiveBean", dataBean);
                bundle.putInt("RTFType", rtfType);
                bundle.putString("roomId", dataBean.getRoomId());
                bundle.putInt("chatType", dataBean.getChatType());
                bundle.putString("roomId", dataBean.getRoomId());
                bundle.putInt("chatRoomType", dataBean.getChatRoomType());
                bundle.putInt("chatType", dataBean.getChatType());
                NewsRouter.navigate("/rft/RftLiveDetailActivity", bundle);
            }
        }
        // Count and integral events are posted after every branch, the web link included, with the
        // code picked by rtfType.
        if (2 == rtfType) {
            EventBus.getDefault().post(new AddCountEvent(dataBean.getId(), 23, 0));
            EventBus.getDefault().post(new AddIntegralEvent(dataBean.getId(), 23, 0));
        } else {
            EventBus.getDefault().post(new AddCountEvent(dataBean.getId(), 22, 0));
            EventBus.getDefault().post(new AddIntegralEvent(dataBean.getId(), 22, 0));
        }
    }

    /**
     * Defers to the interface's default; this page adds nothing for this result.
     */
    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse bean) {
        RtfListWrapper.View.super.handleNewsLiveProgramList(bean);
    }

    /**
     * Defers to the interface's default as well.
     */
    @Override
    public void handleEPGResult(EPGResult result) {
        RtfListWrapper.View.super.handleEPGResult(result);
    }

    //所有列表都为空时显示整体空布局
    private void updateEmptyState(boolean empty) {
        // Until setupVodList has run, the page shows state 1 whatever the flag says. A live list
        // that was never set up counts as empty.
        if (vodAdapter == null || vodListAdapter == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        // Acts only when the live strip, the grid and the categorized list are all empty;
        // otherwise the state view stays as the handlers left it. With no channels, no programs
        // and empty false, it shows NETWORK_ERROR; with even one channel, nothing changes.
        if ((liveAdapter == null || liveAdapter.getItemCount() == 0) && vodAdapter.getItemCount() == 0 && vodListAdapter.getItemCount() == 0) {
            if (empty) {
                emptyView.setErrorType(9);
            } else {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }

    private void onVodEmptyClick(View view) {
        // Retries page 1 in whichever mode vodCategory currently selects.
        if (1 == vodCategory) {
            requestVodClassificationList(1);
        } else {
            requestVodNoCategoryList(1);
        }
    }

    /**
     * Defers to the interface's default; nothing fragment-specific.
     */
    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        RtfListWrapper.View.super.handleVodProgramList(result);
    }

    private void requestVodNoCategoryList(int pageNo) {
        ChoiceListParams params = new ChoiceListParams();
        params.setPageNum(pageNo);
        // Uses the inherited pageSize, while categorized pages use a fixed 3.
        params.setPageSize(pageSize);
        params.setType(rtfType);
        presenter.requestVodNoCategoryList(params);
    }
}
