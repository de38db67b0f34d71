/*
 * Shows the items related to one article in up to two swipeable tabs, related news and related
 * topics, each backed by its own fragment. ARouter fills the article detail and content id from
 * the Intent. initView2 then builds the fragment list and title list in step, and the titles array
 * it produces feeds both the pager adapter and the tab strip adapter. The MagicIndicator tab strip
 * is bound to the ViewPager so taps and swipes stay in sync. When no article detail arrives, an
 * error layout is shown instead of tabs.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.PagerIndicatorBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.RecommendListFragment;
import com.dravator.basic.subscribe.fragment.SpecialListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Without the "result" extra this route opens only the error state; "contentId" is passed on to
 * the related-news fragment.
 */
@Route(path = "/subscribe/webDetailRecommendList")
public class NewsRecommendListActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.empty_view)
    EmptyLayout empty_view;
    @Autowired(name = "result")
    ArticleDetailResult articleDetail;
    @Autowired
    String contentId;
    /**
     * fragments and titleList are filled together in initView2, so index i of each refers to the
     * same tab; titles is their array copy and stays null until initView2 reaches that step.
     */
    private List<Fragment> fragments = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    private String[] titles;
    private MainPagerAdapter pagerAdapter;
    /**
     * Builds the tab strip from titles: one title view per entry, plus an underline indicator.
     * getCount dereferences titles, so the navigator must not be attached before initView2 has
     * assigned it.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // A single tab has nothing to switch to, so no underline is drawn; returning null
            // leaves the strip without an indicator.
            if (getCount() == 1) {
                return null;
            }
            LinePagerIndicator indicator = new LinePagerIndicator(activity);
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            // MODE_EXACTLY keeps the line at exactly this width instead of stretching it to the
            // title's width.
            indicator.setLineWidth(66);
            // The underline color follows the app theme: the blue-theme color resource when
            // isBlueTheme is true, otherwise the other resource.
            indicator.setColors(AppThemeInstance.getInstance().isBlueTheme() ? ContextCompat.getColor(activity, R.color.color_01a6ea) : ContextCompat.getColor(activity, R.color.color_f54d42));
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            // The title color fades between the normal and selected colors as the pager scrolls;
            // the two overrides add bolding on top of that.
            ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context) {
                @Override
                public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
                    super.onEnter(index, totalCount, percent, leftToRight);
                    getPaint().setFakeBoldText(true);   // 选中状态下的字体是加粗
                }

                @Override
                public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
                    super.onLeave(index, totalCount, percent, leftToRight);
                    getPaint().setFakeBoldText(false);    // 未选中状态下的字体是不加粗
                }
            };
            titleView.setTextSize(17);
            titleView.setNormalColor(ContextCompat.getColor(NewsRecommendListActivity.this.context, R.color.media_recommend_unselector));
            titleView.setSelectedColor(ContextCompat.getColor(NewsRecommendListActivity.this.context, R.color.media_recommend_selector));
            titleView.setText(titles[position]);
            // position is captured for each title view, so tapping the second title selects page
            // 1.
            titleView.setOnClickListener(v -> selectPage(position, v));
            return titleView;
        }

        private void selectPage(int position, View v) {
            // Passing false switches pages at once, without the scroll animation.
            viewPager.setCurrentItem(position, false);
        }
    };

    /**
     * Attaches the navigator to the tab strip and binds the strip to the pager; nothing happens if
     * the layout has no indicator view.
     */
    private void initMagicIndicator() {
        if (magicIndicator != null) {
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            PagerIndicatorBinder.bindViewPager(magicIndicator, viewPager);

            LinearLayout titleContainer = commonNavigator.getTitleContainer();
            // SHOW_DIVIDER_MIDDLE puts dividers only between titles, so two tabs get one gap and a
            // single tab gets none.
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // The divider is a ColorDrawable used only as a spacer; its width comes from the
            // overridden intrinsic width, 12dp converted to pixels.
            titleContainer.setDividerDrawable(new ColorDrawable() {
                @Override
                public int getIntrinsicWidth() {
                    return UIUtil.dip2px(context, 12);
                }
            });
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void initPageListener() {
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

    @Override
    protected void initView2() {
        // This must run first: it fills articleDetail and contentId from the Intent, and every
        // later step reads them.
        ARouter.getInstance().inject(this);
        // The back button is set up before the null check so the user can still leave from the
        // error state.
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setOnClickListener(this::onBackClick);
        // With no article detail, the network-error layout is shown and the method returns before
        // any adapter or tab strip is created.
        if (articleDetail == null) {
            empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        // Each non-empty list adds one fragment and one title together, and related news always
        // comes first. Example: with news present and topics empty there is one tab, which then
        // gets no underline.
        if (articleDetail.getRelateNews().size() > 0) {
            fragments.add(RecommendListFragment.newInstance(contentId, articleDetail));
            titleList.add(getString(R.string.string_related_news));
        }
        if (articleDetail.getRelateTopic().size() > 0) {
            fragments.add(SpecialListFragment.newInstance(articleDetail));
            titleList.add(getString(R.string.string_related_special));
        }
        // If both lists are empty, titles is an empty array and the pager and the strip show no
        // tabs.
        titles = titleList.toArray(new String[titleList.size()]);
        // The adapter is created once; on later calls the existing adapter receives the new lists
        // instead of being replaced.
        if (pagerAdapter == null) {
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        } else {
            pagerAdapter.updateFragments(fragments, Arrays.asList(titles));
        }
        viewPager.setAdapter(pagerAdapter);

        // This runs after titles is assigned, because the navigator adapter reads titles as soon
        // as it is attached.
        initMagicIndicator();
        initPageListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_recommend_list;
    }
}
