/*
 * Drives the "me" screen, which shows the current user's name, avatar, phone, review warnings and
 * points, plus a configurable list of shortcut items, and routes taps to other screens.
 * refreshUserUi is the hub. It is called on resume, on EventBus events and after a user-info
 * reply. It reads UserInfoManager, redraws the header and asks the LoginWrapper presenter for
 * points, account, O2O and user-detail data, skipping those requests when the same user was
 * refreshed less than 10 seconds earlier. Presenter callbacks (handle*) write replies back into
 * the views or into UserInfoManager and AppThemeInstance, and handleUserInfo re-enters
 * refreshUserUi. The presenter is created lazily and released in onDestroy.
 */
package com.dravator.basic.me.fragment;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.widget.DividerItemDecoration2;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent;
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.LesseeIsGroupResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminData;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.O2oUserInfoBean;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.MeFunctionAdapter;
import com.dravator.basic.me.widget.MediaChangePopup;
import com.dravator.module_uar.statistic.VisibleModuleRegistry;


import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.functions.Function1;

/**
 * Registered under this ARouter path; the generated Autowired class fills fromActivity from the
 * FROM_ACTIVITY argument.
 */
@Route(path = "/me/meStyle2Fragment")
public class MeStyle2Fragment extends BaseFragment implements LoginWrapper.View {

    @BindView(R.id.iv_user_logo)
    ImageView ivUserLogo;
    @BindView(R.id.iv_user_logo_warning)
    ImageView ivUserLogoWarning;
    @BindView(R.id.tv_use_integral)
    TextView tvUseIntegral;
    @BindView(10799)
    LinearLayout llScore;
    @BindView(11531)
    ImageView ivPersonal;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(11488)
    TextView iv_desc;
    @BindView(R.id.tv_integral_prompt)
    TextView tvIntegralPrompt;
    @BindView(11864)
    RecyclerView recyclerOtherFunction;
    @BindView(R.id.barrier_ll_collect)
    TextView llCollect;
    @BindView(R.id.ll_comment)
    TextView llComment;
    @BindView(R.id.ll_subscribe)
    TextView llSubscribe;
    @BindView(R.id.iv_change_media_id)
    ImageView ivChangeMedia;
    @BindView(R.id.tv_score)
    TextView tv_score;


