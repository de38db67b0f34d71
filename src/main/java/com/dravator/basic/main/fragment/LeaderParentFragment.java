/*
 * Shows a row of channel titles above a ViewPager, with one page per LeaderChannelBean passed in
 * through the fragment arguments. onPresenterStarted reads the list and, only when it is non-null,
 * calls setupIndicatorAndPager. That method builds the pager adapter, picks a title adapter from
 * the firstLevel flag and the theme's leader style, attaches it to a CommonNavigator, and binds
 * the indicator to the pager. The pager adapter and every title adapter read the same channels
 * field. firstLevel is read only during that setup, so setFirstLevel must be called before the
 * presenter starts.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.utils.PagerIndicatorBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderChannelTabAdapter;
import com.dravator.basic.main.adapter.LeaderNavAdapter;
import com.dravator.basic.main.adapter.LeaderStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Registered under the path /main/LeaderFragment so it can be created by route; getInstance is the
 * way to supply the channel list directly.
 */
@Route(path = "/main/LeaderFragment")
public class LeaderParentFragment extends BasePresenterFragment {

    /**
     * Key of the channel list in the arguments Bundle; getInstance writes it and
     * onPresenterStarted reads it.
     */
    public static final String EXTRA_LEADER_BEAN = "extra_leader_bean";

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Null until onPresenterStarted; the title adapters' getCount and getTitleView index into it,
     * so they must not run before it is set.
     */
    private List<LeaderChannelBean> channels;
    private CommonNavigator navigator;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    /**
     * The list is cast to ArrayList for putParcelableArrayList, so callers must pass an ArrayList
     * or get a ClassCastException; a null list is stored as null and makes onPresenterStarted
     * return without building anything.
     */
    public static LeaderParentFragment getInstance(List<LeaderChannelBean> leaderBeans) {
        LeaderParentFragment fragment = new LeaderParentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_LEADER_BEAN, (ArrayList<? extends Parcelable>) leaderBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Chooses between the separate LeaderNavAdapter/LeaderChannelTabAdapter classes (true) and the
     * adapters built in this class (false, the default).
     */
    private boolean firstLevel = false;

    /**
     * Builds pill-style titles whose background swaps between a selected and a normal shape as the
     * pager moves; no indicator line is drawn.
     */
    private CommonNavigatorAdapter createTitleAdapter() {
        return new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context) {

                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, leavePercent, leftToRight);
                        // The selected shape is loaded on every onEnter and given a stroke in the
                        // theme color, 1dp converted by DensityUtils and truncated to int.
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_leader_type_selected);
                        // Only a GradientDrawable supports setStroke; any other drawable type is
                        // used as loaded.
                        if (drawable instanceof GradientDrawable) {
                            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                            int normalColor = AppThemeInstance.getInstance().getThemeColorRes();
                            int strokeWidth = (int) DensityUtils.dp2px(getContext(), 1.0f);
                            gradientDrawable.setStroke(strokeWidth, normalColor);
                        }

