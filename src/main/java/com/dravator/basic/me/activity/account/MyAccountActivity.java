/*
 * Shows the user's account screen. The coin balance is always loaded; income and withdrawal
 * figures and the withdrawal configuration are loaded only when the displayBottom route extra is
 * true. onResume calls refreshAccount each time the screen comes back, and the presenter answers
 * through the handle* callbacks, which store paySet, accountDetail and balance for later clicks.
 * onViewClicked sends each tapped view to another screen, and withdrawals go through
 * checkDrawCondition first. Top-up runs from the recharge dialog to the pay dialog, then to
 * startTopUp and the PayController created in initView2.
 */
package com.dravator.basic.me.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.gift.fragment.AlLivePayDialogFragment;
import com.dravator.basic.core.gift.fragment.AlLiveRechargeDialogFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.pay.PayController;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.presenter.user.MyAccountPresenter;
import com.dravator.basic.dao.wrapper.user.MyAccountWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.ConfirmPopView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import com.dravator.basic.core.gift.fragment.GiftCallbacks.PayCallback;

/**
 * 我的账户
 */
@Route(path = "/me/activity/account/MyAccountActivity")
public class MyAccountActivity extends BaseActivity<MyAccountPresenter> implements MyAccountWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.tv_gold_count)
    TextView tvGoldCount;
    @BindView(R.id.tv_cash_draw)
    TextView tvCashDraw;
    @BindView(R.id.tv_cash_income)
    TextView tvCashIncome;
    @BindView(R.id.tv_gold_draw)
    TextView tvGoldDraw;
    @BindView(R.id.tv_gold_income)
    TextView tvGoldIncome;
    @BindView(R.id.group_bottom)
    Group groupBottom;

    /**
     * Filled from the intent by ARouter.inject in initView2. It decides whether the settings link
     * and the bottom group are visible, and whether refreshAccount asks for the media account and
     * pay settings.
     */
    @Autowired(name = "displayBottom")
    boolean displayBottom;

    private ConfirmPopView confirmPopView;
    /**
     * Assigned only in handleMediaPaySet and null until that response arrives; checkDrawCondition
     * rejects a null value before any withdrawal navigation.
     */
    private PaySetResponse paySet;
    /**
     * Last detail from handleMediaAccount, passed as the userAccount extra to the income and
     * withdrawal list screens; it is still null if those are tapped before the response or when it
     * was never requested.
     */
    private AccountDetailResponse accountDetail;

    private AlLiveRechargeDialogFragment rechargeDialog;
    /**
     * Created on the first showPayDialog call and reused afterwards, so its pay callback is set
     * only once.
     */
    protected AlLivePayDialogFragment payDialog;
    private PayController payHelper;
    /**
     * Raw coin balance from the latest handleQueryMyAccount, handed to the recharge dialog instead
     * of the formatted text.
     */
    private int balance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView2() {
        // Injection must run before the visibility lines below, because they read displayBottom.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.my_account);
        right_tv.setText(R.string.account_setting);
        right_tv.setVisibility(displayBottom ? View.VISIBLE : View.GONE);
        groupBottom.setVisibility(displayBottom ? View.VISIBLE : View.GONE);
        // The PayController is built here, so it exists before any recharge tap can reach
        // startTopUp.
        initPayHelper();
    }
    /**
     * Checks in order that pay settings have loaded, that a payment password exists (getHasPwd not
     * 0), and that at least one of the two payout accounts is bound. The first failed check shows
     * a toast or a confirm popup and returns false, so the caller does not navigate. Example:
     * hasPwd 1 with aliStatus 0 and wechatStatus 0 shows the binding popup.
     */
    private boolean checkDrawCondition(){
        if (paySet == null) {
            ToastUtils.show("提现配置异常，请稍后再试~");
            return false;
        }
        if (paySet.getHasPwd() == 0) {
            // The popup is kept in confirmPopView so that goPaySettings or goAccountSettings can
            // dismiss it from its confirm action.
            confirmPopView = new ConfirmPopView(this, "请在【账户设置】中设置支付密码后提现",
                    "去设置", this::goPaySettings);
            confirmPopView.showPopupWindow();
            return false;
        }
        if (paySet.getAliStatus() == 0 && paySet.getWechatStatus() == 0) {
            confirmPopView = new ConfirmPopView(this, "请在【账户设置】中绑定微信或支付宝",
                    "去设置", this::goAccountSettings);
            confirmPopView.showPopupWindow();
            return false;
        }
        return true;
    }
    @Override
    public void handleError(boolean relogin, String tag, int errorCode, String smg) {
        ToastUtils.show(smg);
    }

    @Override
    public void handleMediaAccount(AccountDetailResponse body) {
        accountDetail = body;
        // Two fixed decimals with at least one integer digit, so 12.5 becomes "12.50" and 0.3
        // becomes "0.30".
        NumberFormat moneyFormat = new DecimalFormat("#0.00");
        // Coin amounts are shown as whole numbers followed by the coin label; cash amounts get a ¥
        // prefix and the two-decimal format.
        tvGoldIncome.setText(String.format("%d金币", accountDetail.getCoin()));
        tvCashDraw.setText(String.format("¥%s", moneyFormat.format(accountDetail.getBalance())));
        tvCashIncome.setText(String.format("¥%s", moneyFormat.format(accountDetail.getMoney())));
        tvGoldDraw.setText(String.format("%d金币", accountDetail.getBalanceCoin()));
    }

    @Override
    public void handleMediaPaySet(PaySetResponse body) {
        paySet = body;
    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse response) {
        balance = response.getBalance();
        tvGoldCount.setText(NumberFormatUtils.format(String.valueOf(response.getBalance())));
    }

    @Override
    public void setPresenter(MyAccountWrapper.Presenter presenter) {
        this.presenter = (MyAccountPresenter) presenter;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means figures changed on other screens show up when the user
        // comes back here.
        refreshAccount();
    }

    /**
     * Builds one params object, with the owner's media id and client type 2, and uses it for all
     * requests. Media account and pay settings are asked for only when displayBottom is true,
     * while the coin balance is requested every time. Results arrive through the handle* methods.
     */
    private void refreshAccount(){
        MyAccountParams params = new MyAccountParams();
        params.setMediaId(UserInfoManager.getInstance().getOwnerMediaId());
        params.setClientType(2);
        if (displayBottom) {
            presenter.queryMediaAccount(params);
            presenter.getMediaPaySet(params);
        }
        presenter.queryMyAccount(params);
    }
    @OnClick({R.id.left_btn, R.id.tv_gold_count, R.id.tv_arrow_gold_draw, R.id.tv_arrow_cash_draw,
            R.id.right_tv, R.id.tv_cash_expend, R.id.layer_gold_income,
            R.id.layer_cash_income, R.id.layer_draw_gold, R.id.layer_draw_cash,R.id.card_charge})
    public void onViewClicked(View view) {
        // Each branch matches one id from the @OnClick list. The two draw arrows and the two draw
        // list layers differ only in drawType: 0 for the gold views and 1 for the cash views.
        final int i = view.getId();
        if (i == R.id.left_btn) {
            finish();
        } else if (i == R.id.right_tv) {
            NewsRouter.routeAfterAuth("/me/activity/account/AccountSettingActivity");
        } else if (i == R.id.tv_gold_count) {
            NewsRouter.routeTo("/me/activity/account/GoldDetailListActivity");
        } else if (i == R.id.tv_arrow_gold_draw) {
            if (checkDrawCondition()) {
                // paySet is non-null here, because checkDrawCondition returned true.
                ARouter.getInstance().build("/me/activity/account/DrawTypeActivity")
                        .withParcelable("payConfig", paySet)
                        .withInt("drawType", 0)
                        .navigation(context);
            }
        } else if (i == R.id.tv_arrow_cash_draw) {
            if (checkDrawCondition()) {
                ARouter.getInstance().build("/me/activity/account/DrawTypeActivity")
                        .withParcelable("payConfig", paySet)
                        .withInt("drawType", 1)
                        .navigation(context);
            }
        } else if (i == R.id.tv_cash_expend) {
            NewsRouter.routeTo("/me/activity/account/CashExpendListActivity");
        } else if (i == R.id.layer_gold_income) {
            // accountDetail may still be null if the media account response has not arrived or was
            // never requested.
            ARouter.getInstance().build("/me/activity/account/RewardGoldListActivity")
                    .withParcelable("userAccount", accountDetail)
                    .navigation(context);
        } else if (i == R.id.layer_cash_income) {
            ARouter.getInstance().build("/me/activity/account/RewardCashListActivity")
                    .withParcelable("userAccount", accountDetail)
                    .navigation(context);
        } else if (i == R.id.layer_draw_gold) {
            ARouter.getInstance().build("/me/activity/account/DrawListActivity")
                    .withInt("drawType", 0)
                    .withParcelable("userAccount", accountDetail)
                    .withParcelable("payConfig", paySet)
                    .navigation(context);
        } else if (i == R.id.layer_draw_cash) {
            ARouter.getInstance().build("/me/activity/account/DrawListActivity")
                    .withInt("drawType", 1)
                    .withParcelable("userAccount", accountDetail)
                    .withParcelable("payConfig", paySet)
                    .navigation(context);
        }else if (i == R.id.card_charge) {
            // Returns early when ClickUtils.isFastClick reports true, before the login check runs.
            if (ClickUtils.isFastClick()) {
                return;
            }
            boolean isLogin = UserInfoManager.getInstance().isLoggedIn();
            if (isLogin) {
                showRechargeDialog();
            }else {
                // A user who is not logged in is sent to the phone binding route with BIND_PHONE
                // false instead of seeing the recharge dialog.
                Bundle bundle = new Bundle();
                bundle.putBoolean("BIND_PHONE", false);
                NewsRouter.navigate("/me/bindPhone", bundle);
            }
        }
    }
    /**
     * 展示充值金额弹层
     */
    private void showRechargeDialog() {
        // Passes 0 while the gold count text is empty, otherwise the stored balance from
        // handleQueryMyAccount.
        rechargeDialog = new AlLiveRechargeDialogFragment(true, TextUtils.isEmpty(tvGoldCount.getText().toString()) ? 0 : balance);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, at the cost of the transaction possibly not surviving a restore.
        transaction.add(rechargeDialog, rechargeDialog.getClass().getSimpleName()).commitAllowingStateLoss();
        // The commit only schedules the add, so setting the listener right after it still puts it
        // in place before the dialog shows; a chosen preset goes on to showPayDialog.
        rechargeDialog.setRechargeListener(this::showPayDialog);
    }

    /**
     * goPaySettings and goAccountSettings both dismiss the popup stored by checkDrawCondition and
     * open the same account settings screen through routeAfterAuth.
     */
    private void goPaySettings() {
        confirmPopView.dismiss();
        NewsRouter.routeAfterAuth("/me/activity/account/AccountSettingActivity");
    }
    private void goAccountSettings() {
        confirmPopView.dismiss();
        NewsRouter.routeAfterAuth("/me/activity/account/AccountSettingActivity");
    }
    private void initPayHelper() {
        // The callback only shows toasts: onCheckResult shows a fixed success message without
        // reading the body or the channel flag, and showMessage passes the text straight through.
        payHelper = new PayController(this, new PayController.PayCallback() {
            @Override
            public void onCheckResult(CommonResponse body, boolean isWechat) {
                // 充值成功
                ToastUtils.show("充值成功");
            }

            @Override
            public void showMessage(String msg, boolean isWechat) {
                ToastUtils.show(msg);
            }
        }, true);
    }

    /**
     * Fills the top-up request from the current user's name and phone and the chosen preset's id.
     * Channel "wx" maps to pay type WXPAY_APP; any other channel, including "zfb", maps to
     * ALIPAY_APP.
     */
    private void startTopUp(String channel, RechargePresetBean presetInfo) {
        LiveTopUpParams params = new LiveTopUpParams();
        params.setChannel(channel);
        params.setUserName(UserInfoManager.getInstance().getUserInfo().getUsername()); // 用户名
        params.setPhone(UserInfoManager.getInstance().getUserInfo().getPhone()); // 电话
        params.setRechargeSetId(presetInfo.getId());
        if (TextUtils.equals(channel, "wx")) {
            // 根据渠道来设置支付方式
            params.setPayType("WXPAY_APP");
        } else {
            params.setPayType("ALIPAY_APP");
        }
        payHelper.requestLiveTopUp(params, presetInfo);
    }
    /**
     * Called by the recharge dialog with the chosen preset. Each call sets the preset on the
     * single pay dialog and adds it again. The user's choice comes back through onWechatPay or
     * onAliPay into startTopUp with channel "wx" or "zfb".
     */
    public void showPayDialog(RechargePresetBean presetBean) {
        if (payDialog == null) {
            payDialog = new AlLivePayDialogFragment(true);
            payDialog.setPayCallback(new PayCallback() {
                @Override
                public void onWechatPay(RechargePresetBean wx) {
                    startTopUp("wx", wx);
                }
                @Override
                public void onAliPay(RechargePresetBean alipay) {
                    startTopUp("zfb", alipay);
                }
            });
        }
        payDialog.setPresetBean(presetBean);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(payDialog, payDialog.getClass().getSimpleName()).commitAllowingStateLoss();
    }
}
