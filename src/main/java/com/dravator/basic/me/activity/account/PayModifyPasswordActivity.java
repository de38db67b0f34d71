/*
 * Checks the current payment password before letting the user change it. When the PasswordEditText
 * reports a complete entry, the text and the owner's media id go to the presenter's validation
 * request. The answer comes back through handlePayValidationPassword, or through handleError on
 * failure. A passed check opens PaySettingPasswordActivity in change mode and closes this screen.
 * A failed check clears the field and shows a prompt with the remaining tries, or the lock
 * message.
 */
package com.dravator.basic.me.activity.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.user.PayValidationPasswordLogic;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.presenter.user.PaySettingPasswordPresenter;
import com.dravator.basic.dao.wrapper.user.PaySettingPasswordWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.PasswordEditText;

@Route(path = "/me/activity/account/PayModifyPasswordActivity")
public class PayModifyPasswordActivity extends BaseActivity<PaySettingPasswordPresenter> implements PaySettingPasswordWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.pay_modify_et)
    PasswordEditText pay_modify_et;
    @BindView(R.id.pay_modify_prompt_tv)
    TextView pay_modify_prompt_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_modify_password;
    }

    @Override
    public void setPresenter(PaySettingPasswordWrapper.Presenter presenter) {

    }

    @Override
    protected void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.pay_change_password);
        // The field is focused first. hideKeyboard then runs 200 ms later from the field's message
        // queue, after focusing may have brought up the soft keyboard.
        pay_modify_et.setFocusable(true);
        pay_modify_et.setFocusableInTouchMode(true);
        pay_modify_et.requestFocus();
        pay_modify_et.postDelayed(this::hideKeyboard, 200);


        pay_modify_et.setOnTextFinishListener(new PasswordEditText.TextFinishListener() {
            @Override
            public void onInputChanged(int textLength) {
                // Any reported length under six hides the error prompt left over from a failed
                // check.
                if (textLength < 6) {
                    pay_modify_prompt_tv.setVisibility(View.GONE);

                }
            }

            @Override
            public void onComplete(CharSequence str, int textLength) {
                // The entered text is sent as is, paired with the current owner's media id from
                // UserInfoManager.
                PaySettingPasswordParams settingPasswordParams = new PaySettingPasswordParams();
                settingPasswordParams.setMediaId(UserInfoManager.getInstance().getOwnerMediaId());
                settingPasswordParams.setPwd(str.toString());
                presenter.requestPayValidationPassword(settingPasswordParams);

            }
        });

    }

    private void hideKeyboard() {
        DensityUtils.hideSoftInput(this, pay_modify_et);

    }

    @Override
    public void handlePaySettingPassword(PaySettingPasswordResponse paySettingPasswordResponse) {

    }

    @Override
    public void handlePayValidationPassword(PaySettingPasswordResponse paySettingPasswordResponse) {
        if(paySettingPasswordResponse!=null){
            // Status 200 only means the request was answered. isCheck then decides whether the
            // password matched.
            if(paySettingPasswordResponse.status==200){
                if(paySettingPasswordResponse.isCheck()){
                    // Passing status 1 makes the setting screen show the change-password title.
                    // Calling finish removes this screen, so going back from the setting screen
                    // skips the check.
                    ARouter.getInstance().build("/me/activity/account/PaySettingPasswordActivity")
                            .withInt("status",1)
                            .navigation();
                    finish();

                }else{
                    pay_modify_et.setText("");
                    pay_modify_prompt_tv.setVisibility(View.VISIBLE);
                    // Appends the remaining count to the prompt; with 3 tries left, the text ends
                    // in "3次". When the count is 0, the lock message replaces the whole text.
                    String str=getString(R.string.pay_modify_prompt)+",还可输入"+paySettingPasswordResponse.getRemainingNum()+"次";
                    if(paySettingPasswordResponse.getRemainingNum()==0){
                        str=getString(R.string.pay_psw_lock);
                    }
                    pay_modify_prompt_tv.setText(str);

                }

            }else{
                // The status is compared as text. Only 10021 shows the lock message; any other
                // non-200 status leaves the screen unchanged.
                if(TextUtils.equals(paySettingPasswordResponse.status+"","10021")){
                    pay_modify_prompt_tv.setText(getString(R.string.pay_psw_lock));
                    pay_modify_prompt_tv.setVisibility(View.VISIBLE);
                }
            }

        }

    }
    @Override
    public void handleError(boolean isOnline, String method, int errCode, String errDesc) {
        // Errors from the validation logic stay silent except code 10021, which shows the lock
        // message in the prompt. Errors from any other method are shown as a toast with their
        // description.
        if (TextUtils.equals(PayValidationPasswordLogic.class.getName(), method)) {
            if (errCode == 10021) {
                pay_modify_prompt_tv.setText(getString(R.string.pay_psw_lock));
                pay_modify_prompt_tv.setVisibility(View.VISIBLE);

            }


        } else {
            ToastUtils.showToast(errDesc);

        }

    }


    @OnClick({R.id.left_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id==R.id.left_btn){
            finish();
        }

    }

}
