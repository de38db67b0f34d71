/*
 * Lets the user enter an invitation code, or shows the one already stored for the user. initView2
 * reads the cached user info: if it holds a code, the entry controls are swapped for a completed
 * view showing it. Otherwise the commit button stays disabled until afterTextChanged sees more
 * than one character after trimming. On commit the trimmed text goes to the presenter. On success
 * handleSetInviteCodeResult shows a toast, writes that same text into the cached user info, saves
 * it and closes the screen; errors only show a toast.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.user.SetInviteCodeParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.SetInviteCodePresenter;
import com.dravator.basic.dao.wrapper.user.SetInviteCodeWrapper;
import com.dravator.basic.me.R;

/**
 * @Description: 填写邀请码
 */
@Route(path = "/me/activity/InviteCodeActivity")
public class InviteCodeActivity extends BaseActivity<SetInviteCodePresenter> implements SetInviteCodeWrapper.View, TextWatcher {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.et_inviteCode)
    EditText etInvitationCode;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_complete_tips)
    TextView tvCompleteTips;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.btn_invite_to_register)
    TextView btnInviteRegister;
    @BindView(R.id.tv_inviteCode)
    TextView tvInviteCode;
    @BindView(R.id.line)
    View line;


    /**
     * One handler serves the three bound ids and branches on the clicked view's id.
     */
    @OnClick({R.id.left_btn, R.id.btn_commit, R.id.btn_invite_to_register})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_commit) {
            submitInviteCode();
        } else if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.btn_invite_to_register) {
            // Opens the promotion screen by router path, which lets the user invite others after
            // filling in a code.
            ARouter.getInstance().build("/me/PromotionActivity").navigation();
        }
    }

    private void submitInviteCode() {
        SetInviteCodeParams params = new SetInviteCodeParams();
        // The text is trimmed, so leading and trailing spaces are not sent. The same trim is
        // applied when the code is stored locally after success.
        params.setInviteCode(etInvitationCode.getText().toString().trim());
        presenter.setInviteCode(params);
    }

    /**
     * Switches to the completed state: hides the hint, commit button, input and underline, and
     * shows the completion hint, the stored code and the invite button.
     */
    private void showInviteCompleted() {
        tvTips.setVisibility(View.GONE);
        btnCommit.setVisibility(View.GONE);
        tvCompleteTips.setVisibility(View.VISIBLE);
        tvInviteCode.setVisibility(View.VISIBLE);
        etInvitationCode.setVisibility(View.GONE);
        btnInviteRegister.setVisibility(View.VISIBLE);
        line.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        // Starts disabled; afterTextChanged enables it once enough text is typed.
        btnCommit.setEnabled(false);
        etInvitationCode.addTextChangedListener(this);
        // The cached user info is read directly, so it must be loaded before this screen opens.
        String inviteCode = UserInfoManager.getInstance().getUserInfo().getInviteCode();
        if (!TextUtils.isEmpty(inviteCode)) {
            showInviteCompleted();
            // The stored code is shown in the text view that showInviteCompleted just made
            // visible.
            tvInviteCode.setText(inviteCode);
        }
    }

    /**
     * Starts this screen with an explicit intent rather than through its router path.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void setPresenter(SetInviteCodeWrapper.Presenter presenter) {
        this.presenter = (SetInviteCodePresenter) presenter;
    }


    @Override
    public void handleError(boolean isTimeout, String requestTag, int code, String msg) {
        // Only a toast is shown; the input stays as typed so the user can try again.
        ToastUtils.show(msg);
    }

    @Override
    public void handleSetInviteCodeResult(CommonResponse response) {
        ToastUtils.show(response.msg);
        UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfo();
        // The saved code is read again from the input, not from the response, so the cache holds
        // exactly what was sent.
        userInfoBean.setInviteCode(etInvitationCode.getText().toString().trim());
        UserInfoManager.getInstance().saveUserInfo(userInfoBean);
        // The screen closes only after the updated user info is saved.
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = etInvitationCode.getText().toString().trim();
        // A length greater than 1 is needed: "a" keeps the button disabled, "ab" enables it, and "
        // a " trims to "a" and stays disabled.
        btnCommit.setEnabled(str.length() > 1);
    }
}
