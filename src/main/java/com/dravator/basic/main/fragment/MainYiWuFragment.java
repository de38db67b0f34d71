/*
 * Hosts a white-themed channel page whose title bar is rebuilt with a flash-news button, a scan
 * button and, on some sites, a weather item, and whose bar switches between fully transparent and
 * fully opaque. Channel lists passing through setChannels get a fixed bound-street channel
 * appended when the user is logged in and a bound street with a name is stored locally. Login
 * changes, channel results and bind-street events all converge on updateChannelList, which re-runs
 * setChannels and then rebuilds the indicator. The flash button loads a remote list, keeps at most
 * five items in newsList, and then shows them in a bottom dialog.
 */
package com.dravator.basic.main.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImmersiveHelper;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.utils.QrScanHelper;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.BottomNewsFlashDialog;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.BindStreetEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.utils.ImageLoadUtils;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.main.R;

import api.NewsApi;
import app.api.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/MainYiWuFragment")
public class MainYiWuFragment extends MainWhiteFragment {

    private ImageView addChannelIcon;
    private ImageView flashIcon;
    private ImageView scanIcon;
    private ImageView searchIcon;
    private TextView searchTextView;
    private LinearLayout navTopMiddleLayout;

    /**
     * Theme colour read in initTitleBar; setBarAlpha applies alpha to it for the title bar
     * background.
     */
    private int themeColor;
    /**
     * Created on first use and then reused, so each later show only replaces its arguments.
     */
    private BottomNewsFlashDialog contentDialog;
    /**
     * Shared between the flash-news request, which refills it, and showContentDialog, which hands
     * it to the dialog.
     */
    ArrayList<NewsItemBean> newsList = new ArrayList<>();

    /**
     * Drops every channel whose long code contains the bound-street marker, then appends the new
     * one at the end, so at most one bound-street channel added here remains. A null new channel
     * leaves the list untouched.
     */
    private void replaceBoundStreetChannel(@Nullable ChannelBean newStreetChannel, List<ChannelBean> channelList) {
        if (channelList == null) {
            channelList = new ArrayList<>();
        }
        if (newStreetChannel != null) {
            ListIterator<ChannelBean> iterator = channelList.listIterator();
            while (iterator.hasNext()) {
                ChannelBean bean = iterator.next();
                if (bean.getLongCode().contains("CHANNEL_CODE_USER_BOUND_STREET")) {
                    iterator.remove();
                }
            }
            //add new channel
            channelList.add(newStreetChannel);
        }
    }

