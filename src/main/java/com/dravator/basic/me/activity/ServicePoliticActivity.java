/*
 * Shows a close button and a row of titled tabs over a ViewPager of fragments. Titles come from
 * the main_politics_type string array, and one fragment per title is built through the ARouter
 * path "/politics/politicFragment", with the 1-based title position passed as "type". The tab
 * strip reads the same titles list as the pager's fragment count is built from, so tabs and pages
 * match in number, and ViewPagerHelper keeps the strip in step with swipes.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/me/activity/ServicePoliticActivity")
public class ServicePoliticActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.magic_title)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private MainPagerAdapter pagerAdapter;
    /**
     * Filled in initViewPager; the tab adapter reads it live for its count and texts.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * One entry per title, in title order, handed to the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        ivClose.setOnClickListener(this::onCloseClick);
        initViewPager();
    }

    private void initViewPager() {
        titles.clear();
        // Cleared first so the list holds exactly the array's entries.
        titles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_politics_type)));
        // Counts from 1, so three titles give fragments with type 1, 2 and 3, matching tab
        // positions 0, 1 and 2.
        for (int i = 1; i <= titles.size(); i++) {
            BaseFragment2 fragment = (BaseFragment2) ARouter.getInstance().build("/politics/politicFragment").withInt("type", i).navigation();
            fragments.add(fragment);
        }
        // Created only once; later calls reuse it with the same fragments list.
        if (pagerAdapter == null) {
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        initMagicIndicator();
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Every tab gets the same line indicator, and its title view is built on demand for each
        // index.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomLinePageIndicator linePagerIndicator = new CustomLinePageIndicator(context);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colours are both black, so the indicator line marks the
                // selected tab.
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager to the matching page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Forwards page scroll and selection events to the tab strip so the indicator follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Close only finishes this screen.
     */
    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politic;
    }
}
