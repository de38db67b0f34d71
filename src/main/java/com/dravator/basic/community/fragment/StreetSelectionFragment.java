/*
 * Lets the user pick a street. Followed streets are shown in a flow layout at the top. Below them,
 * a ViewPager holds one StreetsFragment page per street group, with a tab indicator. initView
 * loads both lists through StreetSelectionPresenter, and their results are handled by
 * myStreetAdapter, which onPresenterStarted creates. In edit mode, tapping a followed street
 * unfollows it; otherwise the street is posted on the event bus and the activity closes. Streets
 * followed inside a page arrive as StreetBean events and are appended to the followed list, and a
 * finished unfollow tells each added page to reload.
 */
package com.dravator.basic.community.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.community.R;
import com.dravator.basic.community.adapter.FragmentReplacePagerAdapter;
import com.dravator.basic.community.adapter.StreetSelectAdapter;
import com.dravator.basic.community.widget.CommunityStreetPagerTitleView;
import com.dravator.basic.community.widget.MaxHeightRecyclerView;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.flow.FlowDragLayoutManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.community.CancelFollowStreetLogic;
import com.dravator.basic.dao.model.params.community.CancelFollowCommunityParams;
import com.dravator.basic.dao.model.params.community.RequestMyStreetParams;
import com.dravator.basic.dao.model.response.community.StreetBean;
import com.dravator.basic.dao.model.response.community.StreetGroupBean;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.presenter.community.StreetSelectionPresenter;
import com.dravator.basic.dao.wrapper.community.CommunityWrapper;
import com.dravator.basic.dao.wrapper.community.StreetSelectionWrapper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/community/fragment/StreetSelectionFragment")
public class StreetSelectionFragment extends BasePresenterFragment<StreetSelectionPresenter>
        implements StreetSelectionWrapper.View, BaseClickAdapter.OnItemClickListener2<StreetBean> {

    /**
     * Bound by StreetSelectionFragment_ViewBinding, which also routes taps on iv_close and tv_edit
     * to onClick.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rv_my_street)
    MaxHeightRecyclerView rvMyStreet;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_street)
    ViewPager vpStreet;

    /**
     * Set in onPresenterStarted from UserInfoManager and passed to each StreetsFragment page and
     * to unfollow requests.
     */
    private String userId;
    /**
     * Toggled by tv_edit; decides whether a tap on a followed street unfollows it or selects it.
     */
    private boolean editing;
    /**
     * Corner radius and stroke width in pixels for the edit button's outline.
     */
    private final int CORNER_RADIUS = 130;
    private final int STROKE_WIDTH = 2;
    /**
     * Holds the followed streets; taps, unfollows and follow events all act on this adapter's
     * items.
     */
    private StreetSelectAdapter myStreetAdapter;
    private List<StreetBean> streetList;
    private List<Fragment> fragments;
    private FragmentReplacePagerAdapter pagerAdapter;
    /**
     * One ViewPager page and one tab are built for each group in this list.
     */
    private List<StreetGroupBean> streetGroups;

    /**
     * Sets the label for the current mode, then styles the button with an outline and text in the
     * theme's edit color over a fixed background; Color.parseColor throws if the theme string is
     * not a valid color.
     */
    private void updateEditButton() {
        tvEdit.setText(editing ? R.string.community_complete : R.string.community_edit);
        String edit_color = AppThemeInstance.getInstance().getChannelSubscribe().getEditBtn();
        int color = Color.parseColor(edit_color);
        //绘制一个形状变量
        GradientDrawable drawable = new GradientDrawable();
        //圆角
        drawable.setCornerRadius(CORNER_RADIUS);
        //边框
        drawable.setStroke(STROKE_WIDTH, color);
        //字体颜色
        tvEdit.setTextColor(color);
        //背景颜色
        drawable.setColor(ContextCompat.getColor(activity, R.color.color_bg_ff_1d1d1e));
        //给tv设置样式
        tvEdit.setBackground(drawable);
    }

    //设置我的街道列表
    @Override
    public void handleMyStreetListResult(StreetListResponse response) {
        // A null or empty list returns without touching the adapter, so rows shown earlier stay.
        streetList = response.getList();
        if (streetList == null || streetList.isEmpty()) {
            return;
        }
        myStreetAdapter.updateItems(true, streetList);
    }

    //设置街道组列表
    @Override
    public void handleStreetGroupListResult(StreetGroupListResponse response) {
        // A null or empty group list leaves the pager unbuilt.
        streetGroups = response.getList();
        if (streetGroups == null || streetGroups.isEmpty()) {
            return;
        }
        setupViewPager();
    }

    private void setupViewPager() {
        // A new fragment list and pager adapter replace any earlier ones each time groups arrive.
        fragments = new ArrayList<>();
        for (StreetGroupBean streetGroup : streetGroups) {
            // ARouter builds each page with the user id and that group's id as arguments.
            Fragment streetsFragment = (Fragment) ARouter.getInstance().build("/community/fragment/StreetsFragment")
                    .withString("user_id", userId)
                    .withString("group_id", streetGroup.getId())
                    .navigation();
            fragments.add(streetsFragment);
        }
        pagerAdapter = new FragmentReplacePagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        vpStreet.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows streetGroups, the same list the pages were built from, so
                // tabs and pages line up.
                return streetGroups.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommunityStreetPagerTitleView streetPagerTitleView = new CommunityStreetPagerTitleView(context);
                streetPagerTitleView.setNormalColor(getResources().getColor(R.color.color_tit_47_dd));
                // Theme type 0 selects the blue tab color; any other value selects red.
                if (AppThemeInstance.getInstance().getThemeType() == 0) {
                    streetPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_theme_blue));
                } else {
                    streetPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_theme_red));
                }
                streetPagerTitleView.setText(streetGroups.get(index).getName());
                streetPagerTitleView.setTextSize(16);
                // index is final so that a tap moves the pager to this tab's page.
                streetPagerTitleView.setOnClickListener(v -> vpStreet.setCurrentItem(index));
                return streetPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CustomLinePageIndicator(context);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so swipes and tab taps stay in step.
        ViewPagerHelper.bind(magicIndicator, vpStreet);

    }

    private void requestStreetGroups() {
        presenter.requestStreetGroupList();
    }

    private void requestMyStreets() {
        RequestMyStreetParams myStreetParams = new RequestMyStreetParams();
        // Uses the id from UserInfoManager directly, so this request does not depend on userId
        // having been set.
        myStreetParams.setUserId(UserInfoManager.getInstance().getUserId());
        presenter.requestFollowedStreets(myStreetParams);
    }

    @OnClick({R.id.iv_close, R.id.tv_edit})
    public void onClick(View v) {
        // Taps that ClickUtils counts as too fast are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Closes the host activity.
            getActivity().finish();
        } else if (id == R.id.tv_edit) {
            // Flips the mode, then passes it to the adapter and restyles the button.
            editing = !editing;
            myStreetAdapter.setEditMode(editing);
            updateEditButton();
        }
    }

    @Override
    public void itemClick(int position, StreetBean item, View view) {
        if (editing) {
            // Sends the unfollow request and records a tracking event with false. The row is
            // removed at once, without waiting for the response.
            CancelFollowCommunityParams params = new CancelFollowCommunityParams();
            params.setUserId(userId);
            params.setCommunityId(item.getId());
            presenter.cancelFollowStreet(params);
            StatisticsUtils.track(false, 2, item.getId());
            myStreetAdapter.removeItemAt(position);
        } else {
            // The street is posted with setFrom(false); StreetsFragment posts the same type with
            // true. The host activity then finishes.
            item.setFrom(false);
            EventBus.getDefault().post(item);
            getActivity().finish();
        }
    }

    //我的街道中没有该街道时添加到末尾
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStreet(StreetBean bean) {
        // Scans every followed street and compares ids; when no id matches, the bean goes at the
        // end, so a repeated follow event adds nothing.
        boolean isNew = true;
        if (bean != null) {
            for (int index = 0; index < myStreetAdapter.getItems().size(); index++) {
                // equals is called on the stored id, so each followed street needs a non-null id.
                if (((StreetBean) myStreetAdapter.getItems().get(index)).getId().equals(bean.getId())) {
                    isNew = false;
                }
            }
        }
        if (isNew) {
            myStreetAdapter.addItemAt(myStreetAdapter.getItems().size(), bean);
        }
    }

    @Override
    public void handleCancelFollowStreet(CommonResponse response, CancelFollowCommunityParams params) {
        // With no pages built there is nothing to reload.
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            // Only pages that are currently added and not detached reload their street list after
            // the unfollow.
            if (fragment != null && fragment.isAdded() && !fragment.isDetached()) {
                ((StreetsFragment) fragment).updateStreets(params);
            }
        }
    }

    @Override
    public void setPresenter(StreetSelectionWrapper.Presenter presenter) {
        this.presenter = (StreetSelectionPresenter) presenter;
    }

    @Override
    public void handleError(boolean isRefresh, String errorCode, int responseCode, String message) {
        // After an unfollow tap, reload the followed streets so the list matches the server.
        if (CancelFollowStreetLogic.class.getName().equals(errorCode)) {
            requestMyStreets();
        }
    }

    @Override
    protected void initView() {
        // The button is styled before any data arrives, and both lists start empty until the
        // responses replace them.
        updateEditButton();
        streetList = new ArrayList<>();
        streetGroups = new ArrayList<>();
        //请求我的街道数据
        requestMyStreets();
        //获取街道分组和街道分组内的街道
        requestStreetGroups();
    }

    @Override
    protected void onPresenterStarted() {
        super.onPresenterStarted();
        // userId and myStreetAdapter are set here; result handlers and itemClick use both.
        userId = UserInfoManager.getInstance().getUserId();
        FlowDragLayoutManager layoutManager = new FlowDragLayoutManager();
        // The flow layout of followed streets is limited to 4 lines.
        layoutManager.setMaxLines(4);
        rvMyStreet.setLayoutManager(layoutManager);
        myStreetAdapter = new StreetSelectAdapter(getContext());
        // This fragment receives the adapter's item taps through itemClick.
        myStreetAdapter.setItemClickListener(this);
        rvMyStreet.setAdapter(myStreetAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_street_selection;
    }

    @Override
    public void onDestroy() {
        // The presenter is released and nulled after the base teardown.
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isEventBus() {
        // Returns true for the base class's event bus check; onFollowStreet is a subscriber that
        // depends on it.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
