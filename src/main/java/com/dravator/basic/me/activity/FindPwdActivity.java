/*
 * Two-step password reset run by one activity class. Opened without a phone extra, it shows only a
 * phone field and keeps its button disabled until 11 characters are entered; tapping the button
 * opens a second instance of this screen with that phone and waits for its result. Opened with a
 * phone, it shows code and password fields, sends a verification code and submits the new password
 * through FindPwdPresenter. When the second instance finishes with RESULT_OK, onActivityResult
 * finishes the first one as well.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AuthCodeTimer;
import com.dravator.basic.common.utils.ClickUtils2;
import com.dravator.basic.common.utils.Md5Util;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.presenter.user.FindPwdPresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.user.FindPwdWrapper;
import com.dravator.basic.me.R;
import com.dravator.module_uar.util.AesEncryptor;

/**
 * onViewClicked navigates to this same path for step two, so the two strings must match.
 */
@Route(path = "/me/FindPwdActivity")
public class FindPwdActivity extends BaseActivity<FindPwdPresenter> implements FindPwdWrapper.View, TextWatcher {

    private static final String TAG = FindPwdActivity.class.getSimpleName();

    /**
     * Extra key for the phone; whether it is present decides which step initState shows.
     */
    private static final String EXTRA_USER_PHONE = "USER_PHONE";

