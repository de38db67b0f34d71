/*
 * Shows a withdrawal form for coins or cash, sending the request to WeChat or Alipay. initView2
 * reads the routed extras, fills in the labels and asks the presenter for the account balance,
 * which arrives in handleMediaAccount. Each edit of the amount goes through a text watcher into
 * updateDrawState, which checks the amount against the minimum and the maximum and turns the
 * submit card on or off. Submitting opens a password dialog. onInputFinish sends the password for
 * checking, handlePayValidationPassword calls submitDraw when the check passes, and handleDrawOut
 * then routes to the success page.
 */
package com.dravator.basic.me.activity.account;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.pay.DesensitizeUtils;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.user.DrawOutParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.presenter.user.DrawDetailPresenter;
import com.dravator.basic.dao.wrapper.user.DrawDetailWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.InputPasswordDialog;

/**
 * 提现信息页面
 *
 */
@Route(path = "/me/activity/account/DrawDetailActivity")
public class DrawDetailActivity extends BaseActivity<DrawDetailPresenter> implements DrawDetailWrapper.View , InputPasswordDialog.OnPasswordInputListener {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_draw_target)
    TextView tvDrawTarget;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_draw_account)
    TextView tvDrawAccount;
    @BindView(R.id.tv_draw_radio)
    TextView tvDrawRadio;
    @BindView(R.id.tv_draw_count)
    TextView tvDrawCount;
    @BindView(R.id.tv_draw_all)
    TextView tvDrawAll;
    @BindView(R.id.et_count)
    ClearableEditText etCount;
    @BindView(R.id.card_submit)
    CardView cardSubmit;
    @BindView(R.id.tv_draw_error)
    TextView tvDrawError;
    @BindView(R.id.tv_draw_tx)
    TextView tvDrawTx;
    @BindView(R.id.tv_money_sample)
    TextView tvMoneySample;
    /**
     * Must be present in the extras, since initView2 reads its WeChat name or Alipay account
     * without a null check.
     */
    @Autowired(name = "payConfig")
    PaySetResponse payConfig;
    /**
     * 0 selects the coin flow (digits only, converted through ratio); other values take the cash
     * branches, and the watcher's decimal trimming runs only for exactly 1.
     */
    @Autowired(name = "drawType")
    int drawType;
    /**
     * 1 means WeChat for the icon, label, account and pay platform; any other value means Alipay.
     */
    @Autowired(name = "drawTarget")
    int drawTarget;

    /**
     * Stays null until handleMediaAccount runs; updateDrawState treats null as an invalid amount,
     * so the submit card stays disabled until then.
     */
    private AccountDetailResponse accountDetail;
    /**
     * Upper limit for the input: in coin mode it is the balance already converted to money
     * (balanceCoin / ratio), in cash mode it is the raw balance.
     */
    private double maxAmount;
    /**
     * Created on the first submit and reused afterwards, with only the amount updated.
     */
    private InputPasswordDialog passwordDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_detail;
    }

    @Override
    protected void initView2() {
        // Has to run first: every branch below reads drawType, drawTarget or payConfig, which stay
        // at their defaults until injection.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(drawType == 0 ? R.string.draw_gold : R.string.draw_cash);
        tvDrawTx.setText(drawType == 0 ? "提现金币" : "提现金额");
        ivIcon.setImageResource(drawTarget == 1 ? R.mipmap.icon_round_wechat : R.mipmap.icon_round_alipay);
        tvDrawTarget.setText(getString(drawTarget == 1 ? R.string.draw_wechat : R.string.draw_alipay));
        // The Alipay account passes through DesensitizeUtils.mask before display, while the WeChat
        // name is shown as is.
        tvDrawAccount.setText(drawTarget == 1 ? payConfig.getWechatName() : DesensitizeUtils.mask(payConfig.getAliAccount()));
        tvMoneySample.setVisibility(drawType == 0 ? View.GONE : View.VISIBLE);
        if (drawType == 0) {
            // Coin mode accepts digits only, so submitDraw can parse the text with
            // Integer.parseInt; cash mode keeps the layout's input type so decimals are allowed.
            etCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        MyAccountParams accountParams = new MyAccountParams();
        accountParams.setMediaId(UserInfoManager.getInstance().getOwnerMediaId());
        accountParams.setClientType(2);
        // The reply comes back in handleMediaAccount, which sets accountDetail and maxAmount used
        // by every later check.
        presenter.queryMediaAccount(accountParams);

        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // Normalises the cash text and then sends the numeric value to updateDrawState.
            // Calling setText here runs this watcher again on the new text, so a change can be
            // handled twice.
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (drawType == 1) {
                    // A lone "." becomes "0."; the nested call parses that as 0.0 and updates the
                    // state, so this pass returns early.
                    if (temp.equals(".")) {
                        etCount.setText("0.");
                        etCount.setSelection(etCount.getText().length());
                        return;
                    } else if (temp.contains(".") && temp.split("\\.").length > 1) {
                        String[] split = temp.split("\\.");
                        if (split[1].length() > 2) {
                            etCount.setText(split[0] + "." + split[1].substring(0, 2));
                        }
                        etCount.setSelection(etCount.getText().length());
                        temp = etCount.getText().toString();
                    }
                }
                // An empty field counts as 0, which shows the below-minimum error and disables
                // submit.
                if (!TextUtils.isEmpty(temp)) {
                    updateDrawState(Double.parseDouble(temp));
                } else {
                    updateDrawState(0);
                }
            }
        });

        // Tapping the clear button resets the state the same way as an amount of 0.
        etCount.setOnEditTextClearListener(this::resetDrawState);
    }

    @Override
    public void setPresenter(DrawDetailWrapper.Presenter presenter) {
        this.presenter = (DrawDetailPresenter) presenter;
    }

    @Override
    public void handleError(boolean isSwipe, String exceptionPrefix, int code, String msg) {

    }

    @Override
    public void handleDrawOut(CommonResponse response) {
        // The amount is parsed again from the field, and the ratio comes from accountDetail, so
        // this relies on handleMediaAccount having already run.
        ARouter.getInstance().build("/me/activity/account/DrawSuccessActivity")
                .withParcelable("payConfig", payConfig)
                .withInt("drawTarget", drawTarget)
                .withDouble("drawCount", Double.parseDouble(etCount.getText().toString()))
                .withInt("drawType", drawType)
                .withInt("drawRadio", accountDetail.getRatio())
                .navigation(context);
    }

    /**
     * Keeps the account and sets maxAmount for validation, along with the initial ratio and
     * balance texts.
     */
    @Override
    public void handleMediaAccount(AccountDetailResponse accountDetail) {
        this.accountDetail = accountDetail;
        if (drawType == 0) {
            // With 5000 coins and a ratio of 100, maxAmount is 50.0 and the label shows 50.00.
            maxAmount = (double) accountDetail.getBalanceCoin() / (double) (accountDetail.getRatio());
            tvDrawRadio.setText(String.format("提现比率 %d:1,预计可提现¥%.2f", accountDetail.getRatio(), maxAmount));
            tvDrawCount.setText(String.format("可提现金币%d", accountDetail.getBalanceCoin()));
        } else {
            // The displayed net amount is balance / 100 * (100 - moneyRatio); with a balance of
            // 200.00 and a moneyRatio of 10 this gives 180.00, while maxAmount stays the gross
            // 200.00.
            tvDrawRadio.setText(String.format("抽成比率%d％,实际可提现金额¥%.2f",
                    accountDetail.getMoneyRatio(), accountDetail.getBalance() / 100 * (100 - accountDetail.getMoneyRatio())));
            maxAmount = accountDetail.getBalance();
            tvDrawCount.setText(String.format("可提现现金%.2f", accountDetail.getBalance()));
        }

    }

    /**
     * A 200 status with isCheck true goes on to submit; a 200 that fails the check passes the
     * remaining attempt count to the dialog. A status of 10021 passes -1, and other statuses or a
     * null response do nothing.
     */
    @Override
    public void handlePayValidationPassword(PaySettingPasswordResponse res) {
        if (res != null) {
            if (res.status == 200) {
                if (res.isCheck()) {
                    submitDraw();
                } else {
                    passwordDialog.updateRemainingCount(res.getRemainingNum());
                }
            } else {
                if (TextUtils.equals(res.status + "", "10021")) {
                    passwordDialog.updateRemainingCount(-1);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Converts the typed count to the money the user would receive and validates it. Coin mode
     * divides by ratio; cash mode removes the moneyRatio percentage. If the value is valid it
     * shows the ratio text with that value and turns the submit card red and clickable; otherwise
     * it shows an error and greys the card out.
     */
    private void updateDrawState(double count) {
        double fullNumber = 0;// 折算后的提现金额
        if (accountDetail != null) {
            if (drawType == 0) {
                fullNumber = count / accountDetail.getRatio();
            } else {
                double v = 100 - accountDetail.getMoneyRatio();
                fullNumber = count / 100 * v;
            }
        }

        // Coin mode compares the converted value with maxAmount, but cash mode compares the raw
        // count with the gross balance. For example, 300 coins at a ratio of 100 is 3.00 and
        // passes with a maxAmount of 50.
        if (accountDetail == null
                || fullNumber < 1 || (drawType == 0 && fullNumber > maxAmount)
                || (drawType == 1 && count > maxAmount)) {
            // When accountDetail is null, fullNumber stays 0, so the below-minimum message is the
            // one shown.
            if (fullNumber < 1) {
                //提现金额不少于1.00元
                tvDrawError.setText("提现金额不少于1.00元");
            } else if ((drawType == 0 && fullNumber > maxAmount)
                    || (drawType == 1 && count > maxAmount)) {
                //输入金额超过可提现金额
                tvDrawError.setText("输入金额超过可提现金额");
            }
            // The error and ratio lines swap visibility, using INVISIBLE rather than GONE so the
            // layout does not shift.
            tvDrawError.setVisibility(View.VISIBLE);
            tvDrawRadio.setVisibility(View.INVISIBLE);

            cardSubmit.setCardBackgroundColor(getResources().getColor(R.color.color_e5));
            // Marking the card not clickable blocks the submit path in onViewClicked while the
            // amount is invalid.
            cardSubmit.setClickable(false);
        } else {
            if (drawType == 1) {
                tvDrawRadio.setText(String.format("抽成比率%d％,实际可提现金额¥%.2f",
                        accountDetail.getMoneyRatio(), fullNumber));
            } else {
                tvDrawRadio.setText(String.format("提现比率 %d:1,预计可提现¥%.2f", accountDetail.getRatio(), fullNumber));
            }
            tvDrawError.setVisibility(View.INVISIBLE);
            tvDrawRadio.setVisibility(View.VISIBLE);

            cardSubmit.setCardBackgroundColor(getResources().getColor(R.color.color_F54E42));
            cardSubmit.setClickable(true);
        }
    }

    /**
     * Builds the withdrawal request from the current field text. Coins are sent as an integer
     * virtual-coin count and cash as a money amount.
     */
    private void submitDraw() {
        DrawOutParams params = new DrawOutParams();
        params.setMediaId(UserInfoManager.getInstance().getOwnerMediaId());
        params.setClientType(2);
        if (drawType == 0) {
            params.setVirtualCoin(Integer.parseInt(etCount.getText().toString()));
        } else {
            params.setMoney(Double.parseDouble(etCount.getText().toString()));
        }

        if (drawTarget == 1) {
            params.setPayPlatform("wx");
        } else {
            params.setPayPlatform("alipay");
        }
        // The type code is 2 for coins and 1 for cash, the same mapping DrawListActivity uses when
        // it queries records.
        params.setType(drawType == 0 ? 2 : 1);

        presenter.drawOut(params);
    }

    private void resetDrawState() {
        updateDrawState(0);
    }

    /**
     * The dialog calls this once the password has been entered; the result comes back
     * asynchronously in handlePayValidationPassword.
     */
    @Override
    public void onInputFinish(String password) {
        PaySettingPasswordParams settingPasswordParams = new PaySettingPasswordParams();
        settingPasswordParams.setMediaId(UserInfoManager.getInstance().getOwnerMediaId());
        settingPasswordParams.setPwd(password);
        presenter.requestPayValidationPassword(settingPasswordParams);
    }



    /**
     * Handles the three views bound for clicks.
     */
    @OnClick({R.id.left_btn, R.id.tv_draw_all, R.id.card_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_draw_all) {
            if (accountDetail != null) {
                if (drawType == 1) {
                    // "Draw all" fills in maxAmount with two decimals for cash or the whole coin
                    // balance; setText runs the watcher, so validation updates right away.
                    etCount.setText(String.format("%.2f", maxAmount));
                } else {
                    etCount.setText(String.valueOf(accountDetail.getBalanceCoin()));
                }
            }
        } else if (view.getId() == R.id.left_btn) {
            finish();
        } else if (view.getId() == R.id.card_submit) {
            // An empty amount returns here before any dialog is created or shown.
            if (TextUtils.isEmpty(etCount.getText().toString())) {
                return;
            }
            if (passwordDialog == null) {
                if (TextUtils.isEmpty(etCount.getText().toString())) {
                    ToastUtils.show("请输入提现金额~");
                    return;
                }
                // The dialog receives the amount, drawType and this activity as its
                // OnPasswordInputListener.
                passwordDialog = new InputPasswordDialog(Double.parseDouble(etCount.getText().toString()), drawType, this);
            } else {
                passwordDialog.updateAmount(Double.parseDouble(etCount.getText().toString()));
            }
            passwordDialog.show(getSupportFragmentManager(), InputPasswordDialog.class.getSimpleName());
        }
    }
}
