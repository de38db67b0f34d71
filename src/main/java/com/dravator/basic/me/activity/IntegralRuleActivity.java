/*
 * Shows the points rule text that a presenter fetches. initView2 sets the back button and title,
 * puts the empty layout into its loading state, creates a presenter if setPresenter has not
 * supplied one, and sends the request. The presenter answers through handleIntegral or
 * handleError. handleIntegral shows the text and hides the empty layout, or switches the layout to
 * state 9 when the text is empty. handleError shows a toast and sets the network error state.
 */
package com.dravator.basic.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.presenter.user.IntegralRulePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralRuleWrapper;
import com.dravator.basic.me.R;

@Route(path = "/me/activity/IntegralRuleActivity")
public class IntegralRuleActivity extends BaseActivity<IntegralRulePresenter> implements IntegralRuleWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton left_btn;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    private void onBackClick(View v) {
        onBackPressed();
    }


    @Override
    protected void initView2() {
        // Injects router arguments before any view setup reads them.
        ARouter.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        left_btn.setOnClickListener(this::onBackClick);
        title_tv.setText(getText(R.string.string_integral_rules));
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // setPresenter may already have assigned a presenter; only when it has not is one created
        // here, with this activity as its view.
        if (presenter == null) {
            presenter = new IntegralRulePresenter(context, this);
        }
        // The request sends a freshly constructed params object; no fields are set on it here.
        IntegralRuleParams params = new IntegralRuleParams();
        presenter.requestIntegralRule(params);
    }

    @Override
    public void handleError(boolean isTimeout, String requestTag, int code, String msg) {
        // The content text is not touched, so the empty layout's error state covers the screen.
        ToastUtils.show(msg);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_rule;
    }

    @Override
    public void setPresenter(IntegralRuleWrapper.Presenter presenter) {
        // The cast throws ClassCastException for any other presenter implementation.
        this.presenter = (IntegralRulePresenter) presenter;
    }

    @Override
    public void handleIntegral(IntegralRuleResponse result) {
        // TextUtils.isEmpty is true for both null and "", so a missing description takes the same
        // branch as an empty one.
        if (TextUtils.isEmpty(result.getRuleDescribe())) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mTvContent.setText(result.getRuleDescribe());
        }
    }
}