                        setBackground(drawable);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, enterPercent, leftToRight);
                        // Leaving restores the normal shape, undoing the selected background set
                        // in onEnter.
                        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_leader_type_normal));
                    }
                };

                // The 8dp horizontal and 4dp vertical padding gives the background shape room
                // around the text.
                pagerTitleView.setPadding((int) DensityUtils.dp2px(getContext(), 8), (int) DensityUtils.dp2px(getContext(), 4), (int) DensityUtils.dp2px(getContext(), 8), (int) DensityUtils.dp2px(getContext(), 4));
                pagerTitleView.setGravity(Gravity.CENTER);
                pagerTitleView.setText(channels.get(index).getName());
                pagerTitleView.setTextSize(14);
                pagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.day_black_night_white));
                pagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColorRes());
                // The click jumps straight to the page, since false turns off smooth scrolling.
                pagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With a null indicator, selection shows only through the title color and
                // background.
                return null;
            }

            private void selectPage(int newPage, View view) {
                viewPager.setCurrentItem(newPage, false);
            }

        };
    }

    /**
     * Plain titles that change only their text color, with 2dp vertical and no horizontal padding;
     * used for leader style 3 when not first level.
     */
    private CommonNavigatorAdapter createDotTitleAdapter() {
        return new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);

                pagerTitleView.setPadding(0, (int) DensityUtils.dp2px(getContext(), 2), 0, (int) DensityUtils.dp2px(getContext(), 2));
                pagerTitleView.setGravity(Gravity.CENTER);
                pagerTitleView.setText(channels.get(index).getName());
                pagerTitleView.setTextSize(14);
                pagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.day_black_night_white));
                pagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColorRes());
                pagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            private void selectPage(int newPage, View view) {
                viewPager.setCurrentItem(newPage, false);
            }

        };
    }


    /**
     * Case table: first level with style 1 or 3 sets the container background and uses
     * LeaderNavAdapter, and any other style uses LeaderChannelTabAdapter. Not first level with
     * style 3 uses the dot adapter. Style 1 sets the background and uses the pill adapter, and any
     * other style uses the pill adapter alone.
     */
    private void setupIndicatorAndPager() {
        // Pages live in the child fragment manager, so their lifecycle follows this fragment.
        LeaderStatePagerAdapter pagerAdapter = new LeaderStatePagerAdapter(getChildFragmentManager(), channels);
        viewPager.setAdapter(pagerAdapter);
        navigator = new CommonNavigator(getContext());
        if (firstLevel) {
            if (AppThemeInstance.getInstance().getLeaderStyle() == 3 || AppThemeInstance.getInstance().getLeaderStyle() == 1) {
                flContainer.setBackgroundResource(R.color.login_register_bg);
                LeaderNavAdapter adapter = new LeaderNavAdapter(channels, viewPager);
                navigator.setAdapter(adapter);
            } else {
                LeaderChannelTabAdapter adapter = new LeaderChannelTabAdapter(channels, viewPager);
                navigator.setAdapter(adapter);
            }
            // Only in first-level mode does a single channel hide the title row; the second-level
            // branch always keeps it.
            if (channels.size() == 1) {
                magicIndicator.setVisibility(View.GONE);
            }
        } else {
            if (AppThemeInstance.getInstance().getLeaderStyle() == 3) {
                navigator.setAdapter(createDotTitleAdapter());
            } else {
                if (AppThemeInstance.getInstance().getLeaderStyle() == 1) {
                    flContainer.setBackgroundResource(R.color.login_register_bg);
                }
                navigator.setAdapter(createTitleAdapter());
            }
        }
        // The navigator creates its title container when attached to the indicator, so this must
        // come before getTitleContainer.
        magicIndicator.setNavigator(navigator);

        /*分割线*/
        LinearLayout titleContainer = navigator.getTitleContainer();
        // Dividers go only between titles, not at the ends; e.g. three titles get two gaps.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable built with no color is transparent, so the divider is blank space whose
        // width is the reported 8dp.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return (int) DensityUtils.dp2px(getContext(), 8);
            }
        });

        // title padding
        titleContainer.setPadding((int) DensityUtils.dp2px(getContext(), 4), 0, (int) DensityUtils.dp2px(getContext(), 4), 0);

        PagerIndicatorBinder.bindViewPager(magicIndicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leader;
    }

    /**
     * Left empty because the views depend on the arguments and are built in onPresenterStarted.
     */
    @Override
    protected void initView() {
    }

    public void setFirstLevel(boolean firstLevel) {
        this.firstLevel = firstLevel;
    }

    public boolean isFirstLevel() {
        return firstLevel;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void onPresenterStarted() {

        // When the list is null the method returns early, leaving the pager without an adapter and
        // the indicator without a navigator.
        channels = getArguments().getParcelableArrayList(EXTRA_LEADER_BEAN);
        if(channels == null) {
            return;
        }
        setupIndicatorAndPager();
    }
}
