/*
 * Shows a leader's profile in a collapsing header above a two-tab pager. The header is first
 * filled from the LeaderBean in the launch intent, then refreshed from the detail response.
 * initView2 sizes the toolbar and header around the status bar, wires the tab indicator, reads the
 * intent extras and asks the presenter for details. That call relies on setPresenter having stored
 * leaderPresenter first. The presenter answers through handleLeaderDetail, which rewrites the
 * header, reveals the tabs when flagged and attaches the pages. Scrolling the app bar fades in the
 * collapsed title, and onResume/onPause send paired page-stay events for the leader.
 */
package com.dravator.basic.main.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.core.base.NewsCardActivity;
import com.dravator.basic.core.utils.PagerIndicatorBinder;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.presenter.main.LeaderDetailPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderDetailWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderDetailPagerAdapter;
import com.dravator.basic.main.widget.Main2ChannelTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/main/LeaderDetailActivity")
public class LeaderDetailActivity extends NewsCardActivity<LeaderDetailPresenter> implements LeaderDetailWrapper.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator indicator;
    @BindView(R.id.v_divider)
    View divider;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_bg)
    ImageView ivTitleBg;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;

    private LeaderBean leader;
    /**
     * Tab labels in pager order: index 0 is the first page and index 1 the second, and getCount
     * returns this array's length, 2.
     */
    private final String[] tabTitles = {"简历", "报道"};
    /**
     * Feeds the MagicIndicator one bold title view per tabTitles entry and a single underline
     * indicator; it is attached in initView2 through a CommonNavigator.
     */
    private final CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(LeaderDetailActivity.this);
            // MODE_EXACTLY keeps the underline at the fixed 20dp width set below, whatever the
            // width of the title text.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(DensityUtils.dpToPx(context, 20.0F));
            indicator.setColors(AppThemeInstance.getInstance().getThemeColorRes());
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            Main2ChannelTitleView titleView = new Main2ChannelTitleView(context);
            titleView.setNeedBold(true);
            titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_black05_dd));
            titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black60_66));
            titleView.setText(tabTitles[index]);
            titleView.setTextSize(18);
            titleView.setPadding(0, 0, 0, 0);

            // A tap jumps the pager straight to that page without scroll animation; the indicator
            // follows through the binding made in handleLeaderDetail.
            titleView.setOnClickListener(v -> onTabClick(index, v));
            return titleView;
        }

        private void onTabClick(int index, View view) {
            viewPager.setCurrentItem(index, false);
        }
    };
    private LeaderDetailPresenter leaderPresenter;
    private ChannelBean channel;


    /**
     * Registered once from initView2 so the title fade tracks every app bar move.
     */
    private void setupAppBarListener() {
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->  onAppBarOffsetChanged(appBarLayout, verticalOffset));
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //verticalOffset 随着拖拽变化，负数
        float offsetAlpha = (Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange());
        // Anything past 0.9 snaps to fully opaque, so with a range of 400 an offset of -380 (0.95)
        // already shows the title at alpha 1, while -360 (0.9) stays at 0.9.
        tvTitle.setAlpha(offsetAlpha > 0.9F ? 1 : offsetAlpha);
        ivTitleBg.setAlpha(offsetAlpha > 0.9F ? 1 : offsetAlpha);
    }

    @Override
    protected void initView2() {
        // Status bar icon style follows the app theme: light for the dark theme, dark otherwise.
        if (ThemeUtils.getInstance().isDarkTheme()) {
            StatusBarUtils.setLightStatusBar(this);
        } else {
            StatusBarUtils.setDarkStatusBar(this);
        }

        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The toolbar grows by the status bar height so its own row stays below the status bar
        // that isTransparentStatusBar lets content draw under.
        layoutParams.height += StatusBarUtils.getStatusBarHeight(this);
        toolbar.setLayoutParams(layoutParams);

        //处理leader详情的样式代码
        CollapsingToolbarLayout.LayoutParams containerLayoutParams = (CollapsingToolbarLayout.LayoutParams) clContainer.getLayoutParams();
        // The container height is read before its margin changes, because the collapsing layout
        // height below is built from it.
        int containerHeight = containerLayoutParams.height;
        // Reserves the status bar plus a 44dp toolbar row above the profile block, e.g. 24px +
        // 132px at 3x density gives a top margin of 156px.
        containerLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this) + ((int) DensityUtils.dpToPx(this, 44.0F));
        clContainer.setLayoutParams(containerLayoutParams);
        // Collapsing height is container height plus that margin, e.g. 200px + 156px = 356px, so
        // the whole profile block fits when expanded.
        collapsingLayout.getLayoutParams().height = containerHeight + containerLayoutParams.topMargin;

        setupAppBarListener();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set draws nothing; only its 16dp intrinsic width matters,
        // and it acts as a spacer between the tab titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return (int) DensityUtils.dpToPx(LeaderDetailActivity.this, 16.0F);
            }
        });

        LeaderDetailParams leaderDetailParams = new LeaderDetailParams();
        // Both extras may be absent; with no leader, no request is made, the header stays empty
        // and no page-stay events are sent.
        leader = getIntent().getParcelableExtra("LEADER_DATA");
        channel = getIntent().getParcelableExtra("CHANNEL_DATA");
        if (leader != null) {
            leaderDetailParams.setLeaderId(leader.getId());
            leaderPresenter.requestLeaderDetail(leaderDetailParams);
            tvName.setText(leader.getLeaderName());
            tvTitle.setText(leader.getLeaderName());
            tvPost.setText(leader.getAdministrativeLevel());
            Glide.with(this).load(leader.getLeaderIcon()).into(ivImg);
        }

    }

    @Override
    public void handleError(boolean b, String s, int i, String s1) {

    }

    @Override
    public void handleLeaderDetail(LeaderDetailBean detailBean) {

        tvName.setText(detailBean.getLeaderName());
        tvTitle.setText(detailBean.getLeaderName());
        tvPost.setText(detailBean.getAdministrativeLevel());
        tvSign.setText(detailBean.getJobIntroduction());
        Glide.with(this).load(detailBean.getLeaderIcon()).into(ivImg);

        // The tabs are made visible only when the flag equals 1; otherwise the indicator and
        // divider keep whatever visibility the layout gives them.
        boolean isShowTab = detailBean.getIsShowDetail() == 1;
        if (isShowTab) {
            indicator.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }

        // The adapter is built from the detail response, so the pages exist only after this
        // callback has run.
        viewPager.setAdapter(new LeaderDetailPagerAdapter(getSupportFragmentManager(), detailBean));
        // Bound after the adapter is set, so the indicator tracks page changes and scroll from
        // here on.
        PagerIndicatorBinder.bindViewPager(indicator, viewPager);
        //默认选中报道
        viewPager.setCurrentItem(1);

    }

    @OnClick({R.id.iv_back})
    public void myClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void setPresenter(LeaderDetailWrapper.Presenter presenter) {
        leaderPresenter = (LeaderDetailPresenter) presenter;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        // Returning true makes content draw under the status bar, which is why initView2 adds the
        // status bar height to the toolbar and header.
        return true;
    }

    @Override
    protected void onPause() {
        // Sends the closing page-stay event (false) for the leader; the channel id and name are
        // null when no channel was passed.
        super.onPause();
        if (leader != null) {
            AnalyticsManager.getInstance().trackPageStay(false, leader.getId(), leader.getLeaderName(), null, channel == null ? null : channel.getId(), channel == null ? null : channel.getName());
        }
    }

    @Override
    protected void onResume() {
        // Sends the opening page-stay event (true), paired with the one in onPause, using the same
        // null handling for the channel.
        super.onResume();
        if (leader != null) {
            AnalyticsManager.getInstance().trackPageStay(true, leader.getId(), leader.getLeaderName(), null, channel == null ? null : channel.getId(), channel == null ? null : channel.getName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leader_detail;
    }
}
