/*
 * Shows service groups as swipeable pages under a tab strip, loaded from a JSON catalog through
 * ServiceListPresenter. Each lazy resume shows the loading state and calls loadData, and the
 * presenter answers through handleServiceListResultJson or handleError. bindGroups turns the
 * response into index-aligned groups and fragments, rebuilds the tab strip and the pager, and
 * installs a page listener that calls updateHeaderStyle. The tab strip adapter reads the groups
 * field at the moment it is asked, so setupIndicator is run again after each change to groups.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.StatusBarUtils1;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseTitleFragment;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.FragmentListPagerAdapter;
import com.dravator.basic.main.databinding.FragmentLjServiceListBinding;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/main/LJServiceListFragment")
public class LjServiceListFragment extends BaseTitleFragment<FragmentLjServiceListBinding> implements ServiceListWrapper.View {
    private ServiceParams serviceParams;
    private FragmentListPagerAdapter pagerAdapter;
    private ServiceListWrapper.Presenter presenter;
    /**
     * Top-level groups that own a page; index i here matches page i in fragments and tab i in the
     * strip.
     */
    private List<ServiceGroupBean> groups = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * bindGroups reassigns this to each kept group's child list, so after a bind it holds the last
     * such group's children.
     */
    private ArrayList<ServiceGroupBean> childGroups = new ArrayList<>();
    /**
     * Kept so that bindGroups can remove the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * ARouter.inject in initData fills this and subjectType from the route's arguments.
     */
    @Autowired
    String selectedTab;
    @Autowired
    String subjectType;

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // The status bar is made transparent through both utility classes, and the base title bar
        // is hidden.
        StatusBarUtils.makeActivityStatusBarTransparent(getActivity());
        StatusBarUtils1.makeStatusBarTransparent(getActivity());
        titleBar.setVisibility(View.GONE);
        // Binds the strip once with no groups so it is attached before data arrives; bindGroups
        // calls this again.
        setupIndicator();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        ARouter.getInstance().inject(this);
    }

    protected void loadData() {
        // The presenter is created once, unless setPresenter has already supplied one.
        if (presenter == null) {
            presenter = new ServiceListPresenter(getContext(), this);
        }
        if (serviceParams == null) {
            serviceParams = new ServiceParams();
        }
        // Results come back through handleServiceListResultJson or handleError.
        presenter.requestServiceListResultJson("https://service.example/upload/citycard/json/service/subject/subject.json");
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadData();
        // Tapping the empty view sends the same request again.
        viewBinding.emptyView.setOnLayoutClickListener(this::onEmptyViewClick);
    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleServiceListResult(AppServiceResult o) {

    }

    @Override
    public void handleServiceListResultJson(AppServiceResult o) {
        viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (null != o) {
            bindGroups(o.getList());
        } else {
            viewBinding.emptyView.setErrorType(9);
        }
    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult item) {

    }

    @Override
    public void handleError(boolean showError, String errorTag, int errorCode, String msg) {
        // Errors show the message as a toast and switch to the network error state, which stays
        // tappable for a retry.
        ToastUtils.showToast(msg);
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /**
     * Count and titles come from groups when the navigator asks for them, so the navigator must be
     * reattached after groups changes.
     */
    private final CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setLineWidth(80);
            indicator.setPadding(SizeUtils.dp2px(16.0F), 0, SizeUtils.dp2px(16.0F), 0);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setColors(ContextCompat.getColor(context, R.color.white));
            indicator.setRoundRadius(SizeUtils.dp2px(2.0F));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            MainChannelTitleView simplePagerTitleView = new MainChannelTitleView(context);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.white));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
            simplePagerTitleView.setTextSize(16);
            simplePagerTitleView.setPadding(SizeUtils.dp2px(16.0F), 0, SizeUtils.dp2px(16.0F), 0);
            // Titles come from the group name; a null group leaves the title view without text.
            if (groups.get(index) != null) {
                simplePagerTitleView.setText(groups.get(index).getGroupname());
            }
            simplePagerTitleView.setNeedBold(true);
            simplePagerTitleView.setOnClickListener(v -> onIndicatorClick(index, v));
            return simplePagerTitleView;
        }

        private void onIndicatorClick(int index, View v) {
            // When the page actually changes, setCurrentItem also fires the page listener, which
            // calls updateHeaderStyle too.
            viewBinding.serviceViewpager.setCurrentItem(index);
            updateHeaderStyle(index);
        }
    };

    private void setupIndicator() {
        viewBinding.serviceMagicIndicator.setVisibility(View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setLeftPadding(22);
        commonNavigator.setAdapter(navigatorAdapter);
        // More than three groups turn adjust mode off, so tabs take their own width and the strip
        // scrolls. For example, four groups scroll, while three share the width.
        if (groups.size() > 3) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        viewBinding.serviceMagicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolling and selection to the tab strip.
        ViewPagerHelper.bind(viewBinding.serviceMagicIndicator, viewBinding.serviceViewpager);
    }

    private void onEmptyViewClick(View view) {
        loadData();
    }

    /**
     * Replaces all groups and pages with the new response. groups then holds only the groups that
     * get a page.
     */
    private void bindGroups(List<ServiceGroupBean> list) {
        // All three lists are cleared first, so a reload replaces the content instead of appending
        // to it.
        childGroups.clear();
        fragments.clear();
        groups.clear();

        for (ServiceGroupBean bean : list) {
            List<ServiceGroupBean> childGroupList = bean.getChildGroupList();
            // Only groups with a non-null child list get a tab and a page, which keeps groups and
            // fragments in step; an empty child list still counts.
            if (childGroupList != null) {
                groups.add(bean);
                childGroups = (ArrayList<ServiceGroupBean>) childGroupList;
                // The group code picks the page type. "theme" gets a theme page of the children,
                // "xwmLink" gets a link page without them, and any other code gets a
                // recommendation page.
                if (bean.getGroupcode().equals("theme")) {
                    fragments.add(ServiceThemeFragment.newInstance(childGroups));
                } else if (bean.getGroupcode().equals("xwmLink")) {
                    fragments.add(ServiceOtherLinkFragment.navigateToFragment());
                } else {
                    fragments.add(ServiceRecommendFragment.newInstance(childGroups));
                }
            }
        }

        setupIndicator();

        // updateHeaderStyle reads groups by index, so it runs only when at least one group exists.
        if (!groups.isEmpty()) {
            updateHeaderStyle(0);
        }

        // The pager adapter is created once and reused; setting it on the pager again after
        // setFragments makes the pager show the new pages.
        if (null == pagerAdapter) {
            pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());
        }
        pagerAdapter.setFragments(fragments);

        viewBinding.serviceViewpager.setAdapter(pagerAdapter);

        // The previous listener is removed first, so repeated binds leave a single listener.
        viewBinding.serviceViewpager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateHeaderStyle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        viewBinding.serviceViewpager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * The index must be a valid position in groups. Loads the group's top background with a
     * placeholder. Recommendation pages then get the f5 background and header shape, and "theme"
     * and "xwmLink" pages get the other background and header shape.
     */
    private void updateHeaderStyle(int index) {
        Glide.with(context)
                .load(groups.get(index).getTopBackUrl())
                .placeholder(R.drawable.ic_service_recommend_bg)
                .into(viewBinding.ivTitleBg);

        if (groups.get(index) != null) {
            if (!"theme".equals(groups.get(index).getGroupcode()) && !"xwmLink".equals(groups.get(index).getGroupcode())) {
                viewBinding.ctConst.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5));
                viewBinding.viewTop.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_service_header_f5_corner));
            } else {
                viewBinding.ctConst.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
                viewBinding.viewTop.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_service_header_corner));
            }
        }
    }
}
