/*
 * Drives the payment flows for one screen. Entry methods check login and open a PayDialogManager
 * dialog; the dialog calls back with a channel or reward amount, and the controller sends the
 * matching order through NewsPayUtilsPresenter. Each order response stores its order number and
 * hands payment to the dialog. When the dialog reports success, the controller queries the result
 * with that order number and pay type, then forwards it to the caller's PayCallback. contentType
 * picks the media or news endpoints, and the recharge flag routes result checks to the recharge
 * query.
 */
package com.dravator.basic.core.utils.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.common.widget.ALConfirmPopView;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.user.QueryRechargeLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.user.CheckPayResultParams;
import com.dravator.basic.dao.model.params.user.ContentPayParams;
import com.dravator.basic.dao.model.params.user.CreateQuestionFeeParams;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.params.user.PayRewardParams;
import com.dravator.basic.dao.model.params.user.QuestionWatchPayParams;
import com.dravator.basic.dao.model.params.user.RewardPayParams;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;
import com.dravator.basic.dao.model.response.user.ApperciateBean;
import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.PayResponse;
import com.dravator.basic.dao.presenter.user.NewsPayUtilsPresenter;
import com.dravator.basic.dao.wrapper.user.NewsPayWrapper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付控制器 —— 处理支付相关的 presenter 回调与支付流程
 */
public class PayController implements NewsPayWrapper.View, PayDialogManager.PayCallback {

    // ─── 支付模式常量 ───
    /**
     * 内容付费
     */
    private static final int MODE_CONTENT = 1;
    /**
     * 问题偷看付费
     */
    private static final int MODE_QUESTION_WATCH = 2;
    /**
     * 创建悬赏问题
     */
    private static final int MODE_QUESTION_FEE = 3;

    // ─── 回调接口 ───

    public interface PayCallback {
        /**
         * 显示消息
         */
        void showMessage(String msg, boolean isMedia);

        /**
         * 支付结果查询回调
         */
        void onCheckResult(CommonResponse response, boolean isMedia);
    }

    private Activity activity;
    private PayCallback callback;
    private NewsPayUtilsPresenter presenter;

    /**
     * Shows the pay panels and performs the payment; it reports back through the
     * PayDialogManager.PayCallback methods implemented here.
     */
    private PayDialogManager payUi;

    // ─── 内部状态 ───
    private String cashType = "CONTENT_REWARD";
    /**
     * Decides which params onNormalPay uses. Only the two question entry points change it,
     * and nothing here sets it back to MODE_CONTENT.
     */
    private int payMode = MODE_CONTENT;
    private CreateQuestionFeeParams createQuestionFeeParams;
    private QuestionWatchPayParams questionWatchParams;
    /**
     * Order number from the latest order response. checkPayResult and saveRechargeToLocal read it,
     * so a handle…Pay callback must set it before the dialog reports success.
     */
    private String orderNo;
    /**
     * Set by onPaySuccess or onAppreciatePay and sent with the result query.
     */
    private String payType;
    /**
     * Copied from the latest dialog callback and passed back unchanged in every message and
     * check-result callback.
     */
    private boolean isMedia;
    /**
     * When true, result checks go to the recharge query whatever contentType is; setRecharge can
     * change it after construction.
     */
    private boolean recharge = false;
    /**
     * 充值预设数据
     */
    private RechargePresetBean rechargePreset;

    /**
     * contentType 和 objectId 构造函数注入
     */
    private int contentType;
    /**
     * Used as the content id for content pay and as the object id for reward pay.
     */
    private String objectId;

    public PayController(Activity activity, PayCallback callback, boolean recharge) {
        // Delegates with contentType 0 and an empty objectId. 0 is not a media type, so such a
        // controller uses the news endpoints.
        this(activity, callback, 0, "", recharge);
    }

    /**
     * 构造函数（注入 contentType 和 objectId）
     */
    public PayController(Activity activity, PayCallback callback, int contentType, String objectId, boolean recharge) {
        this.activity = activity;
        this.callback = callback;
        // The presenter gets this controller as its view, so its responses arrive in the handle…
        // methods below.
        this.presenter = new NewsPayUtilsPresenter(activity, this);
        payUi = new PayDialogManager(this.activity, this);
        this.contentType = contentType;
        this.objectId = objectId;
        this.recharge = recharge;
        this.presenter.start();
    }

