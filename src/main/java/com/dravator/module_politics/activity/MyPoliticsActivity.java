/*
 * Shows three pages of the same routed fragment, given "type" values 1, 2 and 3, under a tab strip
 * whose titles come from a string array resource. initView2 wires the back button, then the
 * indicator, then the pager. Tab taps move the pager through selectPage, and pager events are
 * forwarded back to the indicator, so each side follows the other. Running setupMagicIndicator
 * first means the indicator already has its navigator before the pager listener starts calling it.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.module_politics.R;
import com.dravator.module_politics.adapter.TabNavigatorAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Other modules open this screen through this ARouter path, not by class name.
 */
@Route(path = "/politics/MyPoliticsActivity")
public class MyPoliticsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.indicator)
    MagicIndicator indicator;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        // The layout must contain iv_back, indicator and view_pager, because the binding class
        // looks each one up as required.
        return R.layout.activity_politics_complain;
    }

    @Override
    protected void initView2() {
        ivBack.setOnClickListener(this::onBackClick);
        setupMagicIndicator();
        setupViewPager();
    }

    private void setupViewPager() {
        List<Fragment> listFragment = new ArrayList<>();
        // The cast assumes navigation returns a Fragment for this path; "type" is read by the
        // fragment as an int extra.
        listFragment.add((Fragment) ARouter.getInstance().build("/politics/MyPoliticsFragment").withInt("type", 1).navigation());
        listFragment.add((Fragment) ARouter.getInstance().build("/politics/MyPoliticsFragment").withInt("type", 2).navigation());
        listFragment.add((Fragment) ARouter.getInstance().build("/politics/MyPoliticsFragment").withInt("type", 3).navigation());
        // List order sets the page index: page 0 gets type 1, page 1 type 2, page 2 type 3.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), listFragment);
        viewPager.setAdapter(adapter);
        // Keep the tab indicator in sync with the pager
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing the offsets through lets the indicator animate while the user drags
                // between pages.
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void setupMagicIndicator() {
        String[] commonNavigatorItem = getResources().getStringArray(R.array.politics_complain_items);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // selectPage is the tab-click callback, so tapping tab i sets pager item i, which then
        // reaches the indicator through onPageSelected.
        TabNavigatorAdapter adapter = new TabNavigatorAdapter(Arrays.asList(commonNavigatorItem), this::selectPage, this);
        commonNavigator.setAdapter(adapter);
        indicator.setNavigator(commonNavigator);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void selectPage(int position) {
        viewPager.setCurrentItem(position);
    }

}
