/*
 * Builds a personal-center screen with a header (avatar, name and real-name status), three rows of
 * channel shortcuts and a wallet summary, and routes taps on them to web pages or activities.
 * Channel rows are filled when the widget is set up: two from async channel-list loads keyed by a
 * code, and one from a fixed local list. The stored user in UserInfoManager is drawn by
 * updateUserInfo, which, unless throttled, asks the LoginPresenter for detail; handleUserInfo
 * saves the reply and redraws. EventBus events trigger redraws or detail loads, and a sticky
 * ECardData event fills the wallet numbers. The presenter is created in initData and released in
 * onDestroy.
 */
package com.dravator.basic.me.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.ChildChannelCenterCardAdapter;
import com.dravator.basic.core.adapter.MiddleNavAdapter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.UserActionRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent;
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.hz.ECardData;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.LesseeIsGroupResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.utils.ChannelListHelper;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.me.R;
import com.dravator.module_uar.statistic.VisibleModuleRegistry;


import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.ApiUrls;

/**
 * Registered with ARouter under this path, so other modules can build the fragment from the path
 * string instead of referencing the class.
 */
@Route(path = "/me/meStyleHZFragment")
public class MeStyleHZFragment extends BaseFragment implements LoginWrapper.View {

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_user_logo)
    ImageView ivUserLogo;
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.rv_more)
    RecyclerView rvMore;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.tv_balance_num)
    TextView tvBalanceNum;
    @BindView(R.id.tv_balance_go)
    TextView tvBalanceGo;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tvMyVerifyState)
    TextView tvMyVerifyState;
    @BindView(R.id.tvMyVerifyGo)
    TextView tvMyVerifyGo;

    /**
     * Stays null until initPresenter or setPresenter runs, and is set back to null in onDestroy.
     * loadUserInfoDetail dereferences it without a check, so detail loads need it set.
     */
    private LoginWrapper.Presenter presenter;
    /**
     * Epoch milliseconds of the last unthrottled detail request. It starts at 0, so the first
     * check is never throttled, because the current time minus 0 is far above 10000.
     */
    private long lastRefreshTime;

    /**
     * Takes no arguments and puts nothing in a Bundle, so it is the same as calling the
     * constructor.
     */
    public static MeStyleHZFragment newInstance() {
        MeStyleHZFragment jxFragment = new MeStyleHZFragment();
        return jxFragment;
    }

    /**
     * Fills the card row from four hard-coded entries with no network call. Each entry is inner
     * source type 5 with a link. The first three links get hideTopView=1 appended, and the shop
     * link is used as returned. A tap hands the entry to NewsRouter.openChannelBean.
     */
    private void loadCardChannels() {
        List<ChannelBean> channelBeans = new ArrayList<>();
        ChannelBean channelBean = new ChannelBean("icon_hz_order.png", "我的订单");
        channelBean.setSourceType("inner");
        channelBean.setChannelType(5);
        channelBean.setLinkUrl(ApiUrls.INSTANCE.getOrderUrl() + "?hideTopView=1");
        channelBeans.add(channelBean);
        channelBean = new ChannelBean("icon_hz_judge.png", "评价中心");
        channelBean.setSourceType("inner");
        channelBean.setChannelType(5);
        channelBean.setLinkUrl(ApiUrls.INSTANCE.getJudgeUrl() + "?hideTopView=1");
        channelBeans.add(channelBean);
        channelBean = new ChannelBean("icon_hz_ticket.png", "券红包");
        channelBean.setSourceType("inner");
        channelBean.setChannelType(5);
        channelBean.setLinkUrl(ApiUrls.INSTANCE.getTicketUrl() + "?hideTopView=1");
        channelBeans.add(channelBean);
        channelBean = new ChannelBean("icon_hz_shop.png", "商城");
        channelBean.setSourceType("inner");
        channelBean.setChannelType(5);
        channelBean.setLinkUrl(ApiUrls.INSTANCE.getShopUrl());
        channelBeans.add(channelBean);
        BaseClickAdapter adapter = new ChildChannelCenterCardAdapter(context, channelBeans);
        rvCard.setAdapter(adapter);
        adapter.setItemClickListener((position, item, view) -> {
            ChannelBean bean = (ChannelBean) item;
            NewsRouter.openChannelBean(view.getContext(), bean);
        });
    }

    /**
     * Sets a vertical layout manager, then loads the channel list for a fixed code. The reply is
     * not split into rows. The whole list goes into one ChannelHeaderData tagged 20011, so
     * MiddleNavAdapter gets a single item that holds every channel.
     */
    private void loadCommonChannels() {
        rvCommon.setLayoutManager(new LinearLayoutManager(context));
        ChannelListParams params = new ChannelListParams();
        params.setCode("xinhua_center_son1_temp");
        ChannelListHelper.loadChannelListAsync(context, params, new ChannelListHelper.ChannelListCallback() {
            @Override
            public void onResult(ChannelListResult result) {
                // The reply arrives asynchronously, so it is dropped when context is null at that
                // point and the row stays empty.
                if (context != null) {
                    List<ChannelBean> list = result.getList();
                    MiddleNavAdapter headerAdapter = new MiddleNavAdapter(context);
                    rvCommon.setAdapter(headerAdapter);
                    headerAdapter.addItem(new ChannelHeaderData(20011, list));
                }
            }
        });
    }

    /**
     * The presenter is created only when none exists, so one passed in earlier through
     * setPresenter is kept. UserActionRouter is refreshed each time this runs.
     */
    private void initPresenter() {
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new LoginPresenter(getContext(), this);
        }
        UserActionRouter.INSTANCE.refresh();
    }

    /**
     * Loads a second channel list and decides whether the whole "more" section shows. A null list,
     * an empty list or a null context hides llMore. Any other list shows it with a card adapter.
     * For example, a reply with zero channels leaves the section GONE instead of showing an empty
     * frame.
     */
    private void loadMoreChannels() {
        ChannelListParams params = new ChannelListParams();
        params.setCode("xinhua_center_son2_temp");
        ChannelListHelper.loadChannelListAsync(context, params, new ChannelListHelper.ChannelListCallback() {

            @Override
            public void onResult(ChannelListResult result) {
                // The list is read before the context check, so result itself must be non-null
                // even when the reply is dropped.
                List<ChannelBean> channelBeans = result.getList();
                if (channelBeans == null || channelBeans.isEmpty() || context == null) {
                    llMore.setVisibility(View.GONE);
                } else {
                    llMore.setVisibility(View.VISIBLE);
                    BaseClickAdapter adapter = new ChildChannelCenterCardAdapter(context, channelBeans);
                    adapter.setItemClickListener((position, item, view) -> {
                        ChannelBean bean = (ChannelBean) item;
                        NewsRouter.openChannelBean(view.getContext(), bean);
                    });
                    rvMore.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Starts the two async loads, fills the card row, then pushes the avatar below the status bar.
     * For example, a 72 px status bar at density 3 gives 72 + 30 = 102 px of top margin. The cast
     * requires the avatar's parent to be a ConstraintLayout.
     */
    private void initViews() {
        loadCommonChannels();
        loadMoreChannels();
        loadCardChannels();
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivUserLogo.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(context) + SizeUtils.dp2px(10.0F);
        ivUserLogo.setLayoutParams(layoutParams);
    }

    /**
     * Every throttled redraw goes through this path. onResume and handleUserInfo both use it.
     */
    private void refreshUser() {
        updateUserInfo(true);
    }

    /**
     * A user counts as logged in only when the stored bean is non-null and has a non-empty id.
     * needCheck false skips the 10-second window, so event-driven redraws always request detail.
     * The logged-out branch hides both verify views and shows the login prompt and default avatar
     * without sending any request.
     */
    private void updateUserInfo(boolean needCheck) {
        UserInfoBean mUserInfoBean = UserInfoManager.getInstance().getUserInfo();
        if (mUserInfoBean != null && !TextUtils.isEmpty(mUserInfoBean.getId())) {
            // The 10-second window also stops a request loop. A refresh asks for user detail, and
            // the reply reaches handleUserInfo, which calls refreshUser again. Example: onResume
            // at t=0 redraws and requests detail. The reply at t=2s finds 2000 < 10000 and is
            // drawn without sending another request.
            boolean throttled = needCheck && System.currentTimeMillis() - lastRefreshTime < 10 * 1000;//距上次刷新不足10秒则不再请求
            // The timestamp is stored only when a logged-in user's detail is requested. Throttled
            // calls and the logged-out branch leave it unchanged.
            if (!throttled) {
                lastRefreshTime = System.currentTimeMillis();
            }
            tvUsername.setText(mUserInfoBean.getUsername());
            // An empty avatar path clears the view through ImageLoader and shows the default
            // drawable. Otherwise the image loads as a circle, with the default drawable passed
            // for both fallback slots.
            if (TextUtils.isEmpty(mUserInfoBean.getHeadimg())) {
                ImageLoader.clear(activity, ivUserLogo);
                ivUserLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_user_default_hz));
            } else {
                ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, getContext(), ivUserLogo, mUserInfoBean.getHeadimg(), R.drawable.ic_user_default_hz, R.drawable.ic_user_default_hz);
            }
            tvMyVerifyState.setVisibility(View.VISIBLE);
            tvMyVerifyGo.setVisibility(View.VISIBLE);
            // Only verifyState 0 shows the unverified texts and removes the icon. Any other value
            // counts as verified.
            if (mUserInfoBean.getVerifyState() == 0) {
                tvMyVerifyState.setText("未实名");
                tvMyVerifyGo.setText("去实名");
                tvMyVerifyState.setCompoundDrawables(null, null, null, null);
            } else {
                tvMyVerifyState.setText("已实名");
                tvMyVerifyGo.setText("实名信息");
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_me_center_verified);
                if (drawable != null) {
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to the intrinsic size here. Without bounds the icon would have zero size and
                    // would not appear.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvMyVerifyState.setCompoundDrawables(drawable, null, null, null);
                }
            }
            // The request is sent after the redraw, so the stored data shows first and the reply
            // only updates it.
            if (!throttled) {
                loadUserInfoDetail(mUserInfoBean.getId());
            }
        } else {
            tvMyVerifyState.setVisibility(View.GONE);
            tvMyVerifyGo.setVisibility(View.GONE);
            tvUsername.setText(getResources().getString(R.string.me_login_register));
            ivUserLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_user_default_hz));
        }
    }

    /**
     * Sends the request for one user id and returns at once. The result arrives later through the
     * View callbacks.
     */
    private void loadUserInfoDetail(String userId) {
        UserInfoParams userInfoParams = new UserInfoParams();
        userInfoParams.userId = userId;
        presenter.getUserInfoDetail(userInfoParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_hz;
    }

    /**
     * Views are set up here, before initData creates the presenter, so none of these steps may
     * call the presenter.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initViews();
    }

    /**
     * Returns false for every back press, leaving it to the caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initPresenter();
    }

    /**
     * Redraws on every resume. For example, returning 5 s after the last request redraws from the
     * stored user but sends no request, while returning after 12 s sends one.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUser();
    }

    /**
     * The presenter is destroyed and nulled, so initPresenter would create a fresh one if it ran
     * again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Each time the loaded fragment resumes, the secondary module is cleared from
     * VisibleModuleRegistry.
     */
    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        VisibleModuleRegistry.getInstance().clearSecondaryModule();
    }

    /**
     * Replaces the current presenter. initPresenter keeps a presenter set here instead of creating
     * its own.
     */
    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The login, send-code, token, integral, account, O2O, phone-lookup and site-info callbacks
     * have empty bodies, so this screen ignores those replies.
     */
    @Override
    public void handleLoginResult(LoginResult loginResult) {

    }

    /**
     * Delegates to ResponseHandlers and passes this fragment along with the response.
     */
    @Override
    public void handleUnAuditNum(NumResponse unAuditNumResponse) {
        ResponseHandlers.handleUnAuditNum(this, unAuditNumResponse);
    }

    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {
    }

    @Override
    public void handleO2oToken(O2oTokenResponse o2oTokenResponse) {

    }

    @Override
    public void handleGroupLogin(GroupLoginBean groupLoginBean) {
        ResponseHandlers.handleGroupLogin(this, groupLoginBean);
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse personalIntegralResponse) {

    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse myAccountResponse) {

    }

    @Override
    public void handleO2oUserInfo(O2OObjResponse o2OObjResponse) {

    }

    @Override
    public void handleIsO2OAdmin(O2OIsAdminResponse o2OIsAdminResponse) {

    }

    @Override
    public void handleEedsEnterList(List o2OEedsEnterListResponse) {
        ResponseHandlers.handleEedsEnterList(this, o2OEedsEnterListResponse);
    }

    @Override
    public void handleFindByVerifyPhone(Boolean mobileIsExist) {

    }

    @Override
    public void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> addIntegralHZResponseBaseResponse3) {

    }

    @Override
    public void handlePunchTheClock(CanPunchTheClockResponse canPunchTheClockResponse) {
        ResponseHandlers.handlePunchTheClock(this, canPunchTheClockResponse);
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult siteInfoResult) {

    }

    @Override
    public void handleError(boolean isNetWorkError, String erroUrl, int erroCode, String erroInfo) {
        // Only failures tagged with UserInfoLogic's class name are handled. The redraw goes through
        // the 10-second check and uses the stored user, then requests detail again. erroUrl must be
        // non-null or equals throws.
        if (erroUrl.equals(UserInfoLogic.class.getName())) {
            updateUserInfo(true);
        }
    }

    /**
     * Only a successful third-party login loads detail, using the id of the returned user. A
     * failed result is ignored.
     */
    @Override
    public void handleThirdLoginResult(ThirdLoginResult thirdLoginResult) {
        if (thirdLoginResult._success) {
            loadUserInfoDetail(thirdLoginResult.getUser().getId());
        }
    }

    /**
     * The user is saved before refreshUser, because the redraw reads UserInfoManager. In the
     * reverse order the header would show the old user.
     */
    @Override
    public void handleUserInfo(UserInfoBean resultBean) {
        UserInfoManager.getInstance().saveUserInfo(resultBean);
        refreshUser();
    }

    /**
     * Dispatches on view id. Settings and the apply entry open without a login check. Card, wallet
     * and modify entries open login when logged out. The avatar and name do nothing for a
     * logged-in user. The verify entry opens only when the stored user has an id.
     */
    @OnClick({R.id.iv_user_logo, R.id.tvMyVerifyGo,
            R.id.tv_setting, R.id.tv_modify, R.id.ll_wallet, R.id.ll_blank, R.id.ll_balance,
            R.id.tv_balance_go, R.id.tv_username, R.id.tv_apply, R.id.ll_card, R.id.tv_servicer})
    @SuppressLint("InvalidR2Usage")
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_card) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "钱包", ApiUrls.INSTANCE.getWalletCouponUrl() + "?hideTopView=1"))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (id == R.id.ll_blank || id == R.id.ll_balance || id == R.id.ll_wallet || id == R.id.tv_balance_go) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "钱包", ApiUrls.INSTANCE.getWalletMyUrl() + "?hideTopView=1"))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (id == R.id.tv_modify) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                NewsRouter.routeTo("/me/ModifyInfoActivity");
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (id == R.id.tv_apply) {
            NewsRouter.routeTo("/mc/activity/RegisterCertificationActivity");
        } else if (id == R.id.tv_setting) {
            NewsRouter.routeTo("/me/activity/SettingActivity");
        } else if (id == R.id.tv_servicer) {
            // In the customer-service URL, avatar and nickname are URL-encoded (a nickname "a b"
            // becomes "a+b"), while uid and phone are appended as they are.
            if (NewsRouter.checkLogin()) {
                UserInfoBean bean = UserInfoManager.getInstance().getUserInfo();
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "官方客服", ApiUrls.INSTANCE.getServicerUrl() + "&uid="
                                + bean.getM2oId()
                                + "&avatar=" + URLEncoder.encode(bean.getHeadimg())
                                + "&nickName=" + URLEncoder.encode(bean.getUsername())
                                + "&phone=" + bean.getPhone()
                                + "&showOutlinkMenu=0"))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            }
        } else if (id == R.id.iv_user_logo || id == R.id.tv_username) {
            if (!UserInfoManager.getInstance().isLoggedIn()) {
                NewsRouter.openLogin(activity);
            }
        } else if (id == R.id.tvMyVerifyGo) {
            UserInfoBean bean = UserInfoManager.getInstance().getUserInfo();
            if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "实名认证", "MediaConvergenceXinhua-SMRZ?showOutlinkMenu=0"))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            }
        }
    }

    /**
     * needCheck false always sends a request and stamps lastRefreshTime. The reply then reaches
     * refreshUser inside the new window and is only drawn, so no further request follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyUserInf(ModifyUserInfoEvent event) {
        updateUserInfo(false);
    }

    /**
     * Only refreshes UserActionRouter. The header itself is not redrawn here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        UserActionRouter.INSTANCE.refresh();
    }

    /**
     * Loads detail for the event's user id when it is non-empty. This skips the throttle and
     * leaves lastRefreshTime unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent event) {
        if (!TextUtils.isEmpty(event.getUserId())) {
            loadUserInfoDetail(event.getUserId());
        }
    }

    /**
     * Reacts only to the RELOAD_USER_UI type and redraws without the throttle. Other
     * MediaCheckEvent types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MediaCheckEvent event) {
        if (event.getType() == MediaCheckEvent.RELOAD_USER_UI) {
            updateUserInfo(false);
        }
    }

    /**
     * Sticky, so the most recently posted ECardData is delivered when the subscriber registers. A
     * null card map shows the go-button and zeros. Status "2" shows the balance, and any other
     * status shows the go-button. Fields the data lacks keep their previous text. For example,
     * status "1" with balance " 12.50 " stores "12.50" but keeps it hidden.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshECardData(ECardData eCardData) {
        if (eCardData != null) {
            if (eCardData.getCardDataMap() == null) {
                tvBalanceGo.setVisibility(View.VISIBLE);
                tvBalanceNum.setVisibility(View.GONE);
                // The balance is reset even though it is hidden, so a later status "2" without a
                // balance shows 0 instead of an old value.
                tvBalanceNum.setText("0");
                tvBankNum.setText("0");
                tvCardNum.setText("0");
            } else {
                if (eCardData.hasECardStatus()) {
                    if (!TextUtils.equals("2", eCardData.getECardStatus())) {
                        tvBalanceGo.setVisibility(View.VISIBLE);
                        tvBalanceNum.setVisibility(View.GONE);
                    } else {
                        tvBalanceGo.setVisibility(View.GONE);
                        tvBalanceNum.setVisibility(View.VISIBLE);
                    }
                }
                if (eCardData.hasBalance() && !TextUtils.isEmpty(eCardData.getBalance())) {
                    tvBalanceNum.setText(eCardData.getBalance().trim());
                }
                if (eCardData.hasBankCardNum()) {
                    tvBankNum.setText(eCardData.getBankCardNum());
                }
                if (eCardData.hasCouponNum()) {
                    tvCardNum.setText(eCardData.getCouponNum());
                }
            }
        }
    }

    /**
     * Delegates to ResponseHandlers and passes this fragment along with the response.
     */
    @Override
    public void handleReportJson(LesseeIsGroupResponse addIntegralResponse) {
        ResponseHandlers.handleReportJson(this, addIntegralResponse);
    }
}