    // ─── 内部方法 ───

    /**
     * 判断 contentType 是否属于媒体类（需走 media 接口）
     */
    private boolean isMediaType(int type) {
        // Types 11, 13, 14, 15 and 17 use the media endpoints. Every other value, including the
        // default 0, uses the news endpoints.
        switch (type) {
            case 11:
            case 13:
            case 14:
            case 15:
            case 17:
                return true;
            default:
                return false;
        }
    }

    private void rewardPay(RewardPayParams params) {
        if (!isMediaType(contentType)) {
            presenter.newsRewardPay(params);
        } else {
            presenter.mediaRewardPay(params);
        }
    }

    private void contentPay(ContentPayParams params) {
        if (!isMediaType(contentType)) {
            presenter.newsContentPay(params);
        } else {
            presenter.mediaContentPay(params);
        }
    }

    private void checkPayResult() {
        CheckPayResultParams params = new CheckPayResultParams();
        params.orderNo = orderNo;
        params.payTypeEnum = payType;

        // The recharge flag is checked first, so a recharge controller queries the recharge result
        // even when contentType is a media type.
        if (this.recharge) {
            presenter.requestQueryRecharge(params);
        } else {
            if (!isMediaType(contentType)) {
                presenter.newsCheckPayResult(params);
            } else {
                presenter.mediaCheckPayResult(params);
            }
        }
    }

    private ALConfirmPopView confirmPopView;

    private void forceLogout() {
        // Clears the saved user info and posts a LoginSuccessEvent carrying null before opening
        // the login page.
        confirmPopView.dismiss();
        UserInfoManager.getInstance().saveUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        NewsRouter.openLogin(activity);
    }

    // =====================================================================
    // NewsPayWrapper.View 回调实现
    // =====================================================================

    // ─── 直播充值 ───

    @Override
    public void handleLiveTopUp(String payType, PayResponse response) {
        // Keeps the order number for the later result query. Live top-up pays with the explicit
        // payType given here, while the other handlers use the type already selected in the
        // dialog.
        orderNo = response.getOrderSn();
        payUi.payWithType(payType, response);
    }

    // ─── 内容支付（通用） ───

    @Override
    public void handleNewsContentPay(PayResponse response) {
        // Every order handler below follows the same pattern: store the order number, then let the
        // dialog pay with its currently selected type.
        orderNo = response.getOrderSn();
        payUi.payWithCurrentType(response);
    }

    @Override
    public void handleMediaContentPay(PayResponse response) {
        orderNo = response.getOrderSn();
        payUi.payWithCurrentType(response);
    }

    // ─── 打赏支付 ───

    @Override
    public void handleNewsRewardPay(PayResponse response) {
        orderNo = response.getOrderSn();
        payUi.payWithCurrentType(response);
    }

    @Override
    public void handleMediaRewardPay(PayResponse response) {
        orderNo = response.getOrderSn();
        payUi.payWithCurrentType(response);
    }

    // ─── 问题支付 ───

    @Override
    public void handleCreateQuestionFee(PayResponse response) {
        orderNo = response.getOrderSn();
        payUi.payWithCurrentType(response);
    }

    @Override
    public void handleMediaQuestionWatchPay(PayResponse response) {
        orderNo = response.getOrderSn();
        payUi.payWithCurrentType(response);
    }

    // ─── 打赏列表 ───

    @Override
    public void handlePayRewardList(ApperciateBean response) {
        // A null response leaves rewardListLoaded false, so the next onRewardClick requests the
        // list again.
        if (response != null) {
            rewardListLoaded = true;
            List<ApperciateBean> list = response.getList();
            payUi.refreshRewardList(list);
        }
    }

    // ─── 支付回调 ───
    private boolean rewardListLoaded = false;

