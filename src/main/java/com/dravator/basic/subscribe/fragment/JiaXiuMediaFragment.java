/*
 * Shows one media group as a two-tab pager with a latest list and a subscribed list. getInstance
 * creates the fragment through its ARouter route and puts a code string in its arguments.
 * onCreateView binds the views, injects that code, and then loadData builds two
 * JiaXiuMediaNewsFragment pages with types 1 and 2 for the same code and links them to a tab
 * indicator. When the page is no longer visible to the user, video is released through
 * VideoManager unless the floating window is showing.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.widget.TabNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 按最新和已订阅分两页
 */
@Route(path = "/subscribe/JiaXiuMediaFragment")
public class JiaXiuMediaFragment extends BaseFragment2 {
    @BindView(R.id.ll_tab_title_container)
    LinearLayout llTitleContainer;
    private Unbinder unbinder;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * ARouter.inject fills this from the "code" argument, and it must be set before setupViewPager
     * hands it to the child pages.
     */
    @Autowired
    String code;

    /**
     * For a fragment route, ARouter's navigation() creates a new fragment, sets the extras as its
     * arguments and returns it as Object, hence the cast. Each call yields a separate instance.
     */
    public static JiaXiuMediaFragment getInstance(String code) {
        return (JiaXiuMediaFragment) ARouter.getInstance().build("/subscribe/JiaXiuMediaFragment")
                .withString("code", code)
                .navigation();
    }

    /**
     * Both pages share the same code and differ only in type: 1 requests media news by code and 2
     * requests the attention list. The lists are cleared first so a rerun keeps two tabs.
     */
    private void setupViewPager() {
        titles.clear();
        titles.add(getString(R.string.string_latest));  //最新
        titles.add(getString(R.string.string_sub)); //已订阅

        fragments.clear();
        fragments.add(JiaXiuMediaNewsFragment.getInstance(code, 1));
        fragments.add(JiaXiuMediaNewsFragment.getInstance(code, 2));

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupMagicIndicator() {
        CommonNavigator mCommonNavigator = new CommonNavigator(context);
        // The navigator adapter reads titles and viewPager, so it depends on setupViewPager having
        // run first.
        mCommonNavigator.setAdapter(new TabNavigatorAdapter(16, titles, viewPager, 14, 2));
        magicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    protected void loadData() {
        setupViewPager();
        setupMagicIndicator();
        // Only a non-white theme swaps the tab bar background, and the white theme keeps the
        // layout's own background.
        if (!AppThemeInstance.getInstance().isWhiteTheme()) {
            llTitleContainer.setBackgroundResource(R.drawable.home_magic_bg);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jia_xiu_media, container, false);
        unbinder = ButterKnife.bind(this, view);
        // inject must precede loadData, or code would still be null when the child pages are
        // built.
        ARouter.getInstance().inject(this);
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint()) {
            if (!FloatWindowUtils.isFloatWindowShowing()) {
                VideoManager.releaseVideo();
            }
        }
    }

    @Override
    public boolean onBackPressed() {

        // Returns false and takes no other action on back press.
        return false;
    }
}
