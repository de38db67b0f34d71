/*
 * Invisible helper screen that UniManager starts when a mini program's location request cannot go
 * on. One intent extra selects the case: either the user is asked to turn on the system location
 * switch, or the coarse location permission is requested. The activity finishes itself when the
 * dialog is dismissed or the permission request ends, and it passes the outcome back through the
 * UniManager singleton.
 */
package com.dravator.basic.core.uni;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.common.location.SystemLocationManager;
import com.dravator.basic.core.base.BaseActivityKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Action;

/**
 * 在申请定位权限时需要启动Activity的情况
 * 通过{@link #KEY_NO_SERVICE}和{@link #KEY_NO_PERMISSION}区分
 */
public class UniLocationActivity extends BaseActivityKt {
    /**
     * UniManager starts this activity with one of these boolean extras set to true; if both were
     * set, KEY_NO_SERVICE is checked first and wins.
     */
    public static final String KEY_NO_SERVICE = "KEY_NO_SERVICE";
    public static final String KEY_NO_PERMISSION = "KEY_NO_PERMISSION";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The flag is assigned rather than OR-ed, so it replaces the window's existing flags;
        // alpha 0 hides the activity itself, leaving only the dialog or permission prompt visible.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.alpha = 0.0f;
        window.setAttributes(layoutParams);
        boolean noService = getIntent().getBooleanExtra(KEY_NO_SERVICE, false);
        boolean noPermission = getIntent().getBooleanExtra(KEY_NO_PERMISSION, false);
        if (noService) {
            // The dialog cannot be cancelled, so only a button closes it; each button click also
            // dismisses it, which runs the dismiss listener and finishes the activity.
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("温馨提示")
                    .setMessage("需要打开系统定位开关，用于提供精确的定位类服务")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Only the settings screen is opened here; no location is sent back
                            // from this branch.
                            SystemLocationManager.openLocationSettings(UniLocationActivity.this);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            UniManager.getInstance().sendLocation(null);
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .create()
                    .show();
        } else if (noPermission) {
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits true when the permission is granted; doFinally finishes the
            // activity after the stream ends, whether it succeeds or fails.
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            UniLocationActivity.this.finish();
                        }
                    })
                    .subscribe(aBoolean -> handleLocationResult(aBoolean));
        }

    }

    /**
     * On a grant, the location request is restarted with the JS callback UniManager stored on the
     * first attempt; on a denial, sendLocation gets a null address and returns without invoking
     * that callback.
     */
    private static void handleLocationResult(Boolean aBoolean) throws Exception {
        UniManager uniManager = UniManager.getInstance();
        if (aBoolean) {
            uniManager.requestLocation(uniManager.getCallback());
        } else {
            uniManager.sendLocation(null);
        }
    }
}