    @Override
    public void onPaySuccess(String payType, boolean isMedia) {
        // isMedia and payType are stored before the query, so checkPayResult sends this payType
        // and the result handlers pass back this isMedia.
        this.isMedia = isMedia;
        this.payType = payType;
        checkPayResult();
    }

    /**
     * 支付渠道选择回调（面板 → Controller）
     */
    @Override
    public void onNormalPay(String channel) {
        // In the question modes, missing params mean no request is sent. The default branch builds
        // content-pay params from the current user id, objectId and the chosen channel.
        switch (payMode) {
            case MODE_QUESTION_WATCH:
                if (questionWatchParams != null) {
                    questionWatchParams.setChannel(channel);
                    presenter.mediaQuestionWatchPay(questionWatchParams);
                }
                break;
            case MODE_QUESTION_FEE:
                if (createQuestionFeeParams != null) {
                    createQuestionFeeParams.setChannel(channel);
                    presenter.createQuestionFee(createQuestionFeeParams);
                }
                break;
            default: {
                ContentPayParams params = new ContentPayParams();
                params.setUserId(UserInfoManager.getInstance().getUserId());
                params.setContentId(objectId);
                params.setChannel(channel);
                contentPay(params);
                break;
            }
        }
    }

    /**
     * 支付开始回调（打赏面板 → Controller）
     */
    @Override
    public void onAppreciatePay(String payType, String price) {
        // Reward orders take their cash type from getCashType, which is CONTENT_REWARD unless
        // setCashType changed it.
        this.payType = payType;
        RewardPayParams params = new RewardPayParams();
        params.setUserId(UserInfoManager.getInstance().getUserId());
        params.setObjectId(objectId);
        params.setCashType(getCashType());
        params.setPrice(price);
        params.setPayTypeEnum(payType);
        rewardPay(params);
    }

    @Override
    public void onPayError(String msg, boolean isMedia) {
        this.isMedia = isMedia;
        callback.showMessage(msg, isMedia);
    }
    // ─── 查询结果 ───

    @Override
    public void handleNewsCheckPayResult(CommonResponse response) {
        // All three result handlers forward the response with the isMedia saved by the latest
        // onPaySuccess or onPayError.
        callback.onCheckResult(response, isMedia);
    }

    @Override
    public void handleMediaCheckPayResult(CommonResponse response) {
        callback.onCheckResult(response, isMedia);
    }

    @Override
    public void handleQueryRecharge(CommonResponse response) {
        callback.onCheckResult(response, isMedia);
    }

    // ─── 错误处理 ───

    @Override
    public void handleError(boolean show, String tag, int code, String msg) {
        // 充值查询出错时，将本次充值订单添加到本地充值记录中
        if (QueryRechargeLogic.class.equals(tag)) {
            if (callback != null)
                callback.showMessage("充值完成，请您在“个人中心-我的账户”中查询到账情况", isMedia);

            saveRechargeToLocal();
        } else {
            // The message is skipped when the controller was built with a null callback.
            if (callback != null)
                callback.showMessage(msg, isMedia);
        }
        // Code 415 also opens a re-login prompt whose confirm action runs forceLogout; this
        // happens in addition to the message above.
        if (code == 415) {
            confirmPopView = new ALConfirmPopView(activity, "您的账户已在别处登录，请重新登录", "退出登录", this::forceLogout);
            confirmPopView.showPopupWindow();
        }
    }

    /**
     * 将充值订单保存到本地充值记录
     * 仅在 preset 数据存在时执行
     */
    private void saveRechargeToLocal() {
        // Returns without writing when the preset, order number, pay type or activity is missing.
        if (rechargePreset == null || TextUtils.isEmpty(orderNo)
                || TextUtils.isEmpty(payType) || activity == null) {
            return;
        }
        CoinRecordBean coinRecord = new CoinRecordBean();
        coinRecord.setCreateTime(DateUtils.getCurrentTime());
        coinRecord.setOrderSn(orderNo);
        coinRecord.setObjValue(0);
        coinRecord.setMoney(rechargePreset.getPresetMoney());
        coinRecord.setMoney(rechargePreset.getPresetMoney());
        coinRecord.setPayTypeEnum(payType);
        // When isGive is 1, the gift count is added: a preset of 60 coins with 6 given records 66;
        // otherwise 60 is recorded.
        coinRecord.setCoinNumber(rechargePreset.getIsGive() == 1
                ? rechargePreset.getPresetGiveNumber() + rechargePreset.getPresetNumber()
                : rechargePreset.getPresetNumber());
        LocalDataManager localDataManager = new LocalDataManager(activity);
        // Appends the record to the stored list, starting a new list when none is saved yet, then
        // writes the whole list back.
        List<CoinRecordBean> orderList = localDataManager.getOrderList();
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        orderList.add(coinRecord);
        localDataManager.saveOrderList(orderList);
    }