    @Override
    protected void initTitleBar() {
        forceWhiteStatus = true;
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        // Keeps only search items, plus logo items on the S site; every other non-null entry is
        // removed from the theme's own list in place.
        List<NavListBean> navBeanList = appTheme.getFootList().get(footPosition).getTopNav().getNavList();
        if (navBeanList != null) {
            Iterator<NavListBean> iterator = navBeanList.iterator();
            while (iterator.hasNext()) {
                NavListBean navBean = iterator.next();
                if (navBean != null) {
                    if (Objects.equals(navBean.getToolType(), AppTheme.ToolType.search.name())
                            || (SiteFeatureUtils.isSiteS() && Objects.equals(navBean.getToolType(), AppTheme.ToolType.logo.name()))) {
                        continue;
                    }
                    iterator.remove();
                }
            }
        }
        //S站没有天气
        if (SiteFeatureUtils.isMainEdition() && !SiteFeatureUtils.isSiteS()) {
            NavListBean weatherNavBean = new NavListBean(AppTheme.ToolType.weather.name());
            weatherNavBean.setIcon("ignore");
            // A missing list is created and written back into the theme so that refreshTitle below
            // sees the weather item.
            if (navBeanList == null) {
                navBeanList = new ArrayList<>();
                appTheme.getFootList().get(footPosition).getTopNav().setNavList(navBeanList);
            }
            // Index 0 puts weather ahead of the remaining search and logo items.
            navBeanList.add(0, weatherNavBean);
        }
        customTitleBar.refreshTitle(appTheme, footPosition, this::onTitleBarClick);
        // Only the start padding changes; top and bottom keep their current values and the end
        // padding becomes zero.
        customTitleBar.constrainLayout.setPadding((int) DensityUtils.dp2px(context, 11f), customTitleBar.constrainLayout.getPaddingTop(),
                0, customTitleBar.constrainLayout.getPaddingBottom());

        // The flash icon goes into the second right-hand container, which is made visible while
        // its own built-in icon is hidden.
        flashIcon = new ImageView(context);
        flashIcon.setOnClickListener(this::onFlashNewsClick);
        ImageLoadUtils.loadThemedNavIcon(flashIcon, "icon_home_flash.png");
        RelativeLayout.LayoutParams flashIconLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(36f));
        flashIconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        flashIconLayoutParams.setMargins(SizeUtils.dp2px(6f), 0, 0, 0);
        customTitleBar.rlyNavTopRight2.addView(flashIcon, flashIconLayoutParams);
        customTitleBar.rlyNavTopRight2.setPadding(0, 0, 0, 0);
        customTitleBar.rlyNavTopRight2.setVisibility(View.VISIBLE);
        customTitleBar.ivNavTopRight2.setVisibility(View.GONE);
        navTopMiddleLayout = customTitleBar.llyNavTopMiddle;
        // The scan icon is added into the middle search layout with a start margin of 8dp and an
        // end margin of 12dp.
        scanIcon = new ImageView(context);
        scanIcon.setOnClickListener(this::onScanClick);
        ImageLoadUtils.loadNavIcon(scanIcon, "icon_home_scan.png");
        LinearLayout.LayoutParams scanIconLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scanIconLayoutParams.setMarginEnd(SizeUtils.dp2px(12f));
        scanIconLayoutParams.setMarginStart(SizeUtils.dp2px(8f));
        navTopMiddleLayout.addView(scanIcon, scanIconLayoutParams);
        searchIcon = customTitleBar.ivSearchBox;
        searchTextView = customTitleBar.searchNavTopMiddle;
        addChannelIcon = customTitleBar.ivAddChannel;
        addChannelIcon.setImageResource(R.drawable.ic_title_channel_jx_black);
        // setBarTransparent tints flashIcon and scanIcon, so it must run after both are created
        // above.
        setBarTransparent();
    }


    @Override
    protected void setChannels(List<ChannelBean> channelList) {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            BindRankModularData boundStreet = new LocalDataManager(context).getBoundStreet();
            if (boundStreet != null && !TextUtils.isEmpty(boundStreet.getRankModilarName())) {
                ChannelBean newStreetChannel = new ChannelBean();
                newStreetChannel.setId(boundStreet.getRankModilarId());
                newStreetChannel.setName(boundStreet.getRankModilarName());
                newStreetChannel.setLongCode("CHANNEL_CODE_USER_BOUND_STREET");
                newStreetChannel.setAlias(boundStreet.getAlias());
                newStreetChannel.setSourceType("");
                // Marked fixed and tagged with the marker long code that replaceBoundStreetChannel
                // and refreshBoundStreetChannel search for.
                newStreetChannel.setIsFixed(1);
                replaceBoundStreetChannel(newStreetChannel, channelList);
                final String rankModilarConfigId = boundStreet.getRankModilarConfigId();
                IntegralUtils.requestDailyLiving(rankModilarConfigId);
            }
        }
        super.setChannels(channelList);
    }


    @Override
    protected void updateBarStyle(boolean scrolling) {
        if (scrolling && !darkState && !noWhiteState) {
            if (barAlpha == 0) {
                return;
            }
            setBarTransparent();
        } else {
            if (barAlpha == 1) {
                return;
            }
            setBarOpaque();
        }
    }

    @Override
    protected void setBarAlpha(float barAlpha) {
        // Flooring makes any value below 1 fully transparent, e.g. 0.7 becomes 0, so the bar is
        // never partly see-through.
        barAlpha = (float) Math.floor(barAlpha);
        this.barAlpha = barAlpha;
        customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(themeColor, barAlpha));
    }

    @Override
    protected void updateTabAlpha(float barAlpha) {
    }

    @Override
    public void handleChannelResult(ChannelListResult channelListResult) {
        super.handleChannelResult(channelListResult);
        if (UserInfoManager.getInstance().isLoggedIn()) {
            BindRankModularData boundStreet = new LocalDataManager(context).getBoundStreet();
            if (boundStreet == null) {
                refreshBoundStreetChannel();
            } else if (boundStreet.getState() == 3) {
                refreshBoundStreetChannel();
            }
        }
    }

    @Override
    protected void setBarOpaque() {
        // Only the add-channel icon is re-tinted here; the rest of the opaque styling comes from
        // the base class.
        super.setBarOpaque();
        addChannelIcon.setColorFilter(Color.WHITE);
    }

    @Override
    protected void setBarTransparent() {
        // Tints every title-bar icon white, and the weather icon too when the title bar has one,
        // and switches the search box to its white-tinted background and text.
        super.setBarTransparent();
        addChannelIcon.setColorFilter(Color.WHITE);
        flashIcon.setColorFilter(Color.WHITE);
        scanIcon.setColorFilter(Color.WHITE);
        if (customTitleBar.ivWeather != null) {
            customTitleBar.ivWeather.setColorFilter(Color.WHITE);
        }
        navTopMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white10);
        searchTextView.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
        searchIcon.setImageResource(R.mipmap.ic_yiwu_search_white);
    }

    @Override
    public void setStatusMode(boolean statusMode) {
        StatusBarUtils.setLightStatusBar(activity);
    }

    @Override
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // Bound-street data depends on the user, so the channel list is re-evaluated after the
        // base login handling.
        super.onLoginChangedEvent(event);
        refreshBoundStreetChannel();
    }

    private void onScanClick(View v) {
        QrScanHelper.Companion.scanFromFragmentDefault(this);
    }

    private void onFlashNewsClick(View v) {
        String url = String.format("https://cms.example/json/channel/%s/list.json", "kuaixun");
        // The channel segment is filled into the fixed feed path before the request is made.
        requestFlashNewsListResultJson(url);
    }

    /**
     * Shows the dialog only when it is not already showing and the hosting activity is not
     * finishing; context is cast to AppCompatActivity for its fragment manager.
     */
    private void showContentDialog() {
        if (contentDialog == null) {
            contentDialog = new BottomNewsFlashDialog();
        }
        Bundle bundle = new Bundle();
        // Arguments are replaced on every call so the dialog gets the latest newsList.
        bundle.putParcelableArrayList("contentList", newsList);
        contentDialog.setArguments(bundle);
        if (!contentDialog.isShowingDialog()) {
            if (!((AppCompatActivity) context).isFinishing()) {
                contentDialog.showDialog(((AppCompatActivity) context).getSupportFragmentManager());
            }
        }
        contentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The dialog window exists only once the dialog has been created, so styling is
                // applied only when getDialog is non-null.
                if (contentDialog.getDialog() != null) {
                    ImmersiveHelper.getInstance().applyStatusBarStyle(contentDialog.getDialog().getWindow());
                    ImmersiveHelper.getInstance().applyNavigationBarStyle(contentDialog.getDialog().getWindow());
                }
            }
        });
    }

    /**
     * Logged out: removes the first bound-street channel found and rebuilds the channels,
     * returning after that single removal. Logged in: fetches the user's bind info and saves it;
     * setChannels then reads it back from storage when the list is rebuilt.
     */
    private void refreshBoundStreetChannel() {
        if (channelListResult != null) {
            // Records the alias of the page currently shown before the channel list changes.
            currentAlias = channelListResult.getList().get(viewPager.getCurrentItem()).getAlias();
        }
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            if (channelListResult != null) {
                List<ChannelBean> channelList = channelListResult.getList();
                if (channelList != null) {
                    ListIterator<ChannelBean> iterator = channelList.listIterator();
                    while (iterator.hasNext()) {
                        ChannelBean bean = iterator.next();
                        if (bean.getLongCode().contains("CHANNEL_CODE_USER_BOUND_STREET")) {
                            iterator.remove();
                            updateChannelList(channelList);
                            return;
                        }
                    }
                }
            }
        } else {
            final UserApi userApi = RetrofitClient.getInstance().createService(UserApi.class);
            BaseParam param = new BaseParam();
            userApi.getUserBindInfo(param.getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindContextLifecycle(activity))
                    .subscribe(new Observer<BindRankModularData>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull BindRankModularData bindRankModularData) {
                            // Nothing is saved or rebuilt when no data arrives; request errors are
                            // ignored in onError.
                            if (bindRankModularData != null) {
                                LocalDataManager dataManager = new LocalDataManager(context);
                                dataManager.saveBoundStreet(bindRankModularData);
                                if (channelListResult != null) {
                                    updateChannelList(channelListResult.getList());
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateBindStreetEvent(BindStreetEvent event) {
        // A stored-street change only needs a rebuild, since setChannels reads the street from
        // local storage.
        if (event != null) {
            if (channelListResult != null) {
                updateChannelList(channelListResult.getList());
            }
        }
    }

    private void updateChannelList(List<ChannelBean> channelList) {
        // Channels must be set before the indicator is rebuilt so the navigator reflects the new
        // list.
        setChannels(channelList);
        initIndicatorNavigator();
    }

    public void resetChannelPosition() {
        // Selects the current tab again, then scrolls that page to the top if it is a news list;
        // the bounds check skips the scroll when the index is outside fragments.
        selectPage(currentTabIndex);
        if (fragments != null && !fragments.isEmpty() && currentTabIndex >= 0 && currentTabIndex < fragments.size()) {
            final Fragment fragment = fragments.get(currentTabIndex);
            if (fragment instanceof BaseNewsListFragment) {
                ((BaseNewsListFragment) fragment).scrollToTop();
            }
        }
    }


    public void requestFlashNewsListResultJson(String url) {
        // Maps the response to a NewsContentResult and is tied to the view lifecycle; doFinally
        // shows the dialog after both success and error, with whatever newsList then holds.
        NewsApi newsApi = (NewsApi) RetrofitClient.getInstance().createService(NewsApi.class);
        newsApi.getBaseUrlPageB(url).subscribeOn(Schedulers.io()).map(ResultMapper::toNewsContentResult).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(this))
                .doFinally(() -> {showContentDialog();}).subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        final List<NewsItemBean> list = newsContentResult.getList();
                        // The list is cleared first, so an empty or null result leaves the dialog
                        // with no items.
                        newsList.clear();
                        if (list != null && !list.isEmpty()) {
                            // Caps the dialog at five items, e.g. 8 returned items become
                            // subList(0, 5) and 3 items are all kept.
                            if (list.size() > 5) {
                                newsList.addAll(list.subList(0, 5));
                            } else {
                                newsList.addAll(list);
                            }
                        }
                    }
                });
    }
}
