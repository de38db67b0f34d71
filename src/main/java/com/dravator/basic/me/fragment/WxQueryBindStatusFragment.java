/*
 * Queries whether an external account is bound to the user's media id, then shows either the
 * account's nickname and masked phone with a verification-code field, or a failure state whose
 * button sends the host to the prompt screen. initView shows a loading view and starts the query;
 * the presenter replies through handleBindWxStatus, handleSendAuthCode, handleMediaPaySet or
 * handleError. The bind button's label decides its action: when it reads the confirm-bind text, it
 * submits the typed code with the nickname and open id kept from the status response. A 60-second
 * timer on the send-code text throttles code requests and is cancelled on error and in onDestroy.
 */
package com.dravator.basic.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.UserActionCache;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.user.BindWxStatusLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.params.user.MediaPaySetParams;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;
import com.dravator.basic.dao.presenter.user.PayTypeBindPresenter;
import com.dravator.basic.dao.wrapper.user.PayTypeBindWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.AuthorizationCallback;

public class WxQueryBindStatusFragment extends BasePresenterFragment<PayTypeBindPresenter> implements PayTypeBindWrapper.View {

    @BindView(R.id.empty_view)
    EmptyLayout empty_view;
    @BindView(R.id.status_img)
    TextView status_img;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    @BindView(R.id.wx_nick_name)
    TextView wx_nick_name;
    @BindView(R.id.wx_phone)
    TextView wx_phone;
    @BindView(R.id.pay_code_et)
    EditText pay_code_et;
    @BindView(R.id.send_code)
    TextView send_code;
    @BindView(R.id.pay_bind_tv)
    TextView pay_bind_tv;

    /**
     * Last non-null status response; its nickname and open id are sent when binding, so the
     * confirm-bind branch relies on it being set.
     */
    private BindWxStatusResponse bindStatus;
    private AuthorizationCallback clickCall;
    //验证码倒计时
    private SendCodeTimer countDownTimer;

