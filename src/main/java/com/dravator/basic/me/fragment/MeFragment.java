/*
 * Draws the cached user from UserInfoManager on every resume. At most once per 10 seconds per
 * user, it also asks the LoginPresenter for points, the O2O bean balance, the coin balance and
 * fresh user details. Replies come back through the LoginWrapper.View callbacks: most fill the
 * score views, while the user-details reply saves the user, redraws and broadcasts
 * LoginSuccessEvent. Taps on the header, shortcuts and the function list route to other screens,
 * most behind a shared fast-click check and some behind login. EventBus events about user changes
 * run the same refresh again.
 */
package com.dravator.basic.me.fragment;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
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
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.widget.DividerItemDecoration2;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.QrScanHelper;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Default personal centre (tab personal, and MeActivity's page): user, points, beans and coins,
 * the shortcuts to collections, interactions, messages, history and settings, and the other
 * functions. Views are bound by MeFragment_ViewBinding; the LoginPresenter reports to the handle*
 * methods.
 */
@Route(path = "/me/meFragment")
public class MeFragment extends BaseFragment implements LoginWrapper.View {

    /**
     * Field names do not always follow their ids: ivPersonal is iv_modify_info, rlMyTerms is
     * system_settings and clHead is v_head_bg.
     */
    @BindView(R.id.iv_user_logo)
    ImageView ivUserLogo;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_modify_info)
    ImageView ivPersonal;
    @BindView(R.id.barrier_ll_collect)
    TextView llCollect;
    @BindView(R.id.ll_comment)
    TextView llComment;
    @BindView(R.id.ll_subscribe)
    TextView llSubscribe;
    @BindView(R.id.system_settings)
    ImageView rlMyTerms;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_use_integral)
    TextView tvUseIntegral;
    @BindView(R.id.tv_new_use_integral)
    TextView tvNewUseIntegral;
    @BindView(R.id.tv_new_use_beans)
    TextView tvNewUseBeans;
    @BindView(R.id.tv_use_integral_level)
    TextView tvUseIntegralLevel;
    @BindView(R.id.iv_integral_bac)
    ImageView ivIntegralBac;
    @BindView(R.id.barrier_iv_header_bg_fjzx)
    ImageView ivHeaderBacFJZX;
    @BindView(R.id.tv_my_strait_circle)
    TextView tvMyStraitCircle;
    @BindView(R.id.tvMyVerifyState)
    TextView tvMyVerifyState;
    @BindView(R.id.barrier_ll_score)
    LinearLayout llScore;
    @BindView(R.id.barrier_new_rl_score)
    RelativeLayout rlScore;
    @BindView(R.id.group_me_recycle_common)
    RecyclerView meRecycleCommon;
    @BindView(R.id.iv_change_media_id)
    ImageView ivChangeMedia;
    @BindView(R.id.v_head_bg)
    View clHead;
    @BindView(R.id.tv_me_integral_prompt)
    TextView tvIntegralPrompt;
    @BindView(R.id.tv_score_detail)
    TextView tvScoreDetail;
    @BindView(R.id.tv_new_score_detail)
    TextView tvNewScoreDetail;
    @BindView(R.id.tv_new_beans_detail)
    TextView tvNewBeansDetail;
    @BindView(R.id.tv_coin_count)
    TextView tvCoinCount;
    @BindView(R.id.iv_user_logo_warning)
    ImageView ivUserLogoWarning;
    @BindView(R.id.group_me_recycle_push)
    RecyclerView recyclerPush;
    @BindView(R.id.me_recycle_other_function)
    RecyclerView recyclerOtherFunction;
    @BindView(R.id.group_common_function)
    Group groupCommonFunction;
    @BindView(R.id.group_my_push)
    Group groupMyPush;
    @BindView(R.id.groupReporterFun)
    Group groupReporterFun;
    @BindView(R.id.group_recyclerViewReporterFun)
    RecyclerView recyclerViewReporterFun;
    @BindView(R.id.groupReporterEntry)
    Group groupReporterEntry;
    @BindView(R.id.group_recyclerViewReporterEntry)
    RecyclerView recyclerViewReporterEntry;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    /**
     * Set by MeActivity, which hosts this page: then the back arrow shows.
     */
    @Autowired(name = "FROM_ACTIVITY")
    boolean fromActivity;

    /**
     * Rebuilt on every logged-in refresh and null while logged out.
     */
    private MediaChangePopup changeMediaPopup;

    /**
     * Time of the last logged-in refresh, for the 10 s throttle.
     */
    private long lastRefreshTime;

    /**
     * User id of the last logged-in refresh, so another account is not throttled.
     */
    private String lastRefreshUserId;

    /**
     * Created in initData, destroyed and nulled in onDestroy, and created again by
     * loadPersonalData when needed; setPresenter can also replace it.
     */
    private LoginWrapper.Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Injection must come before the fromActivity read below; without it the flag keeps its
        // default false and the back arrow stays hidden.
        ARouter.getInstance().inject(this);
        // An existing presenter, for example one given through setPresenter, is kept.
        if (presenter == null) {
            presenter = new LoginPresenter(getContext(), this);
        }
        ivBack.setVisibility(fromActivity ? View.VISIBLE : View.GONE);
        // Site features are requested only when no site info id is cached, and the result goes
        // through handleSiteInfoResult like a presenter reply.
        if (TextUtils.isEmpty(AppThemeInstance.getInstance().getSiteInfoId())) {
            SiteFeatureUtils.initSiteFeatureList(attachedContext, result -> {
                handleSiteInfoResult(result);
                return null;
            });
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The divider is added once, here. refreshOtherFunctions runs on every refreshUserUi and
        // only swaps the adapter, so adding the divider there would stack decorations.
        recyclerOtherFunction.addItemDecoration(new DividerItemDecoration2(activity, R.drawable.shape_divider, 24));
        refreshOtherFunctions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume redraws from the cached user; the network part is throttled inside
        // refreshUserUi.
        refreshUserUi();
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        // Each resumed load clears the secondary module held by VisibleModuleRegistry.
        VisibleModuleRegistry.getInstance().clearSecondaryModule();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, loadPersonalData creates a new presenter if it is called again.
        if (presenter != null)
            presenter.destroy();
        presenter = null;
    }

    @OnClick({R.id.iv_user_logo, R.id.tv_username, R.id.iv_modify_info, R.id.barrier_ll_collect, R.id.ll_comment, R.id.ll_subscribe, R.id.system_settings,
            R.id.iv_back, R.id.tv_my_strait_circle, R.id.iv_change_media_id, R.id.tv_score_detail,
            R.id.tv_new_score_detail, R.id.tv_new_beans_detail, R.id.iv_scan, R.id.rl_read_history})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Not throttled, as in MeStyle2Fragment.
        if (id == R.id.iv_modify_info) {
            // The icon is visible only when the user has a media id (see refreshUserUi), so this
            // opens that media.
            NewsRouter.openMediaWithType(UserInfoManager.getInstance().getMediaId(), "1");
            return;
        }
        // Every other target shares one fast-click check, and a suppressed tap does nothing.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (id == R.id.tv_username) {
            // A tap on the name while logged in does nothing.
            if (!UserInfoManager.getInstance().isLoggedIn()) {
                NewsRouter.openLogin(activity);
            }
        } else if (id == R.id.iv_user_logo) {
            //修改用户信息
            if (UserInfoManager.getInstance().isLoggedIn()) {
                NewsRouter.routeTo("/me/ModifyInfoActivity");
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (id == R.id.barrier_ll_collect) {
            //我的收藏
            NewsRouter.routeTo("/me/MyCollectActivity");
        } else if (id == R.id.ll_comment) {
            //我的互动
            if (NewsRouter.checkLogin()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isComment", true);
                NewsRouter.navigate("/me/MyCollectActivity", bundle);
            }
        } else if (id == R.id.ll_subscribe) {
            //我的消息
            NewsRouter.routeTo("/me/MyMsgActivity");
        } else if (id == R.id.system_settings) {
            //设置
            NewsRouter.routeTo("/me/activity/SettingActivity");
        } else if (id == R.id.iv_back) {
            // Reachable only when the arrow is shown, that is, when the page is hosted by
            // MeActivity.
            activity.finish();
        } else if (id == R.id.tv_my_strait_circle) {
            //我的海峡圈: my posts in the community
            NewsRouter.routeTo("/topics/MyReleaseActivity");
        } else if (id == R.id.iv_change_media_id) {
            // The popup is null while logged out, and the icon is hidden when the popup has no
            // media list, so a stale tap is ignored.
            if (changeMediaPopup != null && ivChangeMedia.getVisibility() == View.VISIBLE) {
                changeMediaPopup.showAsDropDown(ivChangeMedia);
            }
        } else if (id == R.id.tv_score_detail || id == R.id.tv_new_score_detail) {
            //积分明细
            NewsRouter.openIntegralDetail(attachedContext);
        } else if (id == R.id.tv_new_beans_detail) {
            NewsRouter.routeIfLoggedIn("/me/activity/BeansDetailActivity");
        } else if (id == R.id.iv_scan) {
            QrScanHelper.Companion.scanFromFragmentDefault(this);
        } else if (id == R.id.rl_read_history) {
            NewsRouter.routeTo("/me/HistoryActivity");
        }
    }

    /**
     * 加载其他功能, as in MeStyle2Fragment.
     */
    protected void refreshOtherFunctions() {
        // A missing config is replaced by a default PersonalCenterConfig, whose flag values then
        // decide the filtering.
        PersonalCenterConfig config = AppThemeInstance.getInstance().getPersonalCenterConfig();
        if (config == null) {
            config = new PersonalCenterConfig();
        }
        // Icons and texts are parallel arrays read with the same index, so a skipped entry keeps
        // the rest paired: if entry 3 is skipped, item 4 still gets icon 4 and text 4.
        android.content.res.TypedArray array = getResources().obtainTypedArray(R.array.me_other_function_array_icon_item2);
        String[] strArray = getResources().getStringArray(R.array.me_other_function_array_text_item2);
        List<MeItemBean> mList = new ArrayList<>();
        for (int index = 0; index < strArray.length; index++) {
            // Entries are matched by their displayed text: promotion is dropped when getToExpand()
            // is 0, and the invite code when getInvitationCode() is 0.
            if ((strArray[index].equals(getString(R.string.me_promotion)) && config.getToExpand() == 0)
                    || (strArray[index].equals(getString(R.string.me_my_invite_code)) && config.getInvitationCode() == 0)) {
                continue;
            }
            MeItemBean item = new MeItemBean();
            item.setItem_txt(strArray[index]);
            // getResourceId gives 0 when the slot holds no resource.
            item.setItem_pic(array.getResourceId(index, 0));
            mList.add(item);
        }
        // The TypedArray must be recycled once all icons are read.
        array.recycle();
        // Each call builds a new adapter and listener, replacing the old ones.
        MeFunctionAdapter functionAdapter = new MeFunctionAdapter(activity, mList);
        recyclerOtherFunction.setAdapter(functionAdapter);
        // A click is resolved by the title of the item at that position in the adapter, so
        // positions after a skipped entry still reach the right action.
        functionAdapter.setItemClickListener((position, o, v) -> onOtherFunctionClick(functionAdapter.getItems().get(position).getItem_txt()));
    }

    /**
     * Dispatches by comparing the title with the localized strings, and a title that matches none
     * does nothing.
     */
    private void onOtherFunctionClick(String itemTitle) {
        if (ClickUtils.isFastClick())
            return;
        if (itemTitle.equals(getString(R.string.ck_person_info))) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                NewsRouter.routeTo("/me/ModifyInfoActivity");
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (itemTitle.equals(getString(R.string.ck_text_size))) {
            NewsRouter.routeTo("/me/FontSizeSettingActivity");
        } else if (itemTitle.equals(getString(R.string.ck_more_setting))) {
            NewsRouter.routeTo("/me/activity/SettingActivity");
        } else if (itemTitle.equals(getString(R.string.security_center))) {
            // Opens the shared web route with the security centre URL from AppThemeInstance and
            // getHtmlTitle set.
            ARouter.getInstance()
                    .build("/main/url")
                    .withParcelable("web_bean",
                            new WebBean(4, getString(R.string.security_center), AppThemeInstance.getInstance().getSafeCenterUrl()))
                    .withBoolean("getHtmlTitle", true)
                    .navigation(activity);
        } else if (itemTitle.equals(getString(R.string.m_string_feedback_and_complaint))) {
            //意见反馈
            NewsRouter.routeIfLoggedIn("/me/FeedBackActivity");
        } else if (itemTitle.equals(getString(R.string.me_promotion))) {
            //推广: my invite code and poster
            NewsRouter.routeIfLoggedIn("/me/PromotionActivity");
        } else if (itemTitle.equals(getString(R.string.me_my_invite_code))) {
            //我的邀请码: the inviter's code
            NewsRouter.routeIfLoggedIn("/me/activity/InviteCodeActivity");
        }
    }

    /**
     * Logged in means a cached user with a non-empty id; otherwise the logged-out branch resets
     * every user view.
     */
    private void refreshUserUi() {
        UserInfoBean userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
            //10s内不重复刷新
            boolean throttled = userInfo.getId().equals(lastRefreshUserId)
                    && System.currentTimeMillis() - lastRefreshTime < 10 * 1000;
            // Throttled only for the same id within 10 000 ms: after a refresh at 100 000 ms, a
            // call at 105 000 is throttled and one at 111 000 is not. Another user id is never
            // throttled, and neither is the first call, with the fields still null and 0. A
            // throttled call still redraws from the cache but sends no requests.
            if (!throttled) {
                lastRefreshTime = System.currentTimeMillis();
                lastRefreshUserId = userInfo.getId();
                // Runs only on an unthrottled refresh, with the current user's media id.
                UserInfoManager.getInstance().removeMedia(userInfo.getMediaId());
            }
            // The media icon shows only when the user has a media id.
            ivPersonal.setVisibility(TextUtils.isEmpty(userInfo.getMediaId()) ? View.GONE : View.VISIBLE);
            tvUsername.setText(userInfo.getUsername());
            // A username under review (status 3) gets the warning icon, grey in solemn mode.
            Drawable warning = null;
            if (userInfo.getUsernameStatus() == 3) {
                warning = ContextCompat.getDrawable(activity, R.drawable.vc_warning);
                // The grey filter needs both blue mode and a personal tool in the foot list.
                if (AppThemeInstance.getInstance().isBlueMode() && hasPersonalFootTool()) {
                    ColorMatrix grey = new ColorMatrix();
                    // Saturation 0 removes all colour from the icon.
                    grey.setSaturation(0);
                    warning.setColorFilter(new ColorMatrixColorFilter(grey));
                }
            }
            // A null drawable clears any warning left from an earlier user or state.
            tvUsername.setCompoundDrawablesWithIntrinsicBounds(null, null, warning, null);
            // A head picture status of 3 shows the warning badge on the avatar.
            ivUserLogoWarning.setVisibility(userInfo.getHeadimgStatus() == 3 ? View.VISIBLE : View.GONE);
            if (TextUtils.isEmpty(userInfo.getHeadimg())) {
                ImageLoader.loadDefault(activity, ivUserLogo);
                ivUserLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_user_default));
            } else {
                ImageLoader.loadCircle(ImageLoader.TYPE_CIRCLE, getContext(), ivUserLogo, userInfo.getHeadimg(), R.drawable.ic_circle_replace, R.drawable.ic_user_default);
            }
            // Real-name state, as in MeStyleHZFragment: only 0 is unverified.
            tvMyVerifyState.setVisibility(View.VISIBLE);
            if (userInfo.getVerifyState() == 0) {
                tvMyVerifyState.setText("未实名");
                // Unverified shows no icon, clearing one set earlier.
                tvMyVerifyState.setCompoundDrawables(null, null, null, null);
            } else {
                tvMyVerifyState.setText("已实名");
                Drawable verified = ContextCompat.getDrawable(activity, R.drawable.ic_me_center_verified);
                if (verified != null) {
                    // setCompoundDrawables draws only with bounds set, unlike the
                    // WithIntrinsicBounds call used for the name.
                    verified.setBounds(0, 0, verified.getIntrinsicWidth(), verified.getIntrinsicHeight());
                    tvMyVerifyState.setCompoundDrawables(verified, null, null, null);
                }
            }
            // Rebuilt on every refresh, throttled or not, so the icon follows the current media
            // list.
            changeMediaPopup = new MediaChangePopup(activity, item -> switchMedia(item));
            ivChangeMedia.setVisibility(changeMediaPopup.hasMediaList() ? View.VISIBLE : View.GONE);
            // Requests go out only after the cached data is on screen. loadPersonalData runs first
            // because it recreates a null presenter, which fetchUserInfoDetail then uses.
            if (!throttled) {
                loadPersonalData();
                fetchUserInfoDetail(userInfo.getId());
            }
        } else {
            // With the popup nulled, a click on the media icon does nothing.
            changeMediaPopup = null;
            ivChangeMedia.setVisibility(View.GONE);
            ivPersonal.setVisibility(View.GONE);
            Drawable navUp = ContextCompat.getDrawable(activity, R.mipmap.ic_ck_arrow_right);
            // setCompoundDrawables needs explicit bounds: 7 dp by 10 dp, converted to pixels.
            navUp.setBounds(0, 0, DensityUtils2.dp2px(7.0F), DensityUtils2.dp2px(10.0F));
            tvUsername.setCompoundDrawables(null, null, navUp, null);
            tvUsername.setText(getString(R.string.me_login_account));
            ivUserLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_user_default));
            tvIntegralPrompt.setText(getText(R.string.me_login_before_show));
            ivUserLogoWarning.setVisibility(View.GONE);
            tvMyVerifyState.setVisibility(View.GONE);
            tvUseIntegral.setVisibility(View.GONE);
            // The last user's numbers go with them.
            tvNewUseIntegral.setText("");
            tvUseIntegralLevel.setText("");
            tvNewUseBeans.setText("");
            tvCoinCount.setText("");
        }
        // Runs on both branches, so a changed PersonalCenterConfig is applied on each redraw.
        refreshOtherFunctions();
    }

    /**
     * Scans the theme's foot list and stops at the first tool whose type is personal. Each tool
     * type must name an AppTheme.ToolType constant, since Enum.valueOf throws otherwise.
     */
    private boolean hasPersonalFootTool() {
        for (FootListBean footList : AppThemeInstance.getInstance().getAppTheme().getFootList()) {
            if (AppTheme.ToolType.valueOf(footList.getToolType()) == AppTheme.ToolType.personal) {
                return true;
            }
        }
        return false;
    }

    /**
     * Points, beans (the O2O card account) and coins of the logged-in user.
     */
    private void loadPersonalData() {
        // A logged-out user gets no requests.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            return;
        }
        if (presenter == null) {
            presenter = new LoginPresenter(getContext(), this);
        }
        presenter.getPersonalIntegral(new PersonalIntegralParams());
        // The score rows are shown before any reply arrives, and the handlers fill in the values.
        llScore.setVisibility(View.VISIBLE);
        rlScore.setVisibility(View.VISIBLE);
        UserInfoBean userInfo = UserInfoManager.getInstance().getUserInfo();
        // Without a cached utoken, the token is fetched first and handleO2oToken chains
        // getO2oUserInfo. With one, a token response is built from the cached lessee code and
        // utoken, which goes straight to the user-info request.
        if (TextUtils.isEmpty(userInfo.getUtoken())) {
            presenter.getO2oToken(new O2OBaseParams());
        } else {
            O2oTokenResponse token = new O2oTokenResponse();
            token.setLesseeCode(userInfo.getLesseeCode());
            token.setUtoken(userInfo.getUtoken());
            presenter.getO2oUserInfo(token);
        }
        MyAccountParams params = new MyAccountParams();
        params.setClientType(2);
        // The coin balance arrives in handleQueryMyAccount.
        presenter.queryMyAccount(params);
    }

    private void switchMedia(MediaIdListBean item) {
        // The popup closes on any pick, and picking the current media changes nothing else.
        changeMediaPopup.dismiss();
        if (!TextUtils.equals(item.getMediaId(), UserInfoManager.getInstance().getUserInfo().getMediaId())) {
            UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfo();
            userInfoBean.setCurrentChangeMediaId(item.getMediaId());
            // The choice is saved on the cached user before LoginSuccessEvent, which carries no
            // id, goes out, so subscribers reading UserInfoManager see the new media.
            UserInfoManager.getInstance().saveUserInfo(userInfoBean);
            UserInfoManager.getInstance().removeMedia(item.getMediaId());
            EventBus.getDefault().post(new LoginSuccessEvent());
        }
    }

    /**
     * 根据userId,获取用户详细信息
     */
    private void fetchUserInfoDetail(String userId) {
        // The reply arrives in handleUserInfo.
        UserInfoParams params = new UserInfoParams();
        params.userId = userId;
        presenter.getUserInfoDetail(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyUserInf(ModifyUserInfoEvent event) {
        // Goes through the same 10 s throttle as a resume.
        refreshUserUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent event) {
        // An event without a user id is ignored.
        if (!TextUtils.isEmpty(event.getUserId())) {
            fetchUserInfoDetail(event.getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MediaCheckEvent event) {
        // Other MediaCheckEvent types are ignored here.
        if (event.getType() == MediaCheckEvent.RELOAD_USER_UI) {
            refreshUserUi();
        }
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        // Any Presenter implementation is accepted, with no cast.
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Only a failed PersonalIntegralLogic request, matched by exact class name, changes the page;
     * errors from every other request are dropped without a message.
     */
    @Override
    public void handleError(boolean isAsync, String requestClazz, int errorCode, String errorMsg) {
        // A failed points request shows 0 instead of the old value.
        if (requestClazz.equals(PersonalIntegralLogic.class.getName())) {
            tvUseIntegral.setVisibility(View.VISIBLE);
            tvUseIntegral.setText("0");
            tvNewUseIntegral.setText("0");
        }
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {
        // A null response shows 0 and leaves the level text as it was. Otherwise the available
        // points fill both counters and the level reads now_level plus the grade; for example, 120
        // points at grade 3 show 120, with now_level followed by 3.
        tvIntegralPrompt.setText(getString(R.string.me_score2));
        String integral = response != null ? String.valueOf(response.getAvailableIntegral()) : "0";
        tvUseIntegral.setText(integral);
        tvUseIntegral.setVisibility(View.VISIBLE);
        tvNewUseIntegral.setText(integral);
        if (response != null) {
            tvUseIntegralLevel.setText(getString(R.string.now_level) + response.getGrade());
        }
    }

    @Override
    public void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> data) {
        tvIntegralPrompt.setText(getString(R.string.me_score2));
        // Fills the same counters from the available score, with 0 when the response or its data
        // is missing; the level text is not touched.
        String integral = data != null && data.getData() != null ? String.valueOf(data.getData().getAvailableScore()) : "0";
        tvUseIntegral.setText(integral);
        tvUseIntegral.setVisibility(View.VISIBLE);
        tvNewUseIntegral.setText(integral);
    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse response) {
        // Coins, as MyAccountActivity shows them.
        if (response != null) {
            // A null response keeps the previous coin text.
            tvCoinCount.setText(NumberFormatUtils.format(String.valueOf(response.getBalance())));
        }
    }

    @Override
    public void handleO2oToken(O2oTokenResponse response) {
        if (response != null) {
            // Stored on the cached user object before AppThemeInstance.init runs; the user-info
            // request is then chained with the same token.
            UserInfoManager.getInstance().getUserInfo().setUtoken(response.getUtoken());
            UserInfoManager.getInstance().getUserInfo().setLesseeCode(response.getLesseeCode());
            AppThemeInstance.getInstance().init();
            presenter.getO2oUserInfo(response);
        }
    }

    @Override
    public void handleO2oUserInfo(O2OObjResponse response) {
        if (response != null) {
            O2oUserInfoBean obj = response.getObj();
            if (obj != null) {
                // Going through BigDecimal trims the text of the balance: 12.50 becomes 12.5, and
                // 100.0 becomes 100, because stripTrailingZeros alone gives 1E+2, which
                // toPlainString writes out in full.
                tvNewUseBeans.setText(new BigDecimal(String.valueOf(obj.getCardAccountBalance())).stripTrailingZeros().toPlainString());
            }
        }
    }

    @Override
    public void handleIsO2OAdmin(O2OIsAdminResponse response) {
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {
        // Copies the privacy statement URL, the agreement URL and the PaiPai switch into
        // AppThemeInstance; nothing on this page is redrawn.
        AppThemeInstance.getInstance().setPrivacyStatementUrl(result.getPrivacyStatementUrl());
        AppThemeInstance.getInstance().setAgreementUrl(result.getAgreementUrl());
        AppThemeInstance.getInstance().setOpenPaiPai(result.getIsOpenPaiPai());
    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult thirdLoginResult) {
        // Only a successful third-party login fetches that user's details.
        if (thirdLoginResult._success) {
            fetchUserInfoDetail(thirdLoginResult.getUser().getId());
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfoBean) {
        // Saved first so refreshUserUi draws the new data. A reply within 10 s of the refresh that
        // asked for it is throttled, so the redraw sends no new requests, and LoginSuccessEvent
        // then carries the id.
        UserInfoManager.getInstance().saveUserInfo(userInfoBean);
        //刷新me界面
        refreshUserUi();
        EventBus.getDefault().post(new LoginSuccessEvent(userInfoBean.getId()));
    }

    @Override
    public void handleGroupLogin(GroupLoginBean bean) {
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
}
