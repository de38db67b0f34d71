/*
 * Shows a bind-status screen with two tappable texts: an underlined link that opens an external
 * app by its package name, and a themed button that reports back to the host. onAttach requires
 * the host to implement AuthorizationCallback, and onViewClicked sends each tap either through
 * that callback or into a launch intent. View references are bound in onCreateView and released in
 * onDestroyView through the stored Unbinder, so they are valid only between those two calls.
 */
package com.dravator.basic.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.AuthorizationCallback;

public class WxBindStatusFragment extends BaseFragment2 {

    /**
     * Set by ButterKnife.bind in onCreateView and nulled after unbinding, so a second
     * onDestroyView does nothing.
     */
    Unbinder unbinder;
    @BindView(R.id.pay_wx_from_status)
    TextView pay_wx_from_status;
    @BindView(R.id.pay_bind_tv)
    TextView pay_bind_tv;
    /**
     * Host activity cast in onAttach; a tap on pay_bind_tv reaches the host only through this
     * reference.
     */
    private AuthorizationCallback clickCall;

    public static WxBindStatusFragment newInstance() {
        return new WxBindStatusFragment();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        // The check runs before super.onAttach, so a host without AuthorizationCallback fails with
        // a RuntimeException on attach rather than on the first tap.
        if (context instanceof AuthorizationCallback) {
            clickCall = (AuthorizationCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ClickCall");
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wx_bind_status, container, false);
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        // The underline flag is added to the existing paint flags.
        pay_wx_from_status.getPaint().setFlags(pay_wx_from_status.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Theme type 0 selects the blue button background; any other value selects the default
        // one.
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
        } else {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R.id.pay_wx_from_status, R.id.pay_bind_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.pay_wx_from_status) {
            // 启动微信
            PackageManager packageManager = getActivity().getPackageManager();
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, and the tap then does nothing.
            Intent intent_weixin = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            // 未安装微信
            if (intent_weixin == null) {
                return;
            }
            // A fresh MAIN/LAUNCHER intent with NEW_TASK is built around the launcher component,
            // so the app opens in its own task as it would from the home screen.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(intent_weixin.getComponent());
            startActivity(intent);
        } else if (id == R.id.pay_bind_tv) {
            if (clickCall != null) {
                clickCall.onAuthorizationStatusCallback();
            }
        }
    }


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Below API 23 the Activity overload repeats the same host check; from API 23 on, only the
        // Context overload performs it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof AuthorizationCallback) {
                clickCall = (AuthorizationCallback) activity;
            } else {
                throw new RuntimeException(activity.toString() + " must implement ClickCall");
            }
        }
    }
}
