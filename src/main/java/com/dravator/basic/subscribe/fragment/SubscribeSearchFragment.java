/*
 * Hosts the search results for one keyword as two swipeable tabs, an article list and a media
 * list, each a child fragment built with the same searchKey. onCreateView binds views, injects
 * searchKey from the arguments, then builds the pager. Titles and fragments are filled before the
 * navigator is attached, because the anonymous navigator adapter reads titles for both its count
 * and its labels. Tab indicator and title colors come from the app theme's channel navigation
 * style, with fixed gray colors in gray mode.
 */
package com.dravator.basic.subscribe.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.subscribe.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/subscribe/subscribeSearchFragment")
public class SubscribeSearchFragment extends BaseFragment2 {
    @BindView(R.id.magicIndicatorSearch)
    MagicIndicator magicIndicatorSearch;
    @BindView(R.id.view_pager_channel_content)
    ViewPager viewPager;
    /**
     * Filled by the generated ARouter injector from the searchKey argument; null until inject runs
     * in onCreateView.
     */
    @Autowired(name = "searchKey")
    String searchKey;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in initViewPager, so the navigator adapter can only be queried after that call.
     */
    private List<String> titles;
    private MainPagerAdapter pagerAdapter;
    /**
     * Each call builds a fresh indicator or title view; without a theme channelNav, the library's
     * default colors remain.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new CustomLinePageIndicator(context);
            if (magicIndicatorSearch != null) {
                ChannelNavFont channelNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
                if (channelNav != null) {
                    indicator.setColors(ColorUtils2.parseColor(channelNav.getUnderLineColor()));
                }
            }
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            // Size and colors apply only while the indicator view is bound; text and click
            // handling apply regardless.
            if (magicIndicatorSearch != null) {
                simplePagerTitleView.setTextSize(15);
                ChannelNavFont channelNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
                if (channelNav != null) {
                    if (ThemeUtils.getInstance().isGrayMode()) {
                        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_99));
                        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                    } else {
                        simplePagerTitleView.setNormalColor(ColorUtils2.parseColor(channelNav.getDefaultColor()));
                        simplePagerTitleView.setSelectedColor(ColorUtils2.parseColor(channelNav.getActiveColor()));
                    }
                }
            }
            simplePagerTitleView.setText(titles.get(position));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a title jumps straight to that page without the swipe animation.
                    viewPager.setCurrentItem(position, false);
                }
            });
            return simplePagerTitleView;
        }
    };
    @BindView(R.id.empty_view_search)
    EmptyLayout emptyView;
    Unbinder unbinder;

    private void initViewPager() {
        // Both lists are rebuilt on each call, so a second call does not duplicate pages; an
        // existing adapter is reused and given the new lists.
        titles = new ArrayList<>();
        fragments.clear();
        titles.add("文章");
        titles.add("媒体号");
        // Type 2 makes SubscribeNewsFragment send search requests, and caching is off for search
        // results.
        fragments.add(SubscribeNewsFragment.getNewInstance(2, searchKey, false));
        fragments.add(SubcribeMeidaFragment.getNewInstance(searchKey));
        if (pagerAdapter == null) {
            pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments, titles);
        } else {
            pagerAdapter.updateFragments(fragments, titles);
        }
        viewPager.setAdapter(pagerAdapter);
        initNavigator();
        addPageChangeListener();
        // The empty view is hidden once the pages are set up.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    private void initNavigator() {
        if (magicIndicatorSearch != null) {
            CommonNavigator commonNavigator = new CommonNavigator(activity);
            commonNavigator.setAdapter(navigatorAdapter);
            // With adjust mode off, titles keep their own width instead of splitting the bar
            // evenly.
            commonNavigator.setAdjustMode(false);
            magicIndicatorSearch.setNavigator(commonNavigator);
            // Binding keeps the indicator in step with swipes on the pager.
            ViewPagerHelper.bind(magicIndicatorSearch, viewPager);
        }
    }

    private void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection must come before initViewPager, which passes searchKey to both child
        // fragments.
        ARouter.getInstance().inject(this);
        initViewPager();
        initListeners();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView together with the view.
        unbinder.unbind();
    }

    private void initListeners() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
