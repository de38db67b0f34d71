/*
 * Hosts a tabbed pager of search results, one page per sub-channel of a parent channel.
 * onCreateView binds the views and calls initParams. initParams reads the channel id, search key
 * and home flag from the arguments and asks a MainNewsFragmentPresenter for the channel list,
 * which comes back through handleChannelResult. That callback builds a child fragment for each
 * channel according to its source type. It rebuilds three parallel lists (titles, fragments,
 * statistics), loads them into the pager adapter and binds the MagicIndicator tab strip to the
 * ViewPager. When the result is empty or missing, the pager gets one untitled page for the parent
 * channel.
 */
package com.dravator.basic.main.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.module_uar.statistic.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 搜索频道新闻二级容器页
 */

public class SearchMainFragment extends BaseFragment2 implements MainNewsFragmentWrapper.View {

    /**
     * These view fields are set by SearchMainFragment_ViewBinding in onCreateView and set back to
     * null by unbinder in onDestroyView.
     */
    @BindView(R.id.add_channel_iv)
    ImageView addChannelIv;
    @BindView(R.id.magic_indicator_search)
    MagicIndicator magicIndicatorSearch;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    Unbinder unbinder;
    /**
     * Owns the channel-list request; initParams replaces it, and onDestroy destroys it and clears
     * the field.
     */
    private MainNewsFragmentWrapper.Presenter presenter;
    private String channelId;
    private String searchKey;
    private boolean isHomeNews;
    private MainPagerAdapter pagerAdapter;
    /**
     * fragments, titles and statistics are parallel lists, where index i of each describes the
     * same pager page. handleChannelResult rebuilds all three together. titles stays null until
     * the first result, and navigatorAdapter reads it, so tabs can only be built after that.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles;
    private List<ModuleInfo> statistics = new ArrayList<>();

    /**
     * Needs the bound views and non-null arguments, which newInstance provides. Any earlier
     * presenter is destroyed before a new one is made, so only one channel request is pending per
     * call. The sub-channels are requested with pid set to channelId.
     */
    private void initParams() {
        addChannelIv.setVisibility(View.GONE);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        channelId = getArguments().getString("channelId");
        searchKey = getArguments().getString("search_key");
        isHomeNews = getArguments().getBoolean("is_home_news");
        if (presenter != null) {
            presenter.destroy();
        }
        presenter = new MainNewsFragmentPresenter(getContext(), this);
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setPid(channelId);
        presenter.requestChannelResult(channelListParams);
    }

