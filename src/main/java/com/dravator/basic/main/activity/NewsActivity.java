/*
 * Shows one channel's content page and picks the fragment type from the channel. A complete
 * channel passed in the intent is shown at once. Otherwise the channel is fetched: first from a
 * per-code JSON file when a code is given, falling back to the code-based API, and by id when
 * there is no code. A successful fetch stores the channel and sets the title. A "link" channel is
 * then handed to PlatformNavigator and the activity closes; any other channel goes to showChannel,
 * which swaps in the fragment and adjusts the title bar and status bar to match. The empty layout
 * shows loading while a request starts and an error when the chosen source fails.
 */
package com.dravator.basic.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.LinkChannelFragment;
import com.dravator.basic.main.fragment.SubstationDetailFragment;
import com.dravator.module_uar.statistic.ModuleInfo;
import com.dravator.module_uar.statistic.VisibleModuleRegistry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.api.AppApi;

@Route(path = "/main/NewsActivity")
public class NewsActivity extends BaseActivity {
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_CHANNEL_ID = "channelId";
    private static final String KEY_CHANNEL_CODE = "channelCode";
    private static final String KEY_CHANNEL_NAME = "channelName";

    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.appbar_layout)
    AppBarLayout titleBar;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    /**
     * Filled by ARouter.inject in initView2. A null or virtual channel means it has to be fetched.
     */
    @Autowired(name = KEY_CHANNEL)
    ChannelBean channel;
    @Autowired(name = KEY_CHANNEL_CODE)
    String channelCode;
    @Autowired(name = KEY_CHANNEL_ID)
    String channelId;
    @Autowired(name = KEY_CHANNEL_NAME)
    String channelName;

    private void showChannel(ChannelBean channelBean) {
        channelBean.setIndex(-1);
        Fragment fragment = ChannelFragmentFactory.createFragment(this, channelBean);
        switchFragment(R.id.fl_content, fragment);
        // A link fragment is asked to take its title from the page ("getHtmlTitle"), so the
        // activity hides its own title bar and removes the status bar padding added in initView2.
        if (fragment instanceof LinkChannelFragment) {
            titleBar.setVisibility(View.GONE);
            StatusBarUtils.removeStatusBarPadding(this, container);
            // Existing arguments are reused and added to, not replaced, so values the factory
            // already set are kept. This runs after switchFragment has been called with the same
            // instance.
            Bundle args = fragment.getArguments();
            if (args == null) {
                args = new Bundle();
            }
            args.putBoolean("getHtmlTitle", true);
            args.putBoolean("SHOW_LEFT_BACK", false);
            args.putParcelable("channel", channelBean);
            WebBean webBean = new WebBean(4, channelBean.getName(), channelBean.getLinkUrl());
            args.putParcelable("web_bean", webBean);
            fragment.setArguments(args);
        } else if (fragment instanceof SubstationDetailFragment) {
            int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
            StatusBarUtils.setStatusBarColor(this, themeColor);
            StatusBarUtils.setLightStatusBar(this);
            titleBar.findViewById(R.id.toolbar).setBackgroundColor(themeColor);
            titleTv.setTextColor(ContextCompat.getColor(this, com.dravator.basic.core.R.color.white));
            leftBtn.setImageResource(R.drawable.ic_back_white);
        } else if (TextUtils.equals("xinhua_priralor", channelCode)) {
            titleBar.setVisibility(View.GONE);
        }
        // The fragment's hashCode is the key for its entry in the visible-module registry, and
        // that same key is then marked as the secondary module.
        VisibleModuleRegistry.getInstance().addModule(fragment.hashCode(), new ModuleInfo(null, channelBean.getName(), channelBean.getId()));
        VisibleModuleRegistry.getInstance().setSecondaryModule(fragment.hashCode());
    }

    /**
     * Fetches the channel by id. An unsuccessful response body and a failed request both show the
     * same error.
     */
    private void loadChannelById(Context context, String id) {
        ChannelInfoParams params = new ChannelInfoParams();
        params.setId(id);
        // The request runs on the io scheduler. doOnSubscribe sits below subscribeOn, so the
        // loading hook runs on the thread that calls subscribe, which is the main thread here.
        // observeOn moves results to the main thread before any view is touched, and the lifecycle
        // transformer ends the stream with the activity.
        RetrofitClient.getInstance().createService(AppApi.class)
                .getChannelById(params.getMap())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onChannelByIdRequested)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(new Observer<ChannelBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ChannelBean channelBean) {
                        if (channelBean.isSuccess()) {
                            // Replaces the null or virtual channel from the intent with the
                            // fetched one.
                            channel = channelBean;
                            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            titleTv.setText(channelBean.getName());
                            // A "link" channel is opened outside this screen when
                            // PlatformNavigator reports that it handled the URL. The activity then
                            // finishes and returns, so showChannel is skipped. If navigate returns
                            // false, the link is shown in an in-app fragment instead.
                            if (TextUtils.equals(channelBean.getSourceType(), "link")) {
                                if (PlatformNavigator.navigate(context, channelBean.getLinkUrl())) {
                                    finish();
                                    return;
                                }
                            }
                            showChannel(channelBean);
                        } else {
                            emptyLayout.showError(EmptyLayout.NETWORK_ERROR, "该频道已被删除或下线");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        emptyLayout.showError(EmptyLayout.NETWORK_ERROR, "该频道已被删除或下线");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Handled the same way as loadChannelById, but it asks for the channel by code and builds the
     * query from getMapNotNull instead of getMap.
     */
    private void loadChannelByCode(Context context, String code) {
        ChannelListParams channelParams = new ChannelListParams();
        channelParams.setCode(code);
        RetrofitClient.getInstance().createService(AppApi.class)
                .getChildChannelByCode(channelParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onChannelByCodeRequested)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(new Observer<ChannelBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ChannelBean channelBean) {
                        if (channelBean.isSuccess()) {
                            channel = channelBean;
                            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            titleTv.setText(channelBean.getName());
                            if (TextUtils.equals(channelBean.getSourceType(), "link")) {
                                if (PlatformNavigator.navigate(context, channelBean.getLinkUrl())) {
                                    finish();
                                    return;
                                }
                            }
                            showChannel(channelBean);
                        } else {
                            emptyLayout.showError(EmptyLayout.NETWORK_ERROR, "该频道已被删除或下线");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        emptyLayout.showError(EmptyLayout.NETWORK_ERROR, "该频道已被删除或下线");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The first attempt whenever a code is known: it fetches a JSON description of the channel at
     * a URL built from the code. Unlike the other two loaders it never shows an error itself. An
     * unsuccessful body or any error retries through loadChannelByCode, which then handles the
     * error display and sets the loading state again.
     */
    private void loadChannelFromJson(Context context, String code) {
        RetrofitClient.getInstance().createService(AppApi.class)
                .fetchChannelByUrl("https://media.example/json/channel/" + code + ".channeljson")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onChannelJsonRequested)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(new Observer<ChannelBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ChannelBean channelBean) {
                        if (channelBean.isSuccess()) {
                            channel = channelBean;
                            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            titleTv.setText(channelBean.getName());
                            if (TextUtils.equals(channelBean.getSourceType(), "link")) {
                                if (PlatformNavigator.navigate(context, channelBean.getLinkUrl())) {
                                    finish();
                                    return;
                                }
                            }
                            showChannel(channelBean);
                        } else {
                            loadChannelByCode(context, code);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadChannelByCode(context, code);
                    }

                    @Override
                    public void onComplete() {}
                });

    }

    /**
     * The three request hooks are the same: each puts the empty layout into its loading state as
     * its request is subscribed.
     */
    private void onChannelByIdRequested(Disposable d) throws Exception {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    private void onChannelByCodeRequested(Disposable d) throws Exception {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    private void onChannelJsonRequested(Disposable d) throws Exception {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    private void onLeftBtnClick(View v) {
        // A link fragment gets the back press first. The activity closes only when that fragment's
        // onBackPressed returns false.
        if (currentFragment instanceof LinkChannelFragment) {
            if (!((LinkChannelFragment) currentFragment).onBackPressed()) {
                finish();
            }
        } else {
            finish();
        }
    }

    private void onRightBtnClick(View v) {
        // Opens the news search scoped to this channel's id. The button is wired only in
        // initView2's branch where channel came non-null from the intent.
        ARouter.getInstance().build("/main/searchActivity")
                .withString("toolType", AppTheme.ToolType.news.name())
                .withString("channelId", channel.getId())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initView2() {
        // This has to come first, because it fills channel, channelId, channelCode and
        // channelName, which are all read below.
        ARouter.getInstance().inject(this);

        StatusBarUtils.setDarkStatusBar(this);
        // The padding added here is removed again by showChannel for link channels, which also
        // hide the title bar.
        StatusBarUtils.addStatusBarPadding(this, container);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setOnClickListener(this::onLeftBtnClick);

        titleTv.setVisibility(View.VISIBLE);
        // A missing or virtual channel is loaded: by code when channelCode is non-empty, otherwise
        // by channelId. Until the fetch replaces it, the intent's channelName is shown as the
        // title.
        if (channel == null || channel.isVirtual()) {
            titleTv.setText(channelName);
            if (!TextUtils.isEmpty(channelCode)) {
                loadChannelFromJson(this, channelCode);
            } else {
                loadChannelById(this, channelId);
            }
        } else {
            titleTv.setText(channel.getName());
            // The search button appears only on these two site checks, and only for the channel
            // with this alias.
            if (SiteFeatureUtils.isSiteX() || SiteFeatureUtils.isSiteL()) {
                if (TextUtils.equals(channel.getAlias(), "jx_wenzhengbaike")) {
                    rightBtn.setVisibility(View.VISIBLE);
                    rightBtn.setImageResource(R.drawable.priralor_ic_search);
                    rightBtn.setOnClickListener(this::onRightBtnClick);
                }
            }
            showChannel(channel);
        }
    }

    @Override
    protected boolean isTransparentStatusBar() {
        // The status bar is transparent, so initView2 adds the padding that keeps content below
        // it.
        return true;
    }
}
