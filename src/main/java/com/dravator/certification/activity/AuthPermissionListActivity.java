/*
 * Lets the user choose service permissions for a media application and submit it. initView2 reads
 * ApplyMediaParams from the intent, sets the submit button's state from the authority already in
 * them, and adds an AuthPermissionListFragment given that authority. The fragment reports each
 * choice through serviceItemSelect and its load outcome through loadSuccess or loadDataError.
 * Submitting trims the collected string, then sends an apply request when the params have no media
 * id and a change request otherwise. Either success dismisses the loading dialog and, 500 ms
 * later, shows a popup whose action opens RegisterCertificationActivity and closes this screen.
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.subscribe.ApplyMediaLogic;
import com.dravator.basic.dao.logic.subscribe.ModifyApplyMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.presenter.subscribe.RegisterMediaPresenter;
import com.dravator.basic.dao.wrapper.subscribe.RegisterMediaWrapper;
import com.dravator.certification.fragment.AuthPermissionListFragment;
import com.dravator.modle_media_certification.R;

import popup.ServiceSelectPopup;

@Route(path = "/mc/activity/AuthPermissionListActivity")
public class AuthPermissionListActivity extends BaseActivity<RegisterMediaPresenter> implements
        AuthPermissionListFragment.DataObserver, RegisterMediaWrapper.View {

    /**
     * Extra key the caller must use when passing the params to this screen.
     */
    private static final String PARAMS_KEY = "ApplyMediaParams";

    @BindView(R.id.left_btn)
    ImageButton left_btn;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.tv_top)
    TextView tv_top;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private ApplyMediaParams applyParams;

    /**
     * Starts as the authority in the params and is replaced by every serviceItemSelect call, so
     * submit sends the fragment's latest choice.
     */
    private String serviceAuthority;

    private ServiceSelectPopup popup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_permission_list;
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);

        left_btn.setVisibility(android.view.View.VISIBLE);
        title_tv.setText(getString(R.string.mc_permission_list_power));

        // Created once here; its click handler leads to navigateToRegisterCertification.
        popup = new ServiceSelectPopup(activity, v -> navigateToRegisterCertification(v));

        if (getIntent() != null) {
            applyParams = getIntent().getParcelableExtra(PARAMS_KEY);
            serviceAuthority = applyParams.getServiceAuthority();
        }
        // An empty or null authority disables the button with the unselected grey; any other value
        // enables it with the theme color. The cast requires the button's background to be a
        // GradientDrawable.
        if (TextUtils.isEmpty(applyParams.getServiceAuthority())) {
            tv_submit.setEnabled(false);
            tv_submit.setSelected(false);
            GradientDrawable background = (GradientDrawable) tv_submit.getBackground();
            int color = getResources().getColor(R.color.login_btn_unselect);
            background.setColor(color);
        } else {
            tv_submit.setEnabled(true);
            tv_submit.setSelected(true);
            GradientDrawable background = (GradientDrawable) tv_submit.getBackground();
            int color = AppThemeInstance.getInstance().getThemeColorRes();
            background.setColor(color);
        }

        Bundle bundle = new Bundle();
        // The fragment receives the starting authority under "serviceAuthority" so it can show
        // existing choices.
        bundle.putString("serviceAuthority", serviceAuthority);

        AuthPermissionListFragment fragment = (AuthPermissionListFragment) ARouter.getInstance()
                .build("/mc/activity/AuthPermissionListFragment")
                .with(bundle)
                .navigation();
        // Registers this activity for the fragment's selection and load callbacks.
        fragment.setDataObserver(this);

        switchFragment(R.id.fl_container, fragment);
    }

    @Override
    public void serviceItemSelect(String serviceAuthority) {
        this.serviceAuthority = serviceAuthority;

        if (!TextUtils.isEmpty(serviceAuthority)) {
            tv_submit.setEnabled(true);
            tv_submit.setSelected(true);
            GradientDrawable background = (GradientDrawable) tv_submit.getBackground();
            // The enabled color here is parsed from the theme's login button color, not taken from
            // getThemeColorRes as in initView2.
            background.setColor(ColorUtils2.parseColor(
                    AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
        } else {
            tv_submit.setEnabled(false);
            tv_submit.setSelected(false);
            GradientDrawable background = (GradientDrawable) tv_submit.getBackground();
            int color = getResources().getColor(R.color.login_btn_unselect);
            background.setColor(color);
        }
    }

    @Override
    public void loadSuccess() {
        // The top text and submit button appear only after the fragment loads and are hidden again
        // on a load error.
        tv_top.setVisibility(android.view.View.VISIBLE);
        tv_submit.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void loadDataError() {
        tv_top.setVisibility(android.view.View.GONE);
        tv_submit.setVisibility(android.view.View.GONE);
    }

    @Override
    public void setPresenter(RegisterMediaWrapper.Presenter presenter) {
        this.presenter = (RegisterMediaPresenter) presenter;
    }


    @Override
    public void handleApplyMedia(CommonResponse result) {
        LoadingDialogUtils.dismissLoadingDialog();
        // The success popup appears 500 ms after the loading dialog is dismissed.
        new Handler().postDelayed(this::showApplySuccess, 500);
    }

    @Override
    public void handleChangeMedia(CommonResponse result) {
        LoadingDialogUtils.dismissLoadingDialog();
        new Handler().postDelayed(this::showChangeSuccess, 500);
    }

    @Override
    public void handleError(boolean isLogic, String type, int errorCode, String errorMsg) {
        // Only failures of the apply or change requests dismiss the dialog and show the message;
        // errors of any other type are ignored here.
        if (TextUtils.equals(ApplyMediaLogic.class.getName(), type) ||
                TextUtils.equals(ModifyApplyMediaLogic.class.getName(), type)) {
            LoadingDialogUtils.dismissLoadingDialog();
            ToastUtils.showToastText(errorMsg);
        }
    }

    @OnClick({R.id.left_btn, R.id.tv_submit})
    public void onClick(android.view.View v) {
        int id = v.getId();
        if (R.id.left_btn == id) {
            finish();
        } else if (R.id.tv_submit == id) {
            if (applyParams == null) {
                return;
            }
            LoadingDialogUtils.showLoadingDialog(activity);
            // drop the trailing character of the collected authority list
            if (!TextUtils.isEmpty(serviceAuthority) && serviceAuthority.length() != 1) {
                // Example: a collected value of 4 characters is sent as its first 3; an empty or
                // single-character value sends no request at all.
                applyParams.setServiceAuthority(serviceAuthority.substring(0, serviceAuthority.length() - 1));

                // An empty media id means a new application; a non-empty id means changing an
                // existing one.
                if (TextUtils.isEmpty(applyParams.getMediaId())) {
                    presenter.requestApplyMedia(applyParams);
                } else {
                    presenter.requestChangeMedia(applyParams);
                }
            }
        }
    }

    private void showApplySuccess() {
        popup.show();
    }

    /**
     * 申请更改资料成功
     */
    private void showChangeSuccess() {
        popup.show();
    }

    /**
     * 跳转到资格认证页面
     */
    private void navigateToRegisterCertification(android.view.View v) {
        // Passes finishTag 1000 to the next screen, then closes this screen and dismisses the
        // popup.
        startActivity(new Intent(this, RegisterCertificationActivity.class).putExtra("finishTag", 1000));
        finish();
        popup.dismiss();
    }
}