    /**
     * Builds the indicator line and tab titles from titles; the same adapter object is given to
     * each new CommonNavigator that initIndicator creates.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new CustomLinePageIndicator(context);
            // The theme colour is applied only while the indicator view is still bound.
            if (magicIndicatorSearch != null) {
                indicator.setColors(AppThemeInstance.getInstance().getThemeColorRes());
            }
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
            if (magicIndicatorSearch != null) {
                colorTransitionPagerTitleView.setTextSize(15);
                // If navFont is present, night mode uses the fixed color_99 and color_dd
                // resources, and day mode parses the theme's default and active colour strings. If
                // navFont is null, the title view keeps its built-in colours.
                ChannelNavFont navFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
                if (navFont != null) {
                    if (ThemeUtils.getInstance().isNightMode()) {
                        colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_99));
                        colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                    } else {
                        colorTransitionPagerTitleView.setNormalColor(ColorUtils2.parseColor(navFont.getDefaultColor()));
                        colorTransitionPagerTitleView.setSelectedColor(ColorUtils2.parseColor(navFont.getActiveColor()));
                    }
                }
            }
            colorTransitionPagerTitleView.setText(titles.get(position));
            // Tapping a tab jumps straight to its page, without the smooth-scroll animation.
            colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(position, false));
            return colorTransitionPagerTitleView;
        }
    };

    /**
     * A new navigator is made on every call, and ViewPagerHelper forwards the pager's scroll and
     * selection to the tab strip.
     */
    private void initIndicator() {
        if (magicIndicatorSearch != null) {
            CommonNavigator commonNavigator = new CommonNavigator(activity);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicatorSearch.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicatorSearch, viewPager);
        }
    }

    /**
     * All the listener's callbacks are empty, and each call from handleChannelResult adds one more
     * listener to the pager.
     */
    private void initPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The argument keys match the ones initParams reads.
     */
    public static SearchMainFragment newInstance(String channelId, String searchKey, boolean isHomeNews) {
        SearchMainFragment fragment = new SearchMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("search_key", searchKey);
        bundle.putBoolean("is_home_news", isHomeNews);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initParams must run after binding, because it touches addChannelIv and emptyView
        // straight away.
        View view = inflater.inflate(R.layout.fragment_main_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        initParams();
        return view;
    }

    /**
     * The presenter is destroyed when the fragment is destroyed, not when the view is, so it lives
     * through view recreation.
     */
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
        // Unbinding sets viewPager to null, and handleChannelResult checks for that and returns
        // early.
        unbinder.unbind();
    }

    /**
     * Errors are ignored here, so a failed request leaves the loading state that initParams
     * showed.
     */
    @Override
    public void handleError(boolean showErrorLayout, String requestTag, int errorType, String msgError) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleChannelResult(ChannelListResult result) {
        // Skips a result that arrives after onDestroyView has unbound the views.
        if (viewPager == null) {
            return;
        }
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            titles = new ArrayList<>();
            fragments.clear();
            statistics.clear();
            // For home news, a first tab titled "综合" is added. It is a virtual page for the whole
            // parent channel, with an empty statistics name and id.
            if (isHomeNews) {
                titles.add("综合");
                statistics.add(new ModuleInfo(null, "", ""));
                fragments.add(SearchChannelNewsFragment.newVirtualInstance(channelId, searchKey));
            }
            for (ChannelBean mChannelBean : result.getList()) {
                Fragment mFragment = null;
                String alias = mChannelBean.getAlias();
                // Channels with any of these four aliases get no tab.
                if ("mmpoliticalleader".equals(alias) || "qmppublish".equals(alias) || "qmpmy".equals(alias) || "xinhua_24_1_temp".equals(alias)) {
                    continue;
                }
                // sourceType must not be null, because a switch on a null String throws
                // NullPointerException. topic and inner build local fragments; live, mp, mppp,
                // paipai and rft get theirs from ARouter; showlive and unknown types leave
                // mFragment null, so they get no tab.
                switch (mChannelBean.getSourceType()) {
                    case "topic":
                    case "inner":
                        // Channels with recommendation turned on are skipped entirely.
                        if (mChannelBean.getIsOpenRecommend() == 1) {
                            continue;
                        }
                        // When sub-display is on, type 3 gets a short-video page and every other
                        // type gets a channel news page.
                        if (mChannelBean.getIsShowSub() != 0) {
                            if (mChannelBean.getChannelType() == 3) {
                                mFragment = SearchNewsShortVideoFragment.newInstance(mChannelBean.getId(), mChannelBean.getName(), searchKey);
                            } else {
                                mFragment = SearchChannelNewsFragment.newInstance(mChannelBean, searchKey);
                            }
                            break;
                        }
                        Bundle channelArgs = new Bundle();
                        channelArgs.putParcelable("channel", mChannelBean);
                        // When sub-display is off, type 3 gets a short-video page, type 5 is
                        // skipped, and every other type, including 2 and 4, gets a channel news
                        // page.
                        if (mChannelBean.getChannelType() == 2) {
                            mFragment = SearchChannelNewsFragment.newInstance(mChannelBean, searchKey);
                        } else if (mChannelBean.getChannelType() == 3) {
                            mFragment = SearchNewsShortVideoFragment.newInstance(mChannelBean.getId(), mChannelBean.getName(), searchKey);
                        } else if (mChannelBean.getChannelType() == 4) {
                            mFragment = SearchChannelNewsFragment.newInstance(mChannelBean, searchKey);
                        } else if (mChannelBean.getChannelType() == 5) {
                            continue;
                        } else {
                            mFragment = SearchChannelNewsFragment.newInstance(mChannelBean, searchKey);
                        }
                        break;
                    case "live":
                        // navigation() creates the fragment registered for the route path, and the
                        // cast assumes that route is a Fragment.
                        mFragment = (Fragment) ARouter.getInstance().build("/news/liveFragment").withString("searchKey", searchKey).navigation();
                        break;
                    case "mp":
                        mFragment = (Fragment) ARouter.getInstance().build("/subscribe/fragment/SubscribeNewsFragment").withString("searchKey", searchKey).withInt("type", 2).navigation();
                        break;
                    case "mppp":
                    case "paipai":
                        Bundle bundle = new Bundle();
                        bundle.putString("channelId", mChannelBean.getId());
                        bundle.putString("channel_alias", mChannelBean.getAlias());
                        bundle.putString("json_path", mChannelBean.getJsonPath());
                        bundle.putString("keyword", searchKey);
                        mFragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", bundle).navigation();
                        break;
                    case "rft":
                        // An rft channel maps rftType 3 to type 1 and rftType 4 to type 2; any
                        // other rftType leaves mFragment null, so it gets no tab.
                        if (mChannelBean.getRftType() == 3) {
                            mFragment = (BaseFragment2) ARouter.getInstance().build("/rft/rftSerachFragment").withString("searchKey", searchKey).withInt("type", 1).navigation();
                        } else if (mChannelBean.getRftType() == 4) {
                            mFragment = (BaseFragment2) ARouter.getInstance().build("/rft/rftSerachFragment").withString("searchKey", searchKey).withInt("type", 2).navigation();
                        }
                        break;
                    case "showlive":
                    default:
                        break;
                }
                // Only channels that produced a fragment add a title and a statistics entry, which
                // keeps the three lists aligned. For example, with isHomeNews true and five
                // channels, one with a skipped alias and one showlive, the pager gets 1 + 3 = 4
                // tabs.
                if (mFragment != null) {
                    titles.add(mChannelBean.getName());
                    statistics.add(new ModuleInfo(null, mChannelBean.getName(), mChannelBean.getId()));
                    fragments.add(mFragment);
                }
            }
            // The adapter is made once with the child FragmentManager and refreshed with the new
            // lists later; setting it on the pager again makes the pager reload its pages.
            if (pagerAdapter == null) {
                pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments, titles);
            } else {
                pagerAdapter.updateFragments(fragments, titles);
            }
            pagerAdapter.setStatistics(statistics);
            viewPager.setAdapter(pagerAdapter);
            initIndicator();
            initPageListener();
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // With exactly one page, the tab strip is hidden.
            if (fragments.size() == 1) {
                magicIndicatorSearch.setVisibility(View.GONE);
            } else {
                magicIndicatorSearch.setVisibility(View.VISIBLE);
            }
        } else {
            // Fallback for an empty or null result: one untitled virtual page for the parent
            // channel, with statistics carrying channelId, and the tab strip hidden.
            titles = new ArrayList<>();
            fragments.clear();
            titles.add("");
            statistics.clear();
            statistics.add(new ModuleInfo(null, "", channelId));
            fragments.add(SearchChannelNewsFragment.newVirtualInstance(channelId, searchKey));
            if (pagerAdapter == null) {
                pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments, titles);
            } else {
                pagerAdapter.updateFragments(fragments, titles);
            }
            pagerAdapter.setStatistics(statistics);
            viewPager.setAdapter(pagerAdapter);
            initIndicator();
            initPageListener();
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            magicIndicatorSearch.setVisibility(View.GONE);
        }
    }
}
