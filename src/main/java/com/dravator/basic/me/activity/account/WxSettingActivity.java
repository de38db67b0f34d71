/*
 * Hosts a Wx binding flow in a single container, swapping between a prompt fragment, a bind-status
 * fragment and a query-bind-status fragment as the AuthorizationCallback methods are called. The
 * prompt is shown first; each fragment is created once and reused on later switches. The close
 * button in the title bar finishes the activity.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.fragment.WxBindStatusFragment;
import com.dravator.basic.me.fragment.WxPromptFragment;
import com.dravator.basic.me.fragment.WxQueryBindStatusFragment;
import com.dravator.basic.me.widget.AuthorizationCallback;

@Route(path = "/me/activity/account/WxSettingActivity")
public class WxSettingActivity extends BaseActivity implements AuthorizationCallback {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_btn)
    ImageButton right_btn;

    private WxPromptFragment promptFragment;
    private WxBindStatusFragment bindStatusFragment;
    private WxQueryBindStatusFragment queryBindStatusFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_setting;
    }

    @Override
    protected void initView2() {
        // The back button is hidden, so right_btn, given a close icon, is the exit offered in the
        // title bar.
        leftBtn.setVisibility(View.GONE);
        titleTv.setText(R.string.pay_wx_bind);
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setImageResource(R.drawable.ic_close_black);
        promptFragment = WxPromptFragment.newInstance();
        // replace, not add, so only one of the fragments sits in R.id.container at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, promptFragment).commit();
    }

    @Override
    public void onAuthorizationCallback() {
        // Created lazily on first callback and kept in a field, so later switches reuse the same
        // instance.
        if (bindStatusFragment == null) {
            bindStatusFragment = WxBindStatusFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, bindStatusFragment).commit();
    }

    @Override
    public void onAuthorizationStatusCallback() {
        if (queryBindStatusFragment == null) {
            queryBindStatusFragment = WxQueryBindStatusFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, queryBindStatusFragment).commit();
    }

    @Override
    public void onPromptCallback() {
        // promptFragment is normally already set by initView2, so this reuses that instance.
        if (promptFragment == null) {
            promptFragment = WxPromptFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, promptFragment).commit();
    }


    @OnClick({R.id.right_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.right_btn) {
            finish();
        }
    }
}
