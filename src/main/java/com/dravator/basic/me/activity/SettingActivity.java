/*
 * Settings screen that restores each toggle from stored preferences and the night-mode setting,
 * then writes every user change straight back through onCheckedChanged, which also drives push,
 * night mode, video playback and a server-side recommendation flag. initView2 creates the
 * ModifyUserInfoPresenter and then builds the views. The presenter is used only for logout, whose
 * result arrives in handleLoginOutResult or, on failure, in handleError, and both end with the
 * same local sign-out. Several rows are shown or hidden by app variant, theme mode and login
 * state, and onViewClicked handles the row taps bound by the view-binding class.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.CacheUtil;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.night.NightModeLifecycleCallbacks;
import com.dravator.basic.core.night.NightModeSettings;
import com.dravator.basic.core.uni.UniManager;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.RecommendSwitchParam;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.utils.FeatureSwitch;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;

import app.api.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path so other modules open it by route; the activity is both
 * the listener for every toggle and the presenter's view.
 */
@Route(path = "/me/activity/SettingActivity")
public class SettingActivity extends BaseActivity
        implements MyToggleButton.OnCheckedChangeListener, ModifyUserInfoWrapper.View {


    @BindView(R.id.rl_recommend_switch)
    RelativeLayout rl_recommend_switch;
    @BindView(R.id.btn_push_switch)
    MyToggleButton btn_push_switch;
    @BindView(R.id.btn_wifi_switch)
    MyToggleButton btn_wifi_switch;
    @BindView(R.id.btn_night_switch)
    MyToggleButton btn_night_switch;
    @BindView(R.id.btn_recommend_switch)
    MyToggleButton btn_recommend_switch;
    @BindView(R.id.btn_small_video_switch)
    MyToggleButton btn_small_video_switch;
    @BindView(R.id.rl_small_video_switch)
    RelativeLayout rl_small_video_switch;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_clean_cache)
    TextView tvCleanCache;
    @BindView(R.id.btn_logout)
    Button btn_logout;

    /**
     * Created in initView2 with this activity as its view; onViewClicked uses it to send the
     * logout request.
     */
    private ModifyUserInfoPresenter modifyUserInfoPresenter;
    /**
     * wifiSwitchOn, pushSwitchOn and smallVideoSwitchOff are snapshots read once in initView to
     * set the first toggle states; onCheckedChanged writes preferences directly and does not
     * update them.
     */
    private boolean wifiSwitchOn;
    private boolean pushSwitchOn;
    /**
     * Holds the negation of the stored SMALL_VIDEO_SWITCH flag and becomes the switch's checked
     * state, so a stored true shows the switch unchecked.
     */
    private boolean smallVideoSwitchOff;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Shows the shared title bar's title and back button; taps on left_btn finish the activity in
     * onViewClicked.
     */
    private void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_setting);
        leftBtn.setVisibility(View.VISIBLE);
    }

    private void initView() {
        // Only the row is hidden for the first site variant; its toggle is still restored and
        // listened to below.
        if (SiteFeatureUtils.isFirstVariant()) {
            rl_recommend_switch.setVisibility(View.GONE);
        }
        // The small-video row is made visible only when the feature switch is on; otherwise it
        // keeps the visibility the layout gives it.
        if (FeatureSwitch.isAlwaysEnabled()) {
            rl_small_video_switch.setVisibility(View.VISIBLE);
        }

        // Every toggle takes the blue theme color for its on state under the blue theme and the
        // red one otherwise.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            btn_wifi_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            btn_push_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            btn_night_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            btn_recommend_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            btn_small_video_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
        } else {
            btn_wifi_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_push_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_night_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_recommend_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_small_video_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
        }

        pushSwitchOn = SpUtils.getBoolean(this, "PUSH_SWITCH");
        wifiSwitchOn = SpUtils.getBoolean(this, "WIFI_SWITCH");
        // Inverted here and again in onCheckedChanged: unchecking the switch stores true, and a
        // stored true comes back here as smallVideoSwitchOff false, which shows an unchecked
        // switch.
        smallVideoSwitchOff = !SpUtils.getBoolean(this, "SMALL_VIDEO_SWITCH");

        // the stored push flag is inverted: true means push is turned off
        btn_push_switch.setChecked(!pushSwitchOn);
        // The Wi-Fi flag is restored as stored, with no inversion.
        if (wifiSwitchOn)
            btn_wifi_switch.setChecked(true);
        else
            btn_wifi_switch.setChecked(false);

        // The night-mode row is hidden while the theme is in solemn or festive mode; its switch is
        // still set and listened to.
        findViewById(R.id.rl_night_switch).setVisibility(AppThemeInstance.getInstance().isSolemnOrFestiveMode() ? View.GONE : View.VISIBLE);
        btn_night_switch.setChecked(NightModeSettings.isNightModeEnabled(getApplicationContext()));
        // Recommendation counts as on when the key has never been written.
        btn_recommend_switch.setChecked(SpUtils.getBoolean(this, "RECOMMEND_SWITCH", true));

        // Each toggle gets its checked state before this activity becomes its listener, so
        // restoring states does not run onCheckedChanged's side effects.
        btn_night_switch.setOnCheckedChangeListener(this);
        btn_small_video_switch.setChecked(smallVideoSwitchOff);
        btn_small_video_switch.setOnCheckedChangeListener(this);
        btn_push_switch.setOnCheckedChangeListener(this);
        btn_wifi_switch.setOnCheckedChangeListener(this);
        btn_small_video_switch.setOnCheckedChangeListener(this);
        btn_recommend_switch.setOnCheckedChangeListener(this);
        // Shows the current cache size as text from CacheUtil; onViewClicked refreshes it after
        // clearing.
        tvCleanCache.setText(CacheUtil.getTotalCacheSize(this));
        // The logout button appears only in this site variant and only for a logged-in user; its
        // background must be a GradientDrawable for the tint cast to succeed.
        if (SiteFeatureUtils.isSiteOrQ()) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                btn_logout.setVisibility(View.VISIBLE);
                ((GradientDrawable) btn_logout.getBackground()).setColor(AppThemeInstance.getInstance().getThemeColorRes());
            }

        }
        // The about-us row is hidden for app-store builds, while its click binding stays in place.
        if(AppThemeInstance.getInstance().isAndroidStoreMarket(this)){
            findViewById(R.id.rl_about_us).setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView2() {
        // Injects routed extras before the presenter and views are set up.
        ARouter.getInstance().inject(this);
        modifyUserInfoPresenter = new ModifyUserInfoPresenter(context, this);
        initTitleBar();
        initView();
    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {

    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {

    }

    /**
     * Local sign-out after a successful logout request: closes the loading dialog opened in
     * onViewClicked, clears web cookies, drops the saved user, posts a LoginSuccessEvent carrying
     * null so subscribers see no user, opens login and closes this screen.
     */
    @Override
    public void handleLoginOutResult(CommonResponse response) {
        LoadingDialogUtils.dismissLoadingDialog();
        clearCookies(activity);
        UserInfoManager.getInstance().saveUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        NewsRouter.openLogin(activity);
        finish();


    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult result) {

    }

    /**
     * Removes session and persistent cookies from the web view's CookieManager so no cookie from
     * the signed-out session remains.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void clearCookies(Context context) {
        CookieSyncManager.createInstance(this.context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();

    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse response, ModifyUserInfoParams requestParams) {

    }

    /**
     * Only a failed logout is handled, matched by the LoginOutLogic class name passed as the
     * request, and it signs out locally exactly as handleLoginOutResult does, so the user leaves
     * even when the server call fails; errors from other requests are ignored.
     */
    @Override
    public void handleError(boolean retry, String request, int errorCode, String errorMsg) {
        if (TextUtils.equals(LoginOutLogic.class.getName(), request)) {
            LoadingDialogUtils.dismissLoadingDialog();
            clearCookies(activity);
            UserInfoManager.getInstance().saveUserInfo(null);
            EventBus.getDefault().post(new LoginSuccessEvent(null));
            NewsRouter.openLogin(activity);
            finish();
        }

    }

    /**
     * Persists and applies each toggle change as it happens, choosing the branch by the view id.
     */
    @Override
    public void onCheckedChanged(MyToggleButton button, boolean isChecked) {
        if (button.getId() == R.id.btn_push_switch) {
            // Stores the inverse of the checked state, the form initView reads back, then tells
            // the push manager to turn push on or off to match.
            SpUtils.putBoolean(this, "PUSH_SWITCH", !isChecked);
            if (isChecked)
                PushManager.getInstance().turnOnPush(this);
            else
                PushManager.getInstance().turnOffPush(this);
        } else if (button.getId() == R.id.btn_wifi_switch) {
            SpUtils.putBoolean(this, "WIFI_SWITCH", isChecked);
        } else if (button.getId() == R.id.btn_night_switch) {
            // Switches night mode through the lifecycle callbacks, then persists the choice that
            // initView reads from NightModeSettings.
            NightModeLifecycleCallbacks.setNightMode(this, isChecked);
            NightModeSettings.setNightModeEnabled(this, isChecked);
        } else if (button.getId() == R.id.btn_small_video_switch) {
            // Turning the feature off first releases any playing video and dismisses the floating
            // window, then the inverted flag is stored.
            if (!isChecked) {
                VideoManager.releaseVideo();
                FloatWindowUtils.dismiss();
            }
            SpUtils.putBoolean(this, "SMALL_VIDEO_SWITCH", !isChecked);
        } else if (button.getId() == R.id.btn_recommend_switch) {
            // The preference is saved before the server call, so the local switch keeps the new
            // value even if the request fails; the request sends 1 for on and 0 for off.
            SpUtils.putBoolean(this, "RECOMMEND_SWITCH", isChecked);
            // Subscribes on the io scheduler, is bound to this context's lifecycle and delivers on
            // the main thread; the response is ignored and only errors are printed.
            RetrofitClient.getInstance().createService(UserApi.class)
                    .openOrCloseRecommend("https://api.example/", new RecommendSwitchParam(isChecked ? 1 : 0).getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .compose(RxLifecycleUtils.bindContextLifecycle(context))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse response) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adds this activity to the application's activity list once; later resumes find the class
        // already present and skip it.
        if (!BaseApplication.instance().isContains(SettingActivity.class)) {
            BaseApplication.instance().addActivity(this);
        }
    }

    @Override
    protected String getStatusBarColorHex() {
        // Integer.toHexString writes the ARGB int alpha first, so an opaque color such as
        // 0xFF112233 becomes "#ff112233".
        return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e));
    }

    @OnClick({R.id.left_btn, R.id.rl_clean_cache, R.id.rl_about_us, R.id.rl_broadcast_setting, R.id.btn_logout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.rl_clean_cache) {
            // Clears the cache, shows a completion toast and recomputes the size label.
            CacheUtil.clearCache(this);
            ToastUtils.show("清理完成");
            tvCleanCache.setText(CacheUtil.getTotalCacheSize(this));
        } else if (id == R.id.rl_about_us) {
            NewsRouter.routeTo("/me/AboutUsActivity");
        } else if (id == R.id.rl_broadcast_setting) {
            NewsRouter.routeTo("/me/BroadcastSettingActivity");
        } else if (id == R.id.btn_logout) {
            // Opens the loading dialog that handleLoginOutResult or handleError later dismisses,
            // sends the logout request and closes everything UniManager holds, without waiting for
            // the result.
            LoadingDialogUtils.showCancelableLoadingDialog(this, "正在退出", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            modifyUserInfoPresenter.requestLoginOut();
            UniManager.getInstance().closeAll();
        }
    }
}
