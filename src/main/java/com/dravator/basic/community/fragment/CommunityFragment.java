/*
 * Hosts a tabbed community page whose tabs are child plates, in one of two modes chosen by the
 * community_type argument. In street mode the device location, or 0,0 when it is unavailable, goes
 * to the presenter. The street to show then arrives through handleOptimalStreet or a StreetBean
 * event, its plate id fetches a channel list, and setCommunityChannelList builds one
 * CommunityItemFragment page per channel. In forum mode the root list is fetched and its first
 * forum is chosen; that forum's child plates are requested, and setBbsChannelList builds the pages
 * from the list it receives. channelList and fragments are shared by the pager, the tab navigator
 * and the publish button, so all three must be rebuilt together.
 */
package com.dravator.basic.community.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.common.location.SystemLocationManager;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.NetworkUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.community.R;
import com.dravator.basic.community.adapter.FragmentListPagerAdapter;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.PagerIndicatorBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.ChangeBbsEvent;
import com.dravator.basic.dao.model.params.community.CommunityChannelParams;
import com.dravator.basic.dao.model.params.community.RequestSpecifyStreetParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.StreetBean;
import com.dravator.basic.dao.presenter.community.CommunityPresenter;
import com.dravator.basic.dao.wrapper.community.CommunityWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/community/fragment/community")
public class CommunityFragment extends BasePresenterFragment<CommunityPresenter> implements CommunityWrapper.View {
    /**
     * Filled by ARouter injection from the "channel" argument. It is used only as the name for
     * channel-stay tracking, and tracking is skipped while it is null.
     */
    @Autowired(name = "channel")
    public ChannelBean mChannel;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.location_street)
    TextView location_street;
    @BindView(R.id.public_img)
    ImageView public_img;
    @BindView(R.id.empty_view)
    EmptyLayout empty_view;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private CommonNavigator commonNavigator;
    private FragmentListPagerAdapter pagerAdapter;
    private double longitude;
    private double latitude;
    /**
     * Read once from the arguments in initView. True is street mode: location-based streets,
     * publish button shown and a location icon. False is forum mode: a down arrow for switching
     * forums.
     */
    private boolean communityType;
    /**
     * The street last shown. The publish button refuses to open in street mode while it is null.
     */
    private StreetBean currentStreet;
    /**
     * Supplies the navigator's tab count and titles and is passed whole to the publish screen.
     * setupChannels refills it in place, so navigatorAdapter keeps reading the same list object.
     */
    private ArrayList<CommunityChannelBean> channelList = new ArrayList<>();
    /**
     * Pages for the pager in the same order as channelList, so tab index i selects page i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Code of the forum whose child plates were last requested. While it is empty, a retry tap
     * goes back to the root list.
     */
    private String pCode;
    /**
     * selectedPCode and selectedName hold the forum currently chosen; they are passed to the forum
     * picker. They are set by the first root result or by a ChangeBbsEvent.
     */
    private String selectedPCode;
    private String selectedName;
    /**
     * Builds tabs from channelList on demand, so setupIndicator must run after channelList changes
     * for the tabs to match.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return channelList.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setLineWidth(UIUtil.dip2px(context, 32));
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            // Blue mode gives a black line. Otherwise theme type 0 gives the blue theme colour and
            // any other type gives the red one.
            if (AppThemeInstance.getInstance().isBlueMode()) {
                indicator.setColors(getResources().getColor(R.color.black));
            } else {
                if (AppThemeInstance.getInstance().getThemeType() == 0) {
                    indicator.setColors(getResources().getColor(R.color.color_theme_blue));
                } else {
                    indicator.setColors(getResources().getColor(R.color.color_theme_red));
                }
            }
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context) {
                @Override
                public void onEnter(int index, int totalCount, final float percent, boolean leftToRight) {
                    super.onEnter(index, totalCount, percent, leftToRight);
                }

                @Override
                public void onLeave(int index, int totalCount, final float percent, boolean leftToRight) {
                    super.onLeave(index, totalCount, percent, leftToRight);
                }
            };
            simplePagerTitleView.setTextSize(16);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_community_un_select_text));
            int selectedColor = AppThemeInstance.getInstance().getThemeType() == 0 ? R.color.color_community_tab_selected_blue : R.color.color_community_tab_selected_red;
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), selectedColor));
            // index comes from the navigator and stays below getCount, that is channelList.size().
            simplePagerTitleView.setText(channelList.get(index).getName());
            simplePagerTitleView.setOnClickListener(view -> selectPage(index, view));
            return simplePagerTitleView;
        }

        private void selectPage(int index, View view) {
            // false switches pages without the smooth-scroll animation.
            viewPager.setCurrentItem(index, false);
        }
    };

    @Override
    protected void initView() {
        // The presenter is created here if none was supplied, before any request below or in later
        // callbacks uses it.
        if (presenter == null) {
            presenter = new CommunityPresenter(activity, this);
        }
        if (getArguments() != null) {
            communityType = getArguments().getBoolean("community_type");
        }
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the empty layout retries the step that fits the mode. Street mode resends the
        // last known coordinates. Forum mode asks for the root list if no forum was chosen yet,
        // otherwise for the chosen forum's child plates.
        empty_view.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (communityType) {
                    empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
                    requestStreetsByLocation();
                } else {
                    if (TextUtils.isEmpty(pCode)) {
                        requestCommunityChannelList("root");
                    } else {
                        requestChildPlates(pCode);
                    }
                }
            }
        });
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            public_img.setImageResource(R.drawable.community_public_blue);
        } else {
            public_img.setImageResource(R.drawable.community_public_red);
        }
        if (communityType) {
            public_img.setVisibility(View.VISIBLE);
            location_street.setVisibility(View.VISIBLE);
        } else {
            //向下三角
            Drawable arrowDown = ContextCompat.getDrawable(getContext(), R.drawable.ic_gray_down_row);
            arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
            location_street.setCompoundDrawables(null, null, arrowDown, null);
            location_street.setVisibility(View.VISIBLE);
        }
        // An adapter with the current, possibly empty, page list is attached at once, so the
        // ViewPager has one before any data arrives. setupChannels later replaces it.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());
        }
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // Starting offline shows the network error straight away instead of the loading state set
        // above.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.location_street, R.id.public_img})
    public void onViewClicked(View view) {
        // A click too soon after the previous one is ignored, so quick double taps do not open a
        // screen twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.location_street) {
            if (communityType) {
                ARouter.getInstance().build("/community/activity/StreetSelectionActivity").navigation();
            } else {
                // Forum mode opens the forum picker with the current forum's code and name.
                ARouter.getInstance().build("/community/activity/CommunityChangeBbsActivity").withString("BBS_CODE", selectedPCode).withString("BBS_NAME", selectedName).navigation();
            }
        } else if (i == R.id.public_img) {
            // Publishing needs a logged-in user with a bound phone; each failed check returns
            // before any navigation.
            if (NewsRouter.isNotLoggedIn()) {
                return;
            }
            if (!UserInfoManager.getInstance().isPhoneBound()) {
                NewsRouter.openBindPhone();
                return;
            }
            String plateId = null;
            // Street mode needs a known street and at least one channel, and uses the street's
            // plate id. Forum mode uses pCode, which stays null until a forum's child plates have
            // been requested.
            if (communityType) {
                if (null == currentStreet) {
                    ToastUtils.show("未获取到接到接到信息");
                    return;
                }
                if (channelList.size() <= 0) {
                    ToastUtils.show("当前街道暂无板块，无法发布");
                    return;
                }
                plateId = currentStreet.getPlateId();
            } else {
                plateId = pCode;
            }
            ARouter.getInstance().build("/community/activity/CommunityPublicActivity").withParcelableArrayList("neighborPlateList", channelList)
                    .withString("plateId", plateId).navigation();
        }
    }


    /**
     * Holds the fragment weakly, so a location answer that arrives after the fragment is gone does
     * nothing. Each branch either calls requestStreets, with real coordinates or with 0,0, or
     * starts locating again after permission is granted.
     */
    private static class StreetLocationCallback implements SystemLocationManager.LocationCallback {

        private WeakReference<CommunityFragment> fragmentRef;

        public StreetLocationCallback(CommunityFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onGpsDisabled(Context context, @NonNull SystemLocationManager.LocationCallback callback) {
            // With location off, streets are requested as for an unknown address.
            onResult(null);
        }

        @Override
        public void onResult(@Nullable Address address) {
            if (null != fragmentRef.get()) {
                CommunityFragment fragment = fragmentRef.get();
                // A null address still sends a request, using 0,0 as the coordinates.
                if (null == address) {
                    fragment.requestStreets(0, 0);
                } else {
                    fragment.requestStreets(address.getLatitude(), address.getLongitude());
                }
            }
        }

        @Override
        public void onPermissionDenied() {
            if (null != fragmentRef.get()) {
                final CommunityFragment fragment = fragmentRef.get();
                // Asks for coarse location at runtime. If granted, locating starts again; if
                // refused, streets are requested for 0,0.
                RxPermissions rxPermissions = new RxPermissions(fragment.activity);
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                fragment.startLocating();
                            } else {
                                fragment.requestStreets(0, 0);
                            }
                        });
            }
        }
    }

    /**
     * Handles a newly chosen street. Pages, channelList and tabs are cleared first, so the old
     * street's tabs do not stay on screen while the new channel list loads; showStreet then starts
     * that load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StreetBean streetBean) {
        if (null == streetBean) {
            return;
        }
        currentStreet = streetBean;
        fragments.clear();
        pagerAdapter.setFragments(fragments);
        channelList.clear();
        setupIndicator();
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        showStreet(currentStreet);
        // The coordinates are stored so a retry tap resends this street's location.
        longitude = streetBean.getLongitude();
        latitude = streetBean.getLatitude();
    }

    private void startLocating() {
        SystemLocationManager.getInstance().requestLocation(activity, new StreetLocationCallback(this));
    }

    /**
     * Puts the street name and a theme-coloured location icon on the header. A street with a plate
     * id loads its channels; one without hides the publish button and sets the empty layout to
     * state 9.
     */
    private void showStreet(StreetBean streetBean) {
        Drawable locationIcon = null;
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            locationIcon = activity.getResources().getDrawable(R.drawable.ic_community_location_blue);
        } else {
            locationIcon = activity.getResources().getDrawable(R.drawable.ic_community_location_red);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        locationIcon.setBounds(0, 0, locationIcon.getMinimumWidth(), locationIcon.getMinimumHeight());
        location_street.setCompoundDrawables(locationIcon, null, null, null);
        location_street.setText(streetBean.getName());

        if (!TextUtils.isEmpty(streetBean.getPlateId())) {
            requestCommunityChannelList(streetBean.getPlateId());
        } else {
            public_img.setVisibility(View.GONE);
            empty_view.setErrorType(9);
        }
    }

    /**
     * On the lazy first load, street mode starts locating and forum mode requests the root list.
     * Tracking starts here as well as in onResumeLoaded.
     */
    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        startChannelTracking();
        if (communityType) {
            startLocating();
        } else {
            requestCommunityChannelList("root");
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        startChannelTracking();
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        stopChannelTracking();
    }

    /**
     * stopChannelTracking (false, on pause) and startChannelTracking (true, on resume) mark the
     * end and start of a stay under mChannel's name.
     */
    private void stopChannelTracking() {
        if (null != mChannel) {
            AnalyticsManager.getInstance().trackChannelStay(false, mChannel.getName());
        }
    }

    private void startChannelTracking() {
        if (null != mChannel) {
            AnalyticsManager.getInstance().trackChannelStay(true, mChannel.getName());
        }
    }

    /**
     * Replaces every page. A fresh pager adapter is made, with one CommunityItemFragment per
     * channel that carries the channel id and the mode; then channelList and the tabs are rebuilt.
     * For example, three channels give three pages and three tabs with page 0 shown, while an
     * empty list leaves no pages and no tabs.
     */
    private void setupChannels(List<CommunityChannelBean> channelBeanList) {
        // the pager adapter is always recreated
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (null == pagerAdapter) {
            pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());
        }
        viewPager.setAdapter(pagerAdapter);
        fragments.clear();
        for (int i = 0; i < channelBeanList.size(); i++) {
            Fragment fragment;
            fragment = (Fragment) ARouter.getInstance().build("/community/fragment/CommunityItemFragment")
                    .withString("childPlateId", channelBeanList.get(i).getId())
                    .withBoolean("community_type", communityType)
                    .navigation();
            fragments.add(fragment);
        }
        pagerAdapter.setFragments(fragments);
        // channelList is refilled only after the pages exist, so getCount and the pager agree when
        // setupIndicator runs.
        channelList.clear();
        channelList.addAll(channelBeanList);
        setupIndicator();
        // setCurrentItem is called only when there is at least one page.
        if (fragments.size() > 0) {
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * A new CommonNavigator is made on each call, so the tabs are rebuilt from channelList. It is
     * then tied to the ViewPager through PagerIndicatorBinder.
     */
    private void setupIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        PagerIndicatorBinder.bindViewPager(magicIndicator, viewPager);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The ColorDrawable has no colour set, so it only adds 12dp of space between tabs through
        // its intrinsic width.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(activity, 12);
            }
        });
    }

    /**
     * Retry path. It reuses the coordinates stored by the last requestStreets call or street
     * event, or 0,0 if there are none yet.
     */
    private void requestStreetsByLocation() {
        requestStreets(latitude, longitude);
    }

    /**
     * The coordinates are stored before sending so a later retry repeats them. They are sent as
     * strings built by concatenation, for example 30.5 becomes "30.5" and 0 becomes "0.0".
     */
    private void requestStreets(double latitude, double longitude) {
        RequestSpecifyStreetParams params = new RequestSpecifyStreetParams();
        params.setUserId(UserInfoManager.getInstance().getUserId());
        this.latitude = latitude;
        params.setLatitude(latitude + "");
        this.longitude = longitude;
        params.setLongitude(longitude + "");
        presenter.requestStreets(params);
    }

    private void requestChildPlates(String pCode) {
        // Stored so the retry tap and the publish button use this forum.
        this.pCode = pCode;
        // the forum's code: the hot topics (MoreTopicActivity) are the topics of this plate
        new LocalDataManager(activity).saveBbsCode(pCode);
        CommunityChannelParams params = new CommunityChannelParams();
        params.setpCode(pCode);
        presenter.requestChildPlateResult(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBbs(ChangeBbsEvent changeBbsEvent) {
        if (changeBbsEvent != null) {
            selectedPCode = changeBbsEvent.getpCode();
            selectedName = changeBbsEvent.getName();
            requestChildPlates(selectedPCode);
            location_street.setText(changeBbsEvent.getName());
        }
    }

    @Override
    public void setCommunityChannelErrpr() {
        // A failed channel-list load shows the no-data state in both modes.
        empty_view.setErrorType(EmptyLayout.NODATA);
    }

    @Override
    public void setCommunityChannelList(List<CommunityChannelBean> datas) {
        if (null != datas && datas.size() > 0) {
            if (communityType) {
                public_img.setVisibility(View.VISIBLE);
            } else {
                // For example, if the root returns forums A and B, A becomes the current forum,
                // its child plates are requested and its name is shown.
                CommunityChannelBean communityChannelBean = datas.get(0);
                selectedPCode = communityChannelBean.getCode();
                selectedName = communityChannelBean.getName();
                requestChildPlates(selectedPCode);
                location_street.setText(communityChannelBean.getName());
            }
            // The empty layout is hidden in both modes as soon as a non-empty list arrives.
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (communityType) {
                setupChannels(datas);
            }
        } else {
            // An empty list in street mode hides the publish button, since there would be no plate
            // to post to.
            if (communityType){
                public_img.setVisibility(View.GONE);
            }
            empty_view.setErrorType(9);
        }

    }

    @Override
    public void setPresenter(CommunityWrapper.Presenter presenter) {
        this.presenter = (CommunityPresenter) presenter;
    }

    @Override
    public void handleError(boolean handleSuc, String requestName, int failCode, String msg) {
        // Every request failure shows the network error state; the request name is not checked.
        empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handleOptimalStreet(StreetBean streetBean) {
        // A non-null street is stored for publishing and shown, which loads its channels. null
        // sets the empty layout to state 9.
        if (null != streetBean) {
            currentStreet = streetBean;
            showStreet(streetBean);
        } else {
            empty_view.setErrorType(9);
        }
    }

    public void requestCommunityChannelList(String plateId) {
        CommunityChannelParams params = new CommunityChannelParams();
        params.setPlateId(plateId);
        // With no presenter the request is dropped without any feedback.
        if (presenter != null) {
            presenter.requestCommunityListResult(params);
        }
    }

    @Override
    public void setBbsChannelList(List<CommunityChannelBean> datas) {
        // The empty layout's state depends on whether any child plates arrived. null is turned
        // into an empty list, so setupChannels clears the old pages instead of failing.
        if (datas != null && datas.size() > 0) {
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            empty_view.setErrorType(9);
        }
        setupChannels(datas != null ? datas : new ArrayList<CommunityChannelBean>());
    }
}
