/*
 * A tabbed dialog that pages between a fans rank and a gift record, with a MagicIndicator tab bar
 * over a ViewPager. The fans rank tab is shown only when the theme's pay ability is 1. setLiveInfo
 * and bindViews each create the two child fragments if they don't exist yet, so the instances that
 * received the live arguments are the ones paged. initViews builds the titles first and then the
 * pager. The titles and the fragments use the same pay-ability test, so title i labels fragment i.
 * Pager scroll events reach the indicator through ViewPagerHelper and through this class's own
 * listener methods.
 */
package com.dravator.basic.core.gift.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @Type 礼物记录
 */

public class GiftRecordTabFragment extends GiftBaseDialogFragment implements ViewPager.OnPageChangeListener {

    /**
     * Found in bindViews.
     */
    MagicIndicator magicIndicator;
    ViewPager viewPager;

    private View rootView;


    private QueryFansRankResponse response;

    private String contentId;
    private int rankType;

    /**
     * Filled by buildTitles. It must keep the same length and order as fragments, because the
     * navigator counts tabs from this list.
     */
    private List<String> titles = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();
    private MainPagerAdapter pagerAdapter;


    /**
     * These are created by whichever runs first, setLiveInfo or bindViews. Children created only
     * in bindViews never get a content id.
     */
    protected AlLiveGiftRecordFragment giftRecordFragment;
    protected FansRankFragment fansRankFragment;

    @Override
    protected void initData() {

    }


    private void setupPager() {
        // Clearing first keeps a second call from adding the pages twice.
        fragments.clear();
        // This uses the same test as buildTitles: with pay ability 1 the pages are [fans rank,
        // gift record], otherwise only [gift record]. Changing one test without the other would
        // mislabel the tabs.
        if (AppThemeInstance.getInstance().getPayAbility() == 1) {
            fragments.add(fansRankFragment);
        }
        fragments.add(giftRecordFragment);
        // The child fragment manager ties the pages to this dialog's lifecycle.
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        setupIndicator();
    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed width set below, a 25 dp by 2 dp line, coloured by
                // theme.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                if (AppThemeInstance.getInstance().isBlueTheme()) {
                    indicator.setColors(Color.parseColor("#469BF7"));
                } else {
                    indicator.setColors(Color.parseColor("#F54D42"));
                }
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_88));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.white));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(titles.get(i));
                // The tab index i is captured, so tapping tab i selects page i.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(i));
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void buildTitles() {
        titles.clear();
        if (AppThemeInstance.getInstance().getPayAbility() == 1) {
            // Rank type 7 gets the history title, matching FansRankFragment, which loads a static
            // JSON ranking for that type.
            if (rankType == 7) {
                titles.add(getString(R.string.live_fans_rank_history));
            } else {
                titles.add(getString(R.string.live_fans_rank));
            }
        }
        titles.add(getString(R.string.live_gift_record));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift_record_fans_dialog;
    }


    @Override
    protected void initViews() {
        // Titles come first because the navigator adapter built in setupPager reads them for its
        // count and labels.
        buildTitles();
        setupPager();
    }

    @Override
    protected void bindViews(View view) {
        rootView = view;
        magicIndicator = rootView.findViewById(R.id.magic_title);
        viewPager = rootView.findViewById(R.id.viewpager);

        if (fansRankFragment == null) {
            fansRankFragment = new FansRankFragment();
        }
        if (giftRecordFragment == null) {
            giftRecordFragment = new AlLiveGiftRecordFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissListener.onDismiss(dialog);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        magicIndicator.onPageScrollStateChanged(arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        magicIndicator.onPageScrolled(arg0, arg1, arg2);
    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Call this before the dialog's views are built. rankType picks the first tab title, and the
     * children send their requests as soon as their own views are created.
     */
    public void setLiveInfo(String contentId, String liveTitle, int rankType) {
        if (giftRecordFragment == null) {
            giftRecordFragment = new AlLiveGiftRecordFragment();
        }
        if (fansRankFragment == null) {
            fansRankFragment = new FansRankFragment();
        }
        this.rankType = rankType;
        fansRankFragment.setRankArgs(contentId, rankType);
        giftRecordFragment.setLiveInfo(contentId, liveTitle);
    }

}