    @Override
    public void setPresenter(NewsPayWrapper.Presenter presenter) {
        // The cast requires a NewsPayUtilsPresenter; any other Presenter implementation throws
        // ClassCastException here.
        this.presenter = (NewsPayUtilsPresenter) presenter;
    }

    // =====================================================================
    // 公开方法
    // =====================================================================

    public void setCashType(String cashType) {
        this.cashType = cashType;
    }

    public String getCashType() {
        return cashType;
    }

    public boolean isRecharge() {
        return recharge;
    }

    public void setRecharge(boolean recharge) {
        this.recharge = recharge;
    }

    /**
     * 释放资源
     */
    public void release() {
        // The presenter is destroyed and set to null, while payUi is released but the reference is
        // kept.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (payUi != null) {
            payUi.release();
        }
    }

    // =====================================================================
    // 支付入口方法
    // =====================================================================

    /**
     * 直播充值入口：发起充值
     *
     * @param params         充值参数
     * @param presetSnapshot 充值预设（用于在本地记录充值订单）
     */
    public void requestLiveTopUp(LiveTopUpParams params, RechargePresetBean presetSnapshot) {
        // The preset is kept so saveRechargeToLocal can build a record later. The order response
        // comes back in handleLiveTopUp.
        this.rechargePreset = presetSnapshot;
        presenter.requestLiveTopUp(params);
    }

    /**
     * 请求支付打赏
     */
    public void onRewardClick() {
        if (payUi == null) return;
        // A user who is not logged in is sent to login, and a user without a bound phone is sent
        // to the bind-phone route. Otherwise the dialog opens at once; if the list is not loaded
        // yet, it is requested and filled in later by handlePayRewardList.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                if (!rewardListLoaded){
                    PayRewardParams params = new PayRewardParams();
                    presenter.mediaPayRewardList(params);
                }
                payUi.showAppreciateDialog();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NewsRouter.openLogin(activity);
        }
    }

    /**
     * 登录检查后显示支付方式选择
     */
    public void checkLoginAndPay(String price) {
        if (payUi == null) return;
        if (UserInfoManager.getInstance().isLoggedIn()) {
            // The channel chosen in this dialog comes back through onNormalPay, which uses payMode
            // to decide what to order.
            payUi.showNormalPayDialog(price);
        } else {
            NewsRouter.openLogin(activity);
        }
    }

    /**
     * 按指定支付方式发起支付
     */
    public void payLiveTopUp(String payType, PayResponse response) {
        if (payUi != null) payUi.payWithType(payType, response);
    }

    // =====================================================================
    // 问题支付入口
    // =====================================================================

    /**
     * 请求媒体问题偷看支付
     */
    public void requestQuestionWatchPay(QuestionWatchPayParams params) {
        // Mode and params are set before the login check, so they stay set even when the user is
        // sent to login instead.
        this.payMode = MODE_QUESTION_WATCH;
        this.questionWatchParams = params;
        checkLoginAndPay(params.getPrice());
    }

    /**
     * 请求创建悬赏问题
     */
    public void requestCreateQuestionFee(CreateQuestionFeeParams params, String price) {
        // The price is passed separately here rather than read from the params, unlike
        // requestQuestionWatchPay.
        this.payMode = MODE_QUESTION_FEE;
        this.createQuestionFeeParams = params;
        checkLoginAndPay(price);
    }
}