    /**
     * Set only by ARouter.inject in initPresenterAndSiteInfo; true shows the back button, whose
     * tap finishes the host activity.
     */
    @Autowired(name = "FROM_ACTIVITY")
    boolean fromActivity;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_score_detail)
    TextView tvScoreDetail;
    @BindView(12999)
    View clHead;

    /**
     * Rebuilt on every logged-in refreshUserUi and set to null on logout; the change-media click
     * returns early while it is null.
     */
    private MediaChangePopup changeMediaPopup;

    /**
     * Epoch milliseconds of the last unthrottled refresh; together with lastRefreshUserId it
     * decides whether refreshUserUi sends network requests.
     */
    private long lastRefreshTime;

    /**
     * User id of the last logged-in refresh, so another account is not throttled.
     */
    private String lastRefreshUserId;

    private LoginWrapper.Presenter presenter;

    /**
     * Gates the O2O admin check in loadPersonalData and handleO2oToken; handleIsO2OAdmin clears it
     * once the user is confirmed as admin, so later refreshes skip the check.
     */
    private boolean needO2oCheck;
    /**
     * Taken from the O2O admin reply and reset to 0 when a LoginSuccessEvent with an empty user id
     * arrives.
     */
    private long communityId;//所在小区ID

    /**
     * Switches the points badge between two backgrounds and text colours, then filters the header
     * background: saturation 0 turns it grey, 1 leaves its colours as they are. The header view
     * must have a background or the last line throws.
     */
    private void applyHeadTheme(boolean solemn) {
        if (solemn) {
            llScore.setBackground(ContextCompat.getDrawable(activity, com.dravator.basic.me.R.drawable.shape_score_solemn));
            tvUseIntegral.setTextColor(ContextCompat.getColor(activity, com.dravator.basic.me.R.color.color_66));
        } else {
            llScore.setBackground(ContextCompat.getDrawable(activity, com.dravator.basic.me.R.drawable.shape_score_bac));
            tvUseIntegral.setTextColor(ContextCompat.getColor(activity, com.dravator.basic.me.R.color.color_A57C22));
        }
        ColorMatrixColorFilter filter = createSaturationFilter(solemn ? 0 : 1);
        clHead.getBackground().setColorFilter(filter);
    }

    public static MeStyle2Fragment newInstance() {
        return new MeStyle2Fragment();
    }

    /**
     * setSaturation(0) maps every pixel to its grey luminance and setSaturation(1) is the identity
     * matrix, so callers use the int as a colour off/on switch.
     */
    private ColorMatrixColorFilter createSaturationFilter(int val) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(val);
        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * Loads the drawable, applies the saturation filter and sets its bounds to its minimum size,
     * so the result can be drawn even by APIs that use existing bounds.
     */
    private Drawable getTintedDrawable(int drawable, int val) {
        Drawable drawableValue = ContextCompat.getDrawable(activity, drawable);
        drawableValue.setColorFilter(createSaturationFilter(val));
        drawableValue.setBounds(0, 0, drawableValue.getMinimumWidth(),
                drawableValue.getMinimumHeight());
        return drawableValue;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Injection and presenter setup happen here, before any code reads fromActivity or the
        // presenter.
        initPresenterAndSiteInfo();

    }

    private void initPresenterAndSiteInfo() {
        // Must run before the back-button check below, otherwise fromActivity still holds its
        // default false.
        ARouter.getInstance().inject(this);
        // A presenter handed in earlier through setPresenter is kept.
        if (presenter == null) {
            presenter = new LoginPresenter(getContext(), this);
        }


        if (fromActivity)
            ivBack.setVisibility(View.VISIBLE);
        else
            ivBack.setVisibility(View.GONE);
        // Site features are requested only while no site info id is stored; the callback stores
        // the returned URLs through handleSiteInfoResult.
        if (TextUtils.isEmpty(AppThemeInstance.getInstance().getSiteInfoId())) {
            SiteFeatureUtils.initSiteFeatureList(attachedContext, new Function1<RequestSiteInfoResult, Unit>() {
                @Override
                public Unit invoke(RequestSiteInfoResult requestSiteInfoResult) {
                    handleSiteInfoResult(requestSiteInfoResult);
                    // Returning null is how Java code satisfies a Kotlin lambda whose return type
                    // is Unit.
                    return null;
                }
            });
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Builds the shortcut list once the views are bound; refreshUserUi rebuilds it on every
        // call.
        refreshOtherFunctions();
    }

    @Override
    protected int getLayoutId() {
        return com.dravator.basic.me.R.layout.fragment_me2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference after destroy lets loadPersonalData build a fresh presenter if it
        // runs again; fetchUserInfoDetail assumes a non-null presenter.
        if (presenter != null)
            presenter.destroy();
        presenter = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // An empty user id marks a logout, so the community tied to the previous user is
        // forgotten; a null event is ignored.
        if (event != null && TextUtils.isEmpty(event.getUserId())) {
            communityId = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyUserInf(ModifyUserInfoEvent event) {
        // Any profile edit redraws the header; the 10 s throttle in refreshUserUi still limits the
        // network requests.
        refreshUserUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login or profile screens updates the header at
        // once; repeated resumes for the same user within 10 s only redraw.
        refreshUserUi();

    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        // Clears the secondary entries in the visible-module registry each time this screen is
        // resumed and loaded.
        VisibleModuleRegistry.getInstance().clearSecondaryModule();
    }

    @OnClick({R.id.iv_user_logo, R.id.barrier_ll_collect, R.id.ll_comment, R.id.ll_subscribe, 11531, R.id.iv_back, R.id.iv_change_media_id, R.id.tv_score_detail, 12174, R.id.tv_username})
    @SuppressLint("InvalidR2Usage")
    public void onViewClicked(View view) {

        // Checked before the fast-click guard, so this tap is never debounced.
        if (view.getId() == com.dravator.basic.me.R.id.iv_modify_info) {
            NewsRouter.openMediaWithType(UserInfoManager.getInstance().getMediaId(), "1");
            return;
        }

        // Rapid repeated taps on every other target are dropped here.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Tapping the name opens login only while logged out; when logged in it does nothing.
        if (view.getId() == com.dravator.basic.me.R.id.tv_username) {
            if (!UserInfoManager.getInstance().isLoggedIn()) {
                NewsRouter.openLogin(activity);
            }
        } else if (view.getId() == com.dravator.basic.me.R.id.iv_user_logo) {
            //修改用户信息
            if (UserInfoManager.getInstance().isLoggedIn()) {
                NewsRouter.routeTo("/me/ModifyInfoActivity");
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (view.getId() == com.dravator.basic.me.R.id.barrier_ll_collect) {
            //我的收藏
            NewsRouter.routeTo("/me/MyCollectActivity");
        } else if (view.getId() == com.dravator.basic.me.R.id.ll_comment) {
            //我的互动
            if (NewsRouter.checkLogin()) {
                // The collect screen is reused for interactions when isComment is true; the login
                // check guards it.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isComment", true);
                NewsRouter.navigate("/me/MyCollectActivity", bundle);
            }

        } else if (view.getId() == com.dravator.basic.me.R.id.ll_subscribe) {
            //我的消息
            NewsRouter.routeTo("/me/MyMsgActivity");
        } else if (view.getId() == com.dravator.basic.me.R.id.system_settings) {
            //设置
            NewsRouter.routeTo("/me/activity/SettingActivity");
        } else if (view.getId() == com.dravator.basic.me.R.id.iv_back) {
            activity.finish();
        } else if (view.getId() == com.dravator.basic.me.R.id.iv_change_media_id) {
            // The popup is null while logged out, so the click does nothing then, and it drops
            // down only while the icon is showing.
            if (changeMediaPopup == null) {
                return;
            }
            if (ivChangeMedia.getVisibility() == View.VISIBLE) {
                changeMediaPopup.showAsDropDown(ivChangeMedia);
            }
        } else if (com.dravator.basic.me.R.id.tv_score_detail == view.getId()) {
            //积分明细
            NewsRouter.openIntegralDetail(attachedContext);
        } else if (com.dravator.basic.me.R.id.rl_read_history == view.getId()) {
            NewsRouter.routeTo("/me/HistoryActivity");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent event) {
        // An event without a user id is ignored; otherwise details are refetched and the reply
        // reaches handleUserInfo.
        if (!TextUtils.isEmpty(event.getUserId())) {
            fetchUserInfoDetail(event.getUserId());
        }
    }

    /**
     * 加载其他功能
     */
    protected void refreshOtherFunctions() {
        PersonalCenterConfig personalCenterConfig = AppThemeInstance.getInstance().getPersonalCenterConfig();
        // A missing config falls back to a default instance so setupOtherFunctions never receives
        // null.
        if (personalCenterConfig == null) {
            personalCenterConfig = new PersonalCenterConfig();
        }
        setupOtherFunctions(personalCenterConfig);
    }

    private void setupOtherFunctions(@NonNull PersonalCenterConfig personalCenterConfig) {
        // Icons and labels are two parallel resource arrays matched by index; an index past the
        // end of the icon array yields resource id 0.
        TypedArray array = getResources().obtainTypedArray(R.array.me_other_function_array_icon_item2);
        String[] strArray = getResources().getStringArray(R.array.me_other_function_array_text_item2);
        List<MeItemBean> mList = new ArrayList<>();

        for (int index = 0, len = strArray.length; index < len; index++) {
            // Drops the promotion item when toExpand is 0 and the invite-code item when
            // invitationCode is 0. Matching is by label text, so the array labels must equal those
            // string resources exactly.
            if ((strArray[index].equals(getString(R.string.me_promotion)) && personalCenterConfig.getToExpand() == 0) || (strArray[index].equals(getString(R.string.me_my_invite_code)) && personalCenterConfig.getInvitationCode() == 0)) {
                continue;
            }
            MeItemBean itemDate = new MeItemBean();
            itemDate.setItem_txt(strArray[index]);
            itemDate.setItem_pic(array.getResourceId(index, 0));
            mList.add(itemDate);
        }
        // The TypedArray must be recycled once all getResourceId calls are done.
        array.recycle();
        MeFunctionAdapter functionAdapter = new MeFunctionAdapter(activity, mList);
        // This runs on every refreshUserUi, so the divider is added only while none exists;
        // otherwise dividers would stack up on each refresh.
        if (recyclerOtherFunction.getItemDecorationCount() == 0) {
            recyclerOtherFunction.addItemDecoration(new DividerItemDecoration2(activity, com.dravator.basic.me.R.drawable.shape_divider, 24));
        }
        recyclerOtherFunction.setAdapter(functionAdapter);
        // Items are identified by label rather than position in the click handler, because
        // filtered-out entries shift positions.
        functionAdapter.setItemClickListener((position, o, v) -> onOtherFunctionClick(functionAdapter, position, o, v));
    }

    /**
     * True when any bottom tab has the personal tool type. Streams need API 24, so older devices
     * use a loop that keeps the last match, with the same result. valueOf throws for a tool-type
     * string with no matching enum constant.
     */
    private boolean hasPersonalFootTool() {
        boolean hasToolType;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            hasToolType = AppThemeInstance.getInstance().getAppTheme().getFootList()
                    .stream()
                    .anyMatch(footList -> isPersonalTool(footList));
        } else {
            FootListBean bean = null;
            for (int i = 0; i < AppThemeInstance.getInstance().getAppTheme().getFootList().size(); i++) {
                FootListBean footTab = AppThemeInstance.getInstance().getAppTheme().getFootList().get(i);
                if (AppTheme.ToolType.valueOf(footTab.getToolType()) == AppTheme.ToolType.personal) {
                    bean = footTab;
                }
            }
            hasToolType = bean != null;
        }
        return hasToolType;
    }

    private void onOtherFunctionClick(MeFunctionAdapter functionAdapter, int position, Object o, View view) {
        // The label is read before the fast-click check; each branch compares it with a string
        // resource, so unmatched labels do nothing.
        String itemTitle = functionAdapter.getItems().get(position).getItem_txt();
        if (ClickUtils.isFastClick())
            return;
        if (itemTitle.equals(getResources().getString(com.dravator.basic.me.R.string.ck_person_info))) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                NewsRouter.routeTo("/me/ModifyInfoActivity");
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (itemTitle.equals(getResources().getString(com.dravator.basic.me.R.string.ck_text_size))) {
            NewsRouter.routeTo("/me/FontSizeSettingActivity");
        } else if (itemTitle.equals(getResources().getString(com.dravator.basic.me.R.string.ck_more_setting))) {
            NewsRouter.routeTo("/me/activity/SettingActivity");
        } else if (itemTitle.equals(getResources().getString(R.string.security_center))) {
            // The security centre opens through the generic "/main/url" route with a WebBean built
            // from the stored safe-center URL and getHtmlTitle set to true.
            ARouter.getInstance()
                    .build("/main/url")
                    .withParcelable("web_bean",
                            new WebBean(4, getResources().getString(R.string.security_center), AppThemeInstance.getInstance().getSafeCenterUrl()))
                    .withBoolean("getHtmlTitle", true)
                    .navigation(activity);
        } else if (itemTitle.equals(getResources().getString(com.dravator.basic.me.R.string.m_string_feedback_and_complaint))) {
            //意见反馈
            NewsRouter.routeIfLoggedIn("/me/FeedBackActivity");
        }
    }

    private static boolean isPersonalTool(FootListBean footList) {
        return AppTheme.ToolType.valueOf(footList.getToolType()) == AppTheme.ToolType.personal;
    }

    /**
     * Closes the popup, then acts only if the chosen media differs from the user's current one. In
     * that case the choice is saved as the current change-media id, removeMedia is called for it,
     * and a LoginSuccessEvent is posted so subscribers reload.
     */
    private void switchMedia(MediaIdListBean item) {
        changeMediaPopup.dismiss();
        // TextUtils.equals treats two nulls as equal, so a null media id on both sides does
        // nothing.
        if (!TextUtils.equals(item.getMediaId(), UserInfoManager.getInstance().getUserInfo().getMediaId())) {
            UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfo();
            userInfoBean.setCurrentChangeMediaId(item.getMediaId());
            UserInfoManager.getInstance().saveUserInfo(userInfoBean);
            LoginSuccessEvent event = new LoginSuccessEvent();
            UserInfoManager.getInstance().removeMedia(item.getMediaId());
            EventBus.getDefault().post(event);
        }

    }

    /**
     * Does nothing while logged out. Creates the presenter if onDestroy cleared it, requests
     * points, reinitialises the theme, optionally runs the O2O admin check, and queries the
     * account; the replies arrive in the handle* callbacks.
     */
    private void loadPersonalData() {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (presenter == null) {
                presenter = new LoginPresenter(getContext(), this);
            }

            PersonalIntegralParams personalIntegralParams = new PersonalIntegralParams();
            presenter.getPersonalIntegral(personalIntegralParams);

            AppThemeInstance.getInstance().init();

            if (this.needO2oCheck) {
                UserInfoBean userInfo = UserInfoManager.getInstance().getUserInfo();
                // With a stored utoken the admin check runs at once; without one the token is
                // fetched first and handleO2oToken continues the chain.
                if (!TextUtils.isEmpty(userInfo.getUtoken())) {
                    O2oTokenResponse response = new O2oTokenResponse();
                    response.setLesseeCode(userInfo.getLesseeCode());
                    response.setUtoken(userInfo.getUtoken());
                    //做基础的判断
                    if (this.needO2oCheck) {
                        presenter.isO2oAdmin(response);
                    }
                } else {
                    O2OBaseParams o2oParams = new O2OBaseParams();
                    presenter.getO2oToken(o2oParams);
                }
                llScore.setVisibility(View.VISIBLE);
            } else {
                llScore.setVisibility(View.VISIBLE);
            }
            MyAccountParams accountParams = new MyAccountParams();
            accountParams.setClientType(2);
            presenter.queryMyAccount(accountParams);
        }
    }

    private void refreshUserUi() {
        UserInfoBean userInfo = UserInfoManager.getInstance().getUserInfo();
        // Logged in means a stored user with a non-empty id.
        boolean userIsLogin = !(userInfo == null || TextUtils.isEmpty(userInfo.getId()));
        if (userIsLogin) {
            //10s内不重复刷新
            boolean throttled = userInfo.getId().equals(lastRefreshUserId)
                    && System.currentTimeMillis() - lastRefreshTime < 10 * 1000;
            // Example: user A refreshes at t=0. A resume at t=4 s is throttled and only redraws;
            // one at t=12 s is not. User B at t=4 s is not throttled either, because the id
            // differs. The first call is never throttled, since lastRefreshUserId starts null.
            if (!throttled) {
                lastRefreshTime = System.currentTimeMillis();
                lastRefreshUserId = userInfo.getId();
                // removeMedia runs only on unthrottled refreshes, for the user's current media id.
                UserInfoManager.getInstance().removeMedia(userInfo.getMediaId());
            }

            // The personal-media icon shows only when the user has a media id.
            if (TextUtils.isEmpty(userInfo.getMediaId())) {
                ivPersonal.setVisibility(View.GONE);
            } else {
                ivPersonal.setVisibility(View.VISIBLE);
            }
            iv_desc.setText(userInfo.getPhone());
            tvUsername.setText(userInfo.getUsername());
            // A warning icon follows the name when usernameStatus is 3. In blue mode with a
            // personal bottom tab, it is the greyscale copy from getTintedDrawable.
            Drawable warning = userInfo.getUsernameStatus() == 3 ?
                    AppThemeInstance.getInstance().isBlueMode() && hasPersonalFootTool() ? getTintedDrawable(com.dravator.basic.me.R.drawable.vc_warning, 0) : ContextCompat.getDrawable(activity, com.dravator.basic.me.R.drawable.vc_warning)
                    : null;
            tvUsername.setCompoundDrawablesWithIntrinsicBounds(null, null, warning, null);
            // The avatar warning uses the same status value, read from headimgStatus.
            ivUserLogoWarning.setVisibility(userInfo.getHeadimgStatus() == 3 ? View.VISIBLE : View.GONE);
            // An empty avatar URL shows ic_user_default; otherwise the URL is loaded with circle
            // cropping.
            if (TextUtils.isEmpty(userInfo.getHeadimg())) {
                ImageLoader.loadDefault(activity, ivUserLogo);
                ivUserLogo.setImageDrawable(ContextCompat.getDrawable(activity, com.dravator.basic.me.R.drawable.ic_user_default));
            } else {
                ImageLoader.loadCircle(ImageLoader.TYPE_CIRCLE, getContext(), ivUserLogo, userInfo.getHeadimg(), com.dravator.basic.me.R.drawable.ic_circle_replace, R.drawable.ic_user_default);
            }
            // A new popup is made on every logged-in refresh; choosing an item calls switchMedia.
            changeMediaPopup = new MediaChangePopup(activity, item -> switchMedia(item));

            // handleUserInfo calls refreshUserUi again. Because lastRefreshTime is already set, a
            // reply arriving within 10 s is drawn without requesting again.
            if (!throttled) {
                loadPersonalData();
                fetchUserInfoDetail(userInfo.getId());
            }


        } else {
            // Logged out: no popup, login prompts in place of name and phone, the default avatar,
            // and the points figure hidden.
            changeMediaPopup = null;
            ivPersonal.setVisibility(View.GONE);
            Drawable nav_up = getResources().getDrawable(
                    com.dravator.basic.me.R.mipmap.ic_ck_arrow_right);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set
            // explicitly to 7 x 10 dp first.
            nav_up.setBounds(0, 0, DensityUtils2.dp2px(7.0F), DensityUtils2.dp2px(10.0F));
            tvUsername.setCompoundDrawables(null, null, nav_up, null);
            tvUsername.setText(getResources().getString(com.dravator.basic.me.R.string.me_login_account));
            iv_desc.setText(getResources().getString(com.dravator.basic.me.R.string.me_login_more_experience));
            ivUserLogo.setImageDrawable(ContextCompat.getDrawable(activity, com.dravator.basic.me.R.drawable.ic_user_default));
            tvIntegralPrompt.setText(getText(com.dravator.basic.me.R.string.me_login_before_show));
            tv_score.setText("");
            tv_score.setVisibility(View.INVISIBLE);
            ivUserLogoWarning.setVisibility(View.GONE);
            tvUseIntegral.setVisibility(View.GONE);
        }
        // Runs in both states, rebuilding the shortcut list from the current config.
        refreshOtherFunctions();
    }

    /**
     * 根据userId,获取用户详细信息
     */
    private void fetchUserInfoDetail(String userId) {
        UserInfoParams params = new UserInfoParams();
        params.userId = userId;
        // Requires a live presenter, which is null after onDestroy; the reply reaches
        // handleUserInfo.
        presenter.getUserInfoDetail(params);
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        // Replaces the instance; initPresenterAndSiteInfo and loadPersonalData create one only
        // when none is set.
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void handleError(boolean isAsync, String requestClazz, int errorCode, String errorMsg) {
        // Only a failed points request changes the UI, showing 0 points; other errors are ignored
        // here.
        if (requestClazz.equals(PersonalIntegralLogic.class.getName())) {
            tvUseIntegral.setVisibility(View.VISIBLE);
            tvUseIntegral.setText("0");
        }
    }


    @Override
    public void handleO2oToken(O2oTokenResponse response) {
        if (response != null) {
            // Writes the token and lessee code onto the cached UserInfoBean, then continues to the
            // admin check if needO2oCheck is still set.
            UserInfoManager.getInstance().getUserInfo().setUtoken(response.getUtoken());
            UserInfoManager.getInstance().getUserInfo().setLesseeCode(response.getLesseeCode());
            AppThemeInstance.getInstance().init();
            //做基础的判断
            if (this.needO2oCheck) {
                presenter.isO2oAdmin(response);
            }
        }
    }

    @Override
    public void handleIsO2OAdmin(O2OIsAdminResponse response) {
        // Replies without data are ignored.
        if (response == null || response.getData() == null) {
            return;
        }
        O2OIsAdminData data = response.getData();
        if (data.isAdmin()) {
            // Clearing needO2oCheck stops loadPersonalData and handleO2oToken from asking again.
            communityId = data.getCommunityId();
            this.needO2oCheck = false;

            MeItemBean houseInfoBean = new MeItemBean();
            houseInfoBean.setItem_txt(getString(R.string.upload_material));
            houseInfoBean.setItem_pic(com.dravator.basic.me.R.drawable.ic_me_activity_material);
        }
    }

    @Override
    public void handleO2oUserInfo(O2OObjResponse response) {
        if (response != null) {
            O2oUserInfoBean obj = response.getObj();
            if (obj != null) {
                new BigDecimal(String.valueOf(obj.getCardAccountBalance())).stripTrailingZeros().toPlainString();
            }
        }
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {
        // Any reply makes the points row visible; a null reply shows 0.
        tv_score.setText("分");
        tv_score.setVisibility(View.VISIBLE);
        if (response != null) {
            tvIntegralPrompt.setText(getString(com.dravator.basic.me.R.string.me_score2));
            tvUseIntegral.setText(String.valueOf(response.getAvailableIntegral()));
            tvUseIntegral.setVisibility(View.VISIBLE);
        } else {
            tvIntegralPrompt.setText(getString(com.dravator.basic.me.R.string.me_score2));
            tvUseIntegral.setVisibility(View.VISIBLE);
            tvUseIntegral.setText("0");
        }
    }

    @Override
    public void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> data) {
        tv_score.setText("分");
        tv_score.setVisibility(View.VISIBLE);
        // Same layout as handlePersonalIntegral, but the score comes from the nested
        // availableScore, and a missing wrapper or data shows 0.
        if (data != null && data.getData() != null) {
            tvIntegralPrompt.setText(getString(com.dravator.basic.me.R.string.me_score2));
            tvUseIntegral.setText(String.valueOf(data.getData().getAvailableScore()));
            tvUseIntegral.setVisibility(View.VISIBLE);
        } else {
            tvIntegralPrompt.setText(getString(com.dravator.basic.me.R.string.me_score2));
            tvUseIntegral.setVisibility(View.VISIBLE);
            tvUseIntegral.setText("0");
        }
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {
        // Reached from the SiteFeatureUtils callback; result must be non-null.
        AppThemeInstance.getInstance().setPrivacyStatementUrl(result.getPrivacyStatementUrl());
        AppThemeInstance.getInstance().setAgreementUrl(result.getAgreementUrl());
        AppThemeInstance.getInstance().setOpenPaiPai(result.getIsOpenPaiPai());
    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult thirdLoginResult) {
        // Only a successful third-party login triggers a detail fetch for the returned user.
        if (thirdLoginResult._success) {
            fetchUserInfoDetail(thirdLoginResult.getUser().getId());
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfoBean) {
        // Saving comes first because refreshUserUi reads UserInfoManager, not this bean.
        UserInfoManager.getInstance().saveUserInfo(userInfoBean);
        //刷新me界面
        refreshUserUi();
        // When the id is non-empty, this fragment's onLoginChangedEvent keeps communityId.
        EventBus.getDefault().post(new LoginSuccessEvent(userInfoBean.getId()));
    }

    @Override
    public void handleGroupLogin(GroupLoginBean bean) {
        // This callback and the delegating ones below pass this fragment and the reply to
        // ResponseHandlers.
        ResponseHandlers.handleGroupLogin(this, bean);
    }


    @Override
    public void handleSendCodeResult(CommonResponse responseBean) {

    }

    @Override
    public void handleFindByVerifyPhone(Boolean result) {

    }

    @Override
    public void handleLoginResult(LoginResult result) {

    }

    @Override
    public void handlePunchTheClock(CanPunchTheClockResponse response) {
        ResponseHandlers.handlePunchTheClock(this, response);
    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse response) {

    }

    @Override
    public void handleEedsEnterList(List list) {
        ResponseHandlers.handleEedsEnterList(this, list);
    }

    @Override
    public void handleReportJson(LesseeIsGroupResponse response) {
        ResponseHandlers.handleReportJson(this, response);
    }

    @Override
    public void handleUnAuditNum(NumResponse response) {
        ResponseHandlers.handleUnAuditNum(this, response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MediaCheckEvent event) {
        // Only RELOAD_USER_UI requests a redraw; other media-check types are ignored here.
        if (event.getType() == MediaCheckEvent.RELOAD_USER_UI) {
            refreshUserUi();
        }
    }
}
