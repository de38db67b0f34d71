/*
 * Shows the sub-channels of one parent channel. On lazy-load resume it asks the presenter for the
 * parent's child list, and handleChannelListByCode picks a layout by the parent's sub-channel show
 * style. Style 3 shows one child at a time, picked from a side list that a MotionLayout slides
 * open. Style 2 hands the whole list to one routed fragment. Any other style builds one pager page
 * per child under a MagicIndicator tab strip. The channels, fragments and statItems lists are
 * shared state that each layout path clears and rebuilds before re-setting the pager adapter, and
 * page changes and visibility changes feed analytics.
 */
package com.dravator.basic.main.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.TransitionAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.NewsPagerAdapter;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.utils.PagerIndicatorBinder;
import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.presenter.main.ChildChannelPresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ShortVideoChannelAdapter;
import com.dravator.basic.main.widget.CommonNavigator2;
import com.dravator.carousel.ScrollableViewPager;
import com.dravator.module_uar.statistic.ModuleInfo;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Registered under a router path so other code can build it by path; the parent channel arrives
 * under the "channel" key.
 */
@Route(path = "/main/fragment/ChildChannelFragment")
public class ChildChannelFragment extends BasePresenterFragment<ChildChannelPresenter>
        implements ChildChannelWrapper.View {

    @BindView(R.id.fl_magic_indicator_container)
    FrameLayout flMagicIndicatorContainer;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ScrollableViewPager viewPager;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.motionLayout)
    MotionLayout motionLayout;
    @BindView(R.id.tvNavigation)
    TextView tvNavigation;
    @BindView(R.id.ivNavigation)
    ImageView ivNavigation;
    @BindView(R.id.ll_child_channel_navigation)
    LinearLayout llNavigation;

    @BindView(R.id.recycler_view_child_channel)
    RecyclerView rvChildChannel;

    /**
     * Parent channel whose children are listed. It is injected by the router and then overwritten
     * from the arguments in onPresenterStarted. Most methods use it without a null check, so it
     * must be set before loadChannelList runs.
     */
    @Autowired(name = "channel")
    public ChannelBean mChannel;

    /**
     * Pager pages; index i pairs with statItems index i and, in tab mode, with channels index i.
     * After every rebuild the list is handed to the adapter again through setFragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private NewsPagerAdapter pagerAdapter;
    /**
     * Child channels shown in the tab strip or side list, including a virtual first entry when one
     * is added. The navigator adapter and the page listener both read this list.
     */
    private List<ChannelBean> channels = new ArrayList<>();
    private CommonNavigator2 navigator;
    private List<ModuleInfo> statItems = new ArrayList<>();

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Guards against a position with no matching channel. For example, route mode clears
            // channels while the pager still holds one page.
            if (channels != null && !channels.isEmpty() && position < channels.size()) {
                ChannelBean channel = channels.get(position);
                // 频道切换
                AnalyticsManager.getInstance().trackChannelSwitch(channel.getName());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_channel;
    }

    @Override
    protected void initView() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onPresenterStarted() {
        // The adapter gets the shared fragment and stat lists here, before the first lazy load
        // fills them.
        pagerAdapter = new NewsPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setStatistics(statItems);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to ten pages on each side of the current one attached, so switching tabs does
        // not recreate those child fragments.
        viewPager.setOffscreenPageLimit(10);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Tapping the empty or error layout retries the channel request.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadChannelList();
            }
        });

        //上一个页面参数判断
        if (getArguments() != null) {
            // When arguments exist, they replace the router-injected channel; a missing key leaves
            // mChannel null.
            mChannel = getArguments().getParcelable("channel");
        }
    }

    // 添加单个子频道（仅显示内容）
    private void addSingleChannel(ChannelBean channelBean) {
        // Replaces every page with a single fragment for the given child; side-list mode calls it
        // on setup and on each item tap. The isShowSub flag is reset to 0 on the bean itself, so
        // the change stays on that channel object.
        fragments.clear();
        statItems.clear();
        if (channelBean.getIsShowSub() == 1) {
            channelBean.setIsShowSub(0);
        }
        Fragment fragmentInfo = ChannelFragmentFactory.createFragment(context, channelBean);
        statItems.add(new ModuleInfo(null, channelBean.getName(), channelBean.getId()));
        fragments.add(fragmentInfo);
        pagerAdapter.setFragments(fragments);
    }

    @Override
    public void onDestroyView() {
        // Empties the shared lists along with the view; the next channel response rebuilds them.
        super.onDestroyView();
        statItems.clear();
        fragments.clear();
        channels.clear();
    }

    /**
     * 懒加载请求初始化数据
     */
    @Override
    protected void onLazyLoadResume() {
        // Records page entry, then requests the child list. Apart from the retry click on the
        // empty layout, this is the only caller of loadChannelList.
        super.onLazyLoadResume();
        trackPageEnter();
        loadChannelList();
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        // Stay tracking pairs with trackPageEnter in onResumeLoaded. The side navigation collapses
        // through post, so the transition runs from the view's message queue after this pause
        // callback.
        trackPageExit();
        viewPager.post(this::collapseNavigation);
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        trackPageEnter();
    }

    private void trackPageExit() {
        // Both tracking helpers do nothing when no parent channel is set.
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(false, mChannel.getName());
        }
    }

    private void trackPageEnter() {
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, mChannel.getName());
        }
    }

    @Override
    public void handleError(boolean pullToRefresh, String errUrl, int errCode, String errMsg) {
        // The view fields are nulled on unbind, so a presenter callback that arrives after the
        // view is gone returns here.
        if (emptyLayout == null) {
            return;
        }
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    private CommonNavigatorAdapter createNavigatorAdapter(){
        // Builds one title per entry in channels, reading the list live on each call, so
        // notifyDataSetChanged picks up a rebuilt list. No indicator line is drawn; the selected
        // tab is marked by its background instead.
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            private void selectPage(int position, View v) {
                // Jumps to the page without the smooth-scroll animation.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                // The theme's nav style is read once per title and captured by that title view's
                // enter and leave callbacks.
                final ChannelNavFont navFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // On selection the tab gets the selected background. Outside blue mode
                        // this background is tinted with the theme color.
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        Drawable drawable = null;
                        if (AppThemeInstance.getInstance().isBlueMode()) {
                            drawable = ContextCompat.getDrawable(getContext(), R.drawable.solemn_child_tab_bg);
                        } else {
                            drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_bg_selected);
                            if (drawable != null) {
                                int color = AppThemeInstance.getInstance().isBlueMode() ? ContextCompat.getColor(getContext(), R.color.color_34) : AppThemeInstance.getInstance().getThemeColorInt();
                                DrawableCompat.setTint(drawable, color);
                            }
                        }
                        setBackground(drawable);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        // On leaving, the tab gets the unselected background. A tint is applied
                        // only when the theme gives a default background color; in night mode a
                        // fixed dark color replaces the configured one.
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_bg_unselect);
                        String subChannelDefaultBgColor = navFont.getSubChannelDefaultBgColor();
                        if (!TextUtils.isEmpty(subChannelDefaultBgColor) && drawable != null) {
                            DrawableCompat.setTint(drawable, ThemeUtils.getInstance().isNightMode() ?getResources().getColor(R.color.color_272728) : ColorUtils2.parseColor(subChannelDefaultBgColor));
                        }
                        setBackground(drawable);
                    }
                };
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                int defaultColor = ContextCompat.getColor(context, R.color.color_66);
                // Uses the configured normal text color, or a resource color when the config
                // string is empty; selected text is always white.
                int normalColor = !TextUtils.isEmpty(navFont.getSubChannelDefaultColor()) ? ColorUtils2.parseColor(navFont.getSubChannelDefaultColor()) : defaultColor;
                simplePagerTitleView.setNormalColor(normalColor);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                ChannelBean channel = channels.get(position);
                // Virtual entries show their virtual name instead of the channel name.
                simplePagerTitleView.setText(channel.isVirtual() ? channel.getVirtualName() : channel.getName());
                // Each listener captures its own position, so tapping title 3 selects page 3.
                simplePagerTitleView.setOnClickListener(v -> selectPage(position,v));
                return simplePagerTitleView;
            }
        };
    }

    private void checkLinkChannels(List<ChannelBean> channelBeans){
        if (channelBeans!=null && !channelBeans.isEmpty() && AppThemeInstance.getInstance().isAndroidStoreMarket(activity)){
            for (ChannelBean channelBean :channelBeans){
                if (channelBean.getChannelType()==5){
                    String linkUrl = channelBean.getLinkUrl();
                }
            }
        }
    }

    private void setupNavigator(){
        // Rebuilt on every tab-mode load. The compact-spacing site feature pulls the tabs 2dp
        // closer using a negative spacing.
        navigator = new CommonNavigator2(getContext());
        if (SiteFeatureUtils.useCompactTabSpacing()){
            navigator.setTabSpacing(SizeUtils.dp2px(-2));
        }
        navigator.setAdapter(createNavigatorAdapter());
        magicIndicator.setNavigator(navigator);
        // Links pager scroll events to the indicator so the tab highlight follows swipes.
        PagerIndicatorBinder.bindViewPager(magicIndicator, viewPager);
    }

    private void collapseNavigation(){
        // Returns the side navigation to its start state, the same state whose completion restores
        // the vertical label.
        motionLayout.transitionToStart();
    }

    private void setupRouteChannels(ArrayList<ChannelBean> channelBeans){
        // Route mode hides the tab strip and shows one fragment routed for the parent channel.
        // That fragment receives the parent under "channel" and the full child list under
        // "arg_child_channel". channels stays empty.
        checkLinkChannels(channelBeans);
        channels.clear();
        fragments.clear();
        statItems.clear();
        flMagicIndicatorContainer.setVisibility(View.GONE);
        Fragment fragmentInfo = (Fragment) ChannelFragmentFactory.getNewsPostcard(mChannel)
                .withParcelable("channel", mChannel)
                .withParcelableArrayList("arg_child_channel", channelBeans)
                .navigation();
        fragments.add(fragmentInfo);
        statItems.add(new ModuleInfo(null, mChannel.getName(), mChannel.getId()));
        pagerAdapter.setFragments(fragments);
    }

    private void setupMotionChannels(List<ChannelBean> channelBeans){
        // Side-list mode. The side navigation is wired only when there are two or more children;
        // with one child, only that child's page is shown. The pager always holds exactly one
        // page, starting with channels index 0.
        channels.clear();
        channels.addAll(channelBeans);
        if (channels.size()>1){
            motionLayout.setVisibility(View.VISIBLE);
            rvChildChannel.setVisibility(View.VISIBLE);
            llNavigation.setVisibility(View.VISIBLE);
            // The theme color is applied only when the drawable really is a GradientDrawable;
            // otherwise the background is left as it was.
            Drawable drawable = ContextCompat.getDrawable(context,R.drawable.shape_side_child_channel_navigation_start);
            if (drawable instanceof GradientDrawable){
                ((GradientDrawable)drawable).setColor(AppThemeInstance.getInstance().getThemeColorInt());
                llNavigation.setBackground(drawable);
            }
            // When a transition settles, the handle is restyled. At the start state it shows a
            // vertical label in white on the theme color with the arrow unrotated. At the end
            // state it shows a collapse label in black with the arrow turned 180 degrees.
            motionLayout.addTransitionListener(new TransitionAdapter() {
                @Override
                public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                    super.onTransitionCompleted(motionLayout, currentId);
                    if (currentId == R.id.start_child_channel_navigation){
                        tvNavigation.setText("频\n道\n导\n航");
                        tvNavigation.setTextColor(Color.WHITE);
                        ivNavigation.setRotation(0);
                        ivNavigation.setColorFilter(0);
                        Drawable drawable = ContextCompat.getDrawable(context,R.drawable.shape_side_child_channel_navigation_start);
                        if (drawable instanceof GradientDrawable){
                            ((GradientDrawable)drawable).setColor(AppThemeInstance.getInstance().getThemeColorInt());
                            llNavigation.setBackground(drawable);
                        }
                    } else if (currentId==R.id.end_child_channel_navigation){
                        tvNavigation.setText("收\n起");
                        tvNavigation.setTextColor(Color.BLACK);
                        ivNavigation.setRotation(180);
                        ivNavigation.setColorFilter(Color.BLACK);
                        llNavigation.setBackgroundResource(R.drawable.ic_side_child_channel_navigation_end2);
                    }
                }
            });
            rvChildChannel.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
            // Adds the divider only once, because repeat loads reuse the same RecyclerView.
            if (rvChildChannel.getItemDecorationCount()==0){
                rvChildChannel.addItemDecoration(new ItemDivider.Builder(context).sizeResId(R.dimen.dimen20).build());
            }
            ShortVideoChannelAdapter channelAdapter = new ShortVideoChannelAdapter(channels, 1);
            channelAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Stops any playing video before the page is replaced. It then swaps the
                    // single page to the tapped child, highlights that child and collapses the
                    // side navigation after the click returns.
                    VideoManager.releaseVideo();
                    ChannelBean channelBean = channels.get(position);
                    addSingleChannel(channelBean);
                    channelAdapter.setSelectedPosition(position);
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            motionLayout.transitionToStart();
                        }
                    });
                }
            });
            rvChildChannel.setAdapter(channelAdapter);
            // Highlights the first entry to match the page that addSingleChannel builds below.
            channelAdapter.setSelectedPosition(0);
        }
        // Runs for any count of one or more; the caller only passes a non-empty list, so index 0
        // exists.
        addSingleChannel(channels.get(0));
    }

    private void setupTabChannels(List<ChannelBean> channelBeans){
        // Tab mode builds one page per child in list order. An entry whose id equals the parent's,
        // such as the virtual entry cloned from it, is built through the parent's router postcard
        // with that entry as its argument, after the parent's index is set to -1. Every other
        // entry comes from the factory.
        channels.clear();
        fragments.clear();
        statItems.clear();
        for (ChannelBean channelBean : channelBeans) {
            channels.add(channelBean);
            if (TextUtils.equals(channelBean.getId(), mChannel.getId())) {
                mChannel.setIndex(-1);
                Bundle bundle = new Bundle();
                bundle.putParcelable("channel", channelBean);
                Fragment fragmentInfo = (Fragment) ChannelFragmentFactory.getNewsPostcard(mChannel).with(bundle).navigation();
                statItems.add(new ModuleInfo(null, channelBean.getName(), channelBean.getId()));
                fragments.add(fragmentInfo);
                continue;
            }
            // A child keeps its own sub-channel display only when its show style is 2; otherwise
            // the flag is reset on the bean.
            if (channelBean.getIsShowSub() == 1 && channelBean.getSubChannelShowStyle()!=2) {
                channelBean.setIsShowSub(0);
            }
            Fragment fragmentInfo = ChannelFragmentFactory.createFragment(context, channelBean);
            statItems.add(new ModuleInfo(null, channelBean.getName(), channelBean.getId()));
            fragments.add(fragmentInfo);
        }
        // Built after channels is filled, because the navigator adapter reads its size.
        setupNavigator();
        pagerAdapter.setFragments(fragments);

        // With show-all on, a single entry means there were no real children and only the virtual
        // entry remains, so the strip is hidden.
        if (channelBeans.size() == 1 && mChannel.getIsSubShowAll() == 1) {
            flMagicIndicatorContainer.setVisibility(View.GONE);
        } else {
            flMagicIndicatorContainer.setVisibility(View.VISIBLE);
            magicIndicator.getNavigator().notifyDataSetChanged();
        }
        // Puts a fixed 12dp gap between titles through a transparent divider whose only size is
        // its intrinsic width.
        LinearLayout linearLayout = navigator.getTitleContainer();
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        Drawable drawable = new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 12.0);
            }
        };
        linearLayout.setDividerDrawable(drawable);
    }

    private void loadChannelList() {
        // Shows the loading state, and creates and starts a presenter only if none has been set.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (presenter == null) {
            presenter = new ChildChannelPresenter(getContext(), this);
            presenter.start();
        }
        // Every request key comes from the parent channel, with caching enabled, so mChannel must
        // be non-null here.
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode(mChannel.getAlias());
        channelListParams.setJsonPath(mChannel.getChannelInfoJsonPath());
        channelListParams.setUseCache(true);
        channelListParams.setLongCode(mChannel.getLongCode());
        presenter.requestChannelListByCode(channelListParams);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        if (emptyLayout == null) {
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        ArrayList<ChannelBean> channelBeans;
        // A null result, a null list and an empty list all become an empty list, so the branches
        // below handle a single case.
        if (channelListResult != null && channelListResult.getList() != null && !channelListResult.getList().isEmpty()) {
            channelBeans = (ArrayList<ChannelBean>) channelListResult.getList();
        } else {
            channelBeans = new ArrayList<>();
        }
        //process extra channel
        if (mChannel.getIsSubShowAll() == 1) {
            if (mChannel.getSubChannelShowStyle()!=3){
                ChannelBean virtualChannel = (ChannelBean) mChannel.clone();
                virtualChannel.setVirtualName("全部");
                virtualChannel.setChannelType(0);
                virtualChannel.setVirtual(true);
                channelBeans.add(0, virtualChannel);
            }
        }
        // Style 3 selects the side list, style 2 the routed fragment, and any other value the tab
        // strip. For example, style 2 with show-all on sends the virtual entry followed by the
        // children to the routed fragment.
        if (!channelBeans.isEmpty()) {
            viewPager.setVisibility(View.VISIBLE);
            if (mChannel.getSubChannelShowStyle()==3){
                setupMotionChannels(channelBeans);
            } else if (mChannel.getSubChannelShowStyle()==2){
                setupRouteChannels(channelBeans);
            } else {
                setupTabChannels(channelBeans);
            }
        } else {
            emptyLayout.setErrorType(9);
        }

    }

    @Override
    public void setPresenter(ChildChannelWrapper.Presenter presenter) {
        // Stored as the concrete presenter type; any other Presenter implementation makes this
        // cast throw ClassCastException.
        this.presenter = (ChildChannelPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        // Back presses are not consumed here, so the caller's handling goes on.
        return false;
    }
}