    @BindView(R.id.et_user_code)
    ClearableEditText etUserCode;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_user_pwd)
    ClearableEditText etUserPwd;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_user_phone)
    ClearableEditText etUserPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.btn_regist)
    Button btnRegist;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    /**
     * Request code for the step-two instance; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Null means step one; assigned only in initState, from the intent.
     */
    private String phone = null;
    /**
     * Countdown for the send-code label, created after each successful send and cancelled in
     * onDestroy.
     */
    private AuthCodeTimer mCountDownTimer;

    public static void startAction(Context context, String phone) {
        Intent intent = new Intent(context, FindPwdActivity.class);
        intent.putExtra(EXTRA_USER_PHONE, phone);
        context.startActivity(intent);
    }

    /**
     * Variant for callers that need a result: they receive RESULT_OK when the reset succeeds.
     */
    public static void startAction(Activity context, String phone, int request) {
        Intent intent = new Intent(context, FindPwdActivity.class);
        intent.putExtra(EXTRA_USER_PHONE, phone);
        context.startActivityForResult(intent, request);
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        // The button starts disabled in the inactive colour until afterTextChanged finds valid
        // input; the cast requires the layout to give the button a GradientDrawable background.
        btnRegist.setEnabled(false);
        GradientDrawable bgShape = (GradientDrawable) btnRegist.getBackground();
        bgShape.setColor(getResources().getColor(R.color.login_btn_unselect));
        initState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    /**
     * 设置默认状态或已知手机号
     */
    private void initState() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);

        // onViewClicked's withString stores the phone under this same key, so the step-two
        // instance reads it here.
        phone = getIntent().getStringExtra(EXTRA_USER_PHONE);
        if (phone == null) {
            etUserPhone.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
            etUserPwd.setVisibility(View.GONE);
            btnRegist.setText("下一步");
        } else {
            etUserPhone.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
            etUserPwd.setVisibility(View.VISIBLE);
            btnRegist.setText("提交");
        }
        addTextWatchers();
    }

    /**
     * All three fields share one watcher, so each edit re-checks the whole form for the current
     * step, whichever field changed.
     */
    private void addTextWatchers() {
        etUserPhone.addTextChangedListener(this);
        etUserCode.addTextChangedListener(this);
        etUserPwd.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (phone == null) {
            // Only the trimmed length counts: exactly 11 characters enables the button, while 10
            // or 12 keeps it disabled.
            if (etUserPhone.getText().toString().trim().length() == 11) {
                btnRegist.setEnabled(true);
                GradientDrawable bgShape = (GradientDrawable) btnRegist.getBackground();
                bgShape.setColor(AppThemeInstance.getInstance().getThemeColorRes());
            } else {
                btnRegist.setEnabled(false);
                GradientDrawable bgShape = (GradientDrawable) btnRegist.getBackground();
                bgShape.setColor(getResources().getColor(R.color.login_btn_unselect));
            }
        } else {
            String password = etUserPwd.getText().toString();
            String code = etUserCode.getText().toString();
            // Step two enables submit only for a 6 to 20 character password plus a non-empty code;
            // e.g. a 5-character password keeps it grey. The letter-and-digit rule is checked
            // later, in retrievePwd.
            if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 20
                    || code == null || code.length() < 1) {
                btnRegist.setEnabled(false);
                GradientDrawable bgShape = (GradientDrawable) btnRegist.getBackground();
                bgShape.setColor(getResources().getColor(R.color.color_99));
            } else {
                btnRegist.setEnabled(true);
                GradientDrawable bgShape = (GradientDrawable) btnRegist.getBackground();
                bgShape.setColor(AppThemeInstance.getInstance().getThemeColorRes());
            }
        }
    }

    /**
     * Shows msg as given; the other arguments are ignored.
     */
    @Override
    public void handleError(boolean isShow, String tag, int status, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {
        // Status 200 starts a 60-second countdown with 1-second ticks on the send-code label; any
        // other status shows the server message and starts no countdown.
        if (result.status == 200) {
            ToastUtils.show(getString(R.string.string_code_send_success));
            mCountDownTimer = new AuthCodeTimer(this, tvSendCode, 60000, 1000);
            mCountDownTimer.start();
        } else {
            ToastUtils.show(result.msg);
        }
    }

    @Override
    public void handleRetrieveResult(CommonResponse result) {
        // setResult comes before finish so the step-one instance's onActivityResult sees
        // RESULT_OK; the message is toasted whether or not the call succeeded.
        if (result.status == 200) {
            //操作成功
            setResult(RESULT_OK);
            finish();
        }
        ToastUtils.show(result.msg);
    }

    @OnClick({R.id.tv_send_code, R.id.btn_regist, R.id.right_btn})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before any of the three actions runs.
        toggleSoftInput(false);
        int i = view.getId();
        if (i == R.id.tv_send_code) {
            sendCode(phone);
        } else if (i == R.id.btn_regist) {
            if (phone == null) {
                // Step one opens this same route with the trimmed phone and waits on REQUEST_CODE.
                ARouter.getInstance().build("/me/FindPwdActivity")
                        .withString(EXTRA_USER_PHONE, etUserPhone.getText().toString().trim()).navigation(this, REQUEST_CODE);
            } else {
                retrievePwd();
            }
        } else if (i == R.id.right_btn) {
            finish();
        }
    }

    private void sendCode(String phone) {
        // Returns without a request when ClickUtils2.isFastClick reports a fast click.
        if (ClickUtils2.isFastClick()) {
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.setPhone(phone);
        presenter.sendCode(params);
    }

    /**
     * 提交修改
     */
    private void retrievePwd() {
        String pass = etUserPwd.getText().toString();
        // A password rejected by containsNumberAndLetter stops here with a toast, and nothing is
        // sent.
        if (!NumberFormatUtils.containsNumberAndLetter(pass)) {
            ToastUtils.show(getString(R.string.me_pass_contain_num_ch));
            return;
        }

        RetrievePwdParams params = new RetrievePwdParams();
        params.setPhone(phone);
        // Depending on SiteFeatureUtils.isSiteOrQ, the trimmed password goes out either encrypted
        // by AesEncryptor with a fixed key string or as its MD5 hash from Md5Util.
        if (SiteFeatureUtils.isSiteOrQ()) {
            params.setPass(AesEncryptor.encrypt(etUserPwd.getText().toString().trim(), "PLACEHOLDER_KEY_"));
        } else {
            params.setPass(Md5Util.md5(etUserPwd.getText().toString().trim()));
        }
        // The trimmed verification code is sent in the nonce field.
        params.setNonce(etUserCode.getText().toString().trim());
        presenter.retrievePwd(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the REQUEST_CODE child closes this step; if step two is cancelled,
        // this screen stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before teardown so it does not keep running after the
        // activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(FindPwdWrapper.Presenter presenter) {
        // The cast requires the presenter passed in to be a FindPwdPresenter.
        this.presenter = (FindPwdPresenter) presenter;
    }
}