    /**
     * 获取验证码
     */
    private void sendAuthCode() {
        // Cancelling the old timer first keeps two timers from writing to send_code at the same
        // time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 60000 ms in total with a tick every 1000 ms; the timer starts before the request, so the
        // text is locked even if the request later fails.
        countDownTimer = new SendCodeTimer(60 * 1000, 1000);
        countDownTimer.start();
        MediaSendAuthCodeParams codeParams = new MediaSendAuthCodeParams();
        codeParams.setPhone(UserInfoManager.getInstance().getUserInfo().getPhone());
        presenter.requestSendAuthCode(codeParams);
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public static WxQueryBindStatusFragment newInstance() {
        return new WxQueryBindStatusFragment();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleBindWxStatus(BindWxStatusResponse response) {
        if (response != null) {
            // Any non-null response hides the loading view; when _success is false, nothing else
            // on screen is updated.
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
            this.bindStatus = response;
            if (response._success) {
                // Status 200 means bound: the details are shown and the button is relabelled
                // confirm-bind, the text onViewClicked checks.
                if (response.status == 200) {
                    content_layout.setVisibility(View.VISIBLE);
                    wx_nick_name.setText(response.getNickName());
                    String phoneNume = UserInfoManager.getInstance().getUserInfo().getPhone();
                    // Only 11-character numbers are masked, keeping the first three and last four
                    // digits, so "12345678901" becomes "123****8901"; any other length is shown
                    // unchanged.
                    if (!TextUtils.isEmpty(phoneNume) && phoneNume.length() == 11) {
                        phoneNume = phoneNume.substring(0, 3) + "****" + phoneNume.substring(7, 11);
                    }
                    wx_phone.setText(phoneNume);
                    pay_bind_tv.setText(getResources().getString(R.string.pay_wx_confirm_bind));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_wx_is_bind_status);
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    status_img.setCompoundDrawables(null, drawable, null, null);
                    status_img.setText(getResources().getString(R.string.pay_wx_authorization_successful));
                    pay_code_et.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The button is enabled only while the code field is non-empty.
                            // initView starts it disabled.
                            if (s.length() > 0) {
                                pay_bind_tv.setClickable(true);
                                if (AppThemeInstance.getInstance().getThemeType() == 0) {
                                    pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
                                } else {
                                    pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
                                }
                            } else {
                                pay_bind_tv.setClickable(false);
                                pay_bind_tv.setBackgroundResource(R.drawable.me_bg_not_login);
                            }
                        }
                    });
                } else {
                    // Any other status counts as not bound: the details are hidden, the button is
                    // relabelled confirm-again and enabled, and it then leads to the prompt
                    // screen.
                    content_layout.setVisibility(View.GONE);
                    pay_bind_tv.setText(getResources().getString(R.string.pay_wx_confirm_again));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_wx_un_bind_status);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    status_img.setCompoundDrawables(null, drawable, null, null);
                    status_img.setText(getResources().getString(R.string.pay_wx_authorization_failure));
                    pay_bind_tv.setClickable(true);
                    if (AppThemeInstance.getInstance().getThemeType() == 0) {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
                    } else {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
                    }
                }
            }
        } else {
            // A null response switches the empty view to error type 9 instead of hiding it.
            empty_view.setErrorType(9);
        }
    }

    @Override
    public void handleError(boolean showPage, String tag, int code, String msg) {
        // The tag is compared with logic class names, ignoring case, to tell which request failed.
        if (MediaSendAuthCodeLogic.class.getName().equalsIgnoreCase(tag)) {
            // A failed code request stops the countdown and re-enables send_code at once so the
            // user can retry.
            cancelCountDown();
            if (send_code != null) {
                send_code.setClickable(true);
                send_code.setText("获取验证码");
            }
            UserActionCache.showToast(msg);
        } else if (BindWxStatusLogic.class.getName().equalsIgnoreCase(tag)) {
            // A failed status query shows the same not-bound state as a non-200 status.
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
            content_layout.setVisibility(View.GONE);
            pay_bind_tv.setText(getResources().getString(R.string.pay_wx_confirm_again));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_wx_un_bind_status);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            status_img.setCompoundDrawables(null, drawable, null, null);
            status_img.setText(getResources().getString(R.string.pay_wx_authorization_failure));
            pay_bind_tv.setClickable(true);
            if (AppThemeInstance.getInstance().getThemeType() == 0) {
                pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
            } else {
                pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
            }
        } else {
            // Other failures, such as the bind submission, only show the message.
            UserActionCache.showToast(msg);
        }
    }

    @Override
    public void handleMediaPaySet(CommonResponse response) {
        if (response != null) {
            UserActionCache.showToast(response.msg);
            // Only success with status 200 closes the activity; otherwise the toast is shown and
            // the screen stays.
            if (response._success && response.status == 200) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void handleSendAuthCode(CommonResponse response) {
        if (response != null) {
            UserActionCache.showToast(response.msg);
        }
    }

    @Override
    protected void initView() {
        // The loading state stays until handleBindWxStatus or handleError hides it.
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        AccountSettingParams params = new AccountSettingParams();
        params.setMediaId(UserInfoManager.getInstance().getMediaId());
        presenter.requestBindWxStatus(params);
        // The button stays disabled until the code field has text or a not-bound state enables it.
        pay_bind_tv.setClickable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wx_query_bind_status;
    }

    @Override
    public void onAttach(Context context) {
        if (context instanceof AuthorizationCallback) {
            clickCall = (AuthorizationCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ClickCall");
        }
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops ticks after the fragment is destroyed; onTick and onFinish also
        // check send_code for null.
        cancelCountDown();
        super.onDestroy();
    }

    @OnClick({R.id.send_code, R.id.pay_bind_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.send_code) {
            sendAuthCode();
        } else if (id == R.id.pay_bind_tv) {
            // The label chooses the action, so the confirm-bind string resource and the text set
            // in handleBindWxStatus must stay the same.
            if (TextUtils.equals(pay_bind_tv.getText().toString(), getResources().getString(R.string.pay_wx_confirm_bind))) {
                // With an empty code field the tap is ignored.
                if (TextUtils.isEmpty(pay_code_et.getText().toString())) {
                    return;
                }
                MediaPaySetParams mediaPaySetParams = new MediaPaySetParams();
                mediaPaySetParams.setWechatName(bindStatus.getNickName());
                mediaPaySetParams.setWechatOpenId(bindStatus.getOpenId());
                mediaPaySetParams.setInputCode(pay_code_et.getText().toString());
                mediaPaySetParams.setMediaId(UserInfoManager.getInstance().getMediaId());
                presenter.requestMediaPaySet(mediaPaySetParams);
            } else {
                // Any other label, such as confirm-again, hands control to the host's prompt
                // callback.
                if (clickCall != null) {
                    clickCall.onPromptCallback();
                }
            }
        }
    }

    @Override
    public void setPresenter(PayTypeBindWrapper.Presenter presenter) {
        // The base class's presenter is typed PayTypeBindPresenter, so any other implementation
        // fails this cast.
        this.presenter = (PayTypeBindPresenter) presenter;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Below API 23 this overload repeats the host check done in onAttach(Context).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof AuthorizationCallback) {
                clickCall = (AuthorizationCallback) activity;
            } else {
                throw new RuntimeException(activity.toString() + " must implement ClickCall");
            }
        }
    }

    /**
     * Each tick disables send_code and shows the remaining seconds; when the timer finishes it
     * re-enables send_code and restores the original label.
     */
    class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //剩余时间 转化为秒
            if (send_code != null) {
                send_code.setClickable(false);
                // Integer division truncates first, so 59400 ms shows 59s; Math.round then leaves
                // that whole value unchanged.
                send_code.setText("重新发送(" + Math.round(millisUntilFinished / 1000L) + "s)");
            }
        }

        @Override
        public void onFinish() {
            if (send_code != null) {
                send_code.setClickable(true);
                send_code.setText("获取验证码");
            }
        }
    }
}
