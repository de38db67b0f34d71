/*
 * Shows and dismisses one shared loading dialog inflated from a fixed layout. Each show method
 * dismisses whatever dialog is stored, then creates, configures, stores and shows a new one on the
 * given Activity. The stored reference is cleared either by dismissLoadingDialog or by a listener
 * that fires when the dialog's content view detaches from its window.
 */
package com.dravator.basic.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.common.R;

/**
 * One static dialog is kept; each show first closes the previous one, so dismiss closes the latest
 * one.
 */
public class LoadingDialogUtils {

    /**
     * Only the show methods assign this field, and only dismissLoadingDialog or the detach
     * listener clear it.
     */
    private static Dialog loadingDialog;

    /**
     * 关闭对话框
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                // The cast assumes the dialog's context is a ContextWrapper, as the themed context
                // Dialog creates is; its base is the Activity passed to the show methods.
                Context context = ((ContextWrapper) (loadingDialog).getContext()).getBaseContext();
                if (!(context instanceof Activity)) {
                    loadingDialog.dismiss();
                }
                else {
                    // The dismiss call is skipped once the owning Activity is finishing or
                    // destroyed.
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        loadingDialog.dismiss();
                    }
                }
            }
            // The reference is dropped even when nothing was dismissed, so a repeated call does
            // nothing.
            loadingDialog = null;
        }
    }

    /**
     * The field is cleared only if it still points at this dialog, so the detach of an older
     * dialog cannot wipe out a newer one.
     */
    private static void clearOnDetach(final Dialog dialog, View v) {
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (loadingDialog == dialog) {
                    loadingDialog = null;
                }
            }
        });
    }

    /**
     * 加载进度条对话框
     */
    public static Dialog showLoadingDialog(Activity context) {
        // An empty text makes the label fall back to 加载中....
        return showLoadingDialogWithText(context, "");
    }

    /**
     * 加载进度条对话框
     */
    public static Dialog showLoadingDialogWithText(Activity context, String text) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null); // 得到加载view
        TextView tipTextView = v.findViewById(R.id.id_tv_loading_dialog_text);// 提示文字
        if (TextUtils.isEmpty(text)) {
            tipTextView.setText("加载中...");// 设置加载信息
        }
        else {
            tipTextView.setText(text);
        }
        // This runs before the field is reassigned, so the previous dialog is dismissed rather
        // than losing its only reference here.
        dismissLoadingDialog();
        loadingDialog = new Dialog(context, R.style.CustomProgressDialog);// 创建自定义样式dialog
        clearOnDetach(loadingDialog, v);
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * 加载可取消的进度条对话框
     */
    public static Dialog showCancelableLoadingDialog(Activity context, String text, boolean cancelable, DialogInterface.OnDismissListener ondismissListener) {
        // Unlike showLoadingDialogWithText, the text is used as given with no fallback, Back
        // cancels only when cancelable is true, and the window is centred with a 0.4 dim.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null); // 得到加载view
        TextView tipTextView = v.findViewById(R.id.id_tv_loading_dialog_text);// 提示文字
        tipTextView.setText(text);// 设置加载信息

        dismissLoadingDialog();
        loadingDialog = new Dialog(context, R.style.CustomProgressDialog);// 创建自定义样式dialog
        clearOnDetach(loadingDialog, v);
        loadingDialog.setCancelable(cancelable);// 是否可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        // A null listener leaves the dialog without a dismiss callback.
        if (null != ondismissListener) {
            loadingDialog.setOnDismissListener(ondismissListener);
        }
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.4f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        loadingDialog.show();
        return loadingDialog;
    }
}
