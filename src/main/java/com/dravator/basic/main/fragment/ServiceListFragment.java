/*
 * Shows the service catalogue as a collapsing header above a ViewPager of ServiceContentFragment
 * pages. onCreateView binds the views, injects the route arguments, registers for refresh events,
 * paints the header from the theme and calls loadData, which asks the presenter for the list. The
 * presenter answers through handleServiceListResult or handleError. setupPages rebuilds the page
 * fragments and the groups list that both title strips read, then setupIndicators attaches the
 * strips to the pager. The shared lists are cleared and refilled on each result, and an app bar
 * offset listener shows or hides the compact toolbar as the header collapses.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ServiceRefreshEvent;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.FragmentListPagerAdapter;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

@Route(path = "/main/serviceListFragment")
public class ServiceListFragment extends BaseFragment2 implements ServiceListWrapper.View {
    /**
     * Heading text: the value "activity" hides the centred title instead of showing it.
     */
    @Autowired
    String tabName;
    @Autowired
    String serviceTitle;
    @BindView(R.id.service_app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.service_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.service_magic_indicator_normal)
    MagicIndicator magicIndicatorNormal;
    @BindView(R.id.service_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.service_toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_normal_title)
    RelativeLayout mRlNormalTitle;
    @BindView(R.id.iv_title_bg)
    ImageView mIvTitleBg;
    @BindView(R.id.tv_bottom_line)
    TextView mTvBottomLine;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;
    private FragmentListPagerAdapter adapter;
    /**
     * Created once by loadData and reused for every request, refreshes included.
     */
    private ServiceParams params;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Groups shown as tabs. Both title adapters read its size and entries, so it must be filled
     * before the navigators are attached. It stays empty for a level-1 result.
     */
    private List<ServiceGroupBean> groups = new ArrayList<>();
    /**
     * Full group list handed to every page fragment; refilled on each result.
     */
    private ArrayList<ServiceGroupBean> serviceGroups = new ArrayList<>();
    private ServiceListWrapper.Presenter presenter;
    /**
     * Read from the "isDetaild" argument. It selects the 40dp toolbar and limits when the toolbar
     * appears.
     */
    private boolean detailed = false;
    private boolean titleBarShown = false;
    /**
     * Kept so the previous listener can be removed before the next result adds a new one.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    /**
     * Builds the image-and-name tabs of the upper strip. Each tab wraps an inflated item whose
     * cover image Glide loads, and its selection callbacks recolour the text and the rounded
     * background.
     */
    private CommonNavigatorAdapter titleAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return groups.size();
        }


        @Override
        public IPagerTitleView getTitleView(final Context context, final int index) {
            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_service_title, null);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_service_title);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_service_title);
            RCRelativeLayout fl_bg = (RCRelativeLayout) inflate.findViewById(R.id.fl_bg);
            Glide.with(context).load(groups.get(index).getCoverImg()).into(imageView);
            textView.setText(groups.get(index).getGroupname());

            commonPagerTitleView.setContentView(inflate);
            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override public void onEnter(int i, int i1, float v, boolean b1) {
                }

                @Override public void onDeselected(int i, int i1) {
                    textView.setTextColor(getResources().getColor(R.color.theme_first_text_color));
                    // Unselected tabs get the theme color at about 12% opacity, so the selected
                    // tab, which gets the full color, stands out.
                    int alpha = ColorUtils.setAlphaComponent(AppThemeInstance.getInstance().getThemeColorRes(), 0.12f);
                    fl_bg.setBackgroundColor(alpha);
                }

                @Override public void onSelected(int i, int i1) {
                    textView.setTextColor(getResources().getColor(R.color.login_register_bg));
                    int alpha = AppThemeInstance.getInstance().getThemeColorRes();
                    fl_bg.setBackgroundColor(alpha);
                }

                @Override public void onLeave(int i, int i1, float v, boolean b1) {

                }
            });
            // Tapping a tab moves the pager; the strip then follows through the ViewPagerHelper
            // binding.
            commonPagerTitleView.setOnClickListener(view -> selectPage(index, view));

            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator is supplied, so this strip marks the selection only through the tab
            // colours.
            return null;
        }
    };
    /**
     * Builds the text-only tabs of the lower strip, with an underline indicator.
     */
    private CommonNavigatorAdapter normalTitleAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public IPagerIndicator getIndicator(final Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY makes the underline exactly this many pixels wide, whatever the tab
            // width.
            indicator.setLineWidth(80);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            // The service-ready flag wins over the theme and gives a black line; otherwise the
            // line takes the blue or red theme color.
            if (AppThemeInstance.getInstance().isServiceReady()) {
                indicator.setColors(getResources().getColor(R.color.black));
            } else if (AppThemeInstance.getInstance().isBlueTheme()) {
                indicator.setColors(ContextCompat.getColor(context, R.color.color_theme_blue));
            } else {
                indicator.setColors(ContextCompat.getColor(context, R.color.color_theme_red));
            }
            return indicator;
        }


        @Override
        public IPagerTitleView getTitleView(final Context context, final int index) {
            ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
            // ColorTransitionPagerTitleView blends from this color toward the selected color as a
            // page scrolls in.
            colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.theme_black));
            if (AppThemeInstance.getInstance().isBlueTheme()) {
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.color_theme_blue));
            } else {
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.color_theme_red));
            }
            colorTransitionPagerTitleView.setText(groups.get(index).getGroupname());
            colorTransitionPagerTitleView.setOnClickListener(view -> selectPage(index, view));

            return colorTransitionPagerTitleView;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding comes first so the header and empty views exist for the steps below.
        View view = inflater.inflate(R.layout.fragment_service_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Fills tabName and serviceTitle from the arguments before tabName is used for the title
        // below.
        ARouter.getInstance().inject(this);
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Festive mode uses a drawable header. Otherwise theme type 0 gives a blue header and any
        // other type gives a red one.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            Drawable drawableCompat = ContextCompat.getDrawable(activity, R.drawable.service_jubilation_bg);
            mIvTitleBg.setBackground(drawableCompat);
        } else {
            int color;
            if (AppThemeInstance.getInstance().getThemeType() == 0) {
                color = ContextCompat.getColor(activity, R.color.color_theme_blue);
            } else {
                color = ContextCompat.getColor(activity, R.color.color_theme_red);
            }
            mIvTitleBg.setBackgroundColor(color);
        }
        if (TextUtils.equals("activity", tabName)) {
            mTvTitleCenter.setVisibility(View.GONE);
        } else {
            mTvTitleCenter.setText(tabName);
        }
        // The loading state stays until the presenter answers. It is hidden on success and
        // switched to the error state on failure.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (getArguments() != null) {
            detailed = getArguments().getBoolean("isDetaild", false);
        }
        // The request starts at view creation; its answer arrives through handleServiceListResult
        // or handleError.
        loadData();
        return view;
    }

    /**
     * Rebuilds pages and tabs from a result. Level 1 gives one page holding every group and no
     * tabs. Any other level gives one page and one tab per group, so three groups give three pages
     * and a three-tab strip.
     */
    private void setupPages(AppServiceResult serviceResult) {
        // All three lists are cleared first so a refresh replaces pages and groups instead of
        // appending to them.
        serviceGroups.clear();
        fragments.clear();
        groups.clear();
        serviceGroups.addAll(serviceResult.getList());
        if (1 == serviceResult.getLevel()) {
            fragments.add(ServiceContentFragment.newInstance(null, serviceGroups, serviceResult.getLevel()));
        } else {
            // From here on, groups refers to the result's own list, not the cleared field list.
            groups = serviceResult.getList();
            for (ServiceGroupBean data : groups) {
                fragments.add(ServiceContentFragment.newInstance(data, serviceGroups, serviceResult.getLevel()));
            }
        }
        // Must run after groups is filled, since the navigators read its size when they are
        // attached.
        setupIndicators();
        // Removes the last result's listener so listeners do not pile up across refreshes; on the
        // first call the field is still null.
        app_bar.removeOnOffsetChangedListener(offsetListener);
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // the toolbar shows once the app bar is more than half collapsed
                int height = appBarLayout.getTotalScrollRange();
                // i is the app bar offset, zero when expanded and negative while collapsing, so
                // dis runs from 0 to 1. With a scroll range of 400 and i = -250, dis is 0.625 and
                // the toolbar shows. With a range of 0 and i = 0, dis is NaN, the comparison is
                // false and the toolbar is hidden.
                float dis = (float) Math.abs(i) / (float) height;
                if (dis > 0.5) {
                    // In detailed mode the toolbar shows only when there are tabs, meaning more
                    // than one group.
                    if (detailed) {
                        if (groups.size() > 1) {
                            toolbar.setVisibility(View.VISIBLE);
                        } else {
                            toolbar.setVisibility(View.GONE);
                        }
                    } else {
                        toolbar.setBackgroundColor(getResources().getColor(R.color.login_register_bg));
                        toolbar.setVisibility(View.VISIBLE);
                        titleBarShown = true;
                    }
                } else {
                    toolbar.setVisibility(View.GONE);
                    if (!detailed) {
                        titleBarShown = false;
                    }
                }
            }
        };
        app_bar.addOnOffsetChangedListener(offsetListener);
        // The adapter is made once and refilled, so the pager keeps one adapter across refreshes.
        if (adapter == null) {
            adapter = new FragmentListPagerAdapter(getChildFragmentManager());
        }
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);

    }

    /**
     * Shows both title strips and the bottom line only for two or more groups; with one or none
     * they are hidden and no navigator is attached. Both strips are bound to the same pager, so a
     * swipe moves both.
     */
    private void setupIndicators() {
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The status bar height becomes top padding so the toolbar content sits below the status
        // bar.
        int statusHeight = DensityUtils2.getStatusBarHeight(getContext());
        if (groups.size() > 1) {
            magicIndicator.setVisibility(View.VISIBLE);
            magicIndicatorNormal.setVisibility(View.VISIBLE);
            mTvBottomLine.setVisibility(View.VISIBLE);
            CommonNavigator commonNavigator = new CommonNavigator(activity);
            commonNavigator.setLeftPadding(UIUtil.dip2px(getContext(), 8f));
            commonNavigator.setRightPadding(UIUtil.dip2px(getContext(), 8f));
            commonNavigator.setAdapter(titleAdapter);
            magicIndicator.setNavigator(commonNavigator);
            //自定义标题和指示器
            CommonNavigator normalNavigator = new CommonNavigator(activity);
            normalNavigator.setAdapter(normalTitleAdapter);
            magicIndicatorNormal.setNavigator(normalNavigator);
            ViewPagerHelper.bind(magicIndicator, mViewPager);
            ViewPagerHelper.bind(magicIndicatorNormal, mViewPager);
        } else {
            magicIndicator.setVisibility(View.GONE);
            magicIndicatorNormal.setVisibility(View.GONE);
            mTvBottomLine.setVisibility(View.GONE);
        }
        if (detailed) {
            // Detailed mode fixes the toolbar height at 40dp.
            layoutParams.height = DensityUtils2.dp2px(40f);
        } else {
            toolbar.setPadding(0, statusHeight, 0, 0);
        }
        toolbar.setPadding(0, statusHeight, 0, 0);
    }

    /**
     * Only the index is used; the tapped view is ignored.
     */
    private void selectPage(int index, View view) {
        mViewPager.setCurrentItem(index);
    }

    /**
     * Presenter and params are created on first use and reused after that, so a retry or refresh
     * repeats the same request.
     */
    protected void loadData() {
        if (presenter == null) {
            presenter = new ServiceListPresenter(getContext(), this);
        }
        if (params == null) {
            params = new ServiceParams();
        }
        presenter.requestServiceListResult(params);
    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void handleServiceListResult(AppServiceResult data) {
        // emptyLayout is null once the view has been unbound, so an answer arriving after that is
        // dropped.
        if (emptyLayout == null) {
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A null result hides the loading state but leaves the current pages as they are.
        if (data != null) {
            setupPages(data);
        }
    }

    @Override
    public void handleServiceListResultJson(AppServiceResult data) {

    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult data) {

    }

    @Override
    public void handleError(boolean b, String erroCode, int type, String msg) {
        // The message is shown even when the view is gone; only the error state needs the layout.
        ToastUtils.show(msg);
        if (emptyLayout == null) {
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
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
        // Refresh events stop reaching this fragment once its view is gone; onCreateView registers
        // it again.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Delivered on the main thread, so loadData always runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRootRefresh(ServiceRefreshEvent event) {
        if (null != event) {
            loadData();
        }
    }

    /**
     * Tapping the empty view retries the request, for example from the network error state.
     */
    @OnClick(R.id.empty_view)
    public void onClick(View v) {
        if (v.getId() == R.id.empty_view) {
            loadData();
        }
    }

    /**
     * Sends the stop of a service stay to analytics; startBackgroundSound below sends the start.
     */
    private void stopBackgroundSound() {
        AnalyticsManager.getInstance().trackServiceStay(false);
    }

    private void startBackgroundSound() {
        AnalyticsManager.getInstance().trackServiceStay(true);
    }

    /**
     * The first lazy resume and later resumes both start a stay report, and a pause ends it.
     */
    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        startBackgroundSound();
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        stopBackgroundSound();
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        startBackgroundSound();
    }

}
