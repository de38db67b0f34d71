/*
 * Two-tab list screen, where initView2 builds the pages and then the tab strip. initFragments
 * obtains both page fragments through router paths and hands them, with the titles, to a
 * MainPagerAdapter on the ViewPager. initMagicIndicator then attaches a CommonNavigator driven by
 * navigatorAdapter and binds it to the pager, so swipes and tab taps stay in step. The titles
 * array feeds both the pager adapter and the navigator, so its length and order must match the
 * fragments list.
 */
package com.dravator.basic.civilization.activity;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.CustomLinePageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 文明实践-活动列表
 */
@Route(path = "/civilization/actionListActivity")
public class ActionListActivity extends BaseActivity {

    /**
     * Index i labels fragments.get(i): index 0 is the practice page and index 1 the show page, in
     * the order initFragments adds them.
     */
    private String[] titles = new String[]{"实践活动", "活动show"};
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    private MainPagerAdapter pagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_list;
    }

    @Override
    protected void initView2() {
        initFragments();
        initMagicIndicator();
    }

    private void initFragments() {
        Fragment actionFragment = (Fragment) ARouter.getInstance().build("/civilization/ActionPracticeFragment").navigation();
        fragments.add(actionFragment);
        Fragment actionShowFragment = (Fragment) ARouter.getInstance().build("/civilization/ACTION_SHOW_FRAGMENT").navigation();
        fragments.add(actionShowFragment);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        viewPager.setAdapter(pagerAdapter);
    }


    private void initMagicIndicator() {
        if (magicIndicator != null) {
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
        }
    }

    /**
     * Set by a field initialiser, so the adapter exists before initView2 runs even though it is
     * declared after the methods that use it.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            // The tab count comes from titles, not fragments; with two of each, tab 1 maps to page
            // 1.
            return titles.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return new CustomLinePageIndicator(context);
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
            colorTransitionPagerTitleView.setTextSize(15);
            colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(ActionListActivity.this, R.color.common_title));
            // Normal and selected colours are the same, so titles do not change colour on
            // selection; only the line indicator marks the current tab.
            colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(ActionListActivity.this, R.color.common_title));
            colorTransitionPagerTitleView.setText(titles[index]);
            colorTransitionPagerTitleView.setOnClickListener(v -> switchToPage(index, v));
            return colorTransitionPagerTitleView;
        }

        private void switchToPage(int position, View v) {
            // Passing false jumps straight to the page without a scroll animation.
            viewPager.setCurrentItem(position, false);
        }
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
