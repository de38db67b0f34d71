// Stand-in for Android-PickerView's BasePickerView: shows the picker at the bottom of the
// activity, or in a dialog, and dismisses it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public class BasePickerView {
    protected final Context context;
    protected ViewGroup contentContainer;
    private ViewGroup rootView;
    private ViewGroup dialogView;
    protected PickerOptions mPickerOptions;
    private OnDismissListener onDismissListener;
    private boolean isShowing;
    private Dialog mDialog;
    protected View clickView;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        if (isDialog()) {
            dialogView = new FrameLayout(context);
            contentContainer = new FrameLayout(context);
            contentContainer.setLayoutParams(params);
            dialogView.addView(contentContainer);
            createDialog();
            dialogView.setOnClickListener(v -> dismiss());
        } else {
            if (mPickerOptions.decorView == null && context instanceof Activity) {
                mPickerOptions.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            }
            rootView = new FrameLayout(context);
            rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mPickerOptions.outSideColor != -1) {
                rootView.setBackgroundColor(mPickerOptions.outSideColor);
            } else {
                rootView.setBackgroundColor(0x60000000);
            }
            contentContainer = new FrameLayout(context);
            contentContainer.setLayoutParams(params);
            rootView.addView(contentContainer);
            setKeyBackCancelable(true);
            if (mPickerOptions.cancelable) {
                rootView.setOnClickListener(v -> dismiss());
            }
        }
        contentContainer.setClickable(true);
    }

    protected View inflate(int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, contentContainer);
    }

    public void show(View v, boolean withAnim) {
        clickView = v;
        show();
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void show() {
        if (isDialog()) {
            if (mDialog != null) {
                mDialog.show();
            }
        } else {
            if (isShowing() || mPickerOptions.decorView == null) {
                return;
            }
            isShowing = true;
            mPickerOptions.decorView.addView(rootView);
            rootView.requestFocus();
        }
    }

    public boolean isShowing() {
        if (isDialog()) {
            return mDialog != null && mDialog.isShowing();
        }
        return rootView != null && rootView.getParent() != null || isShowing;
    }

    public void dismiss() {
        if (isDialog()) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            return;
        }
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        isShowing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(BasePickerView.this);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        ViewGroup view = isDialog() ? dialogView : rootView;
        view.setFocusable(isCancelable);
        view.setFocusableInTouchMode(isCancelable);
        if (isCancelable) {
            view.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK
                        && event.getAction() == android.view.KeyEvent.ACTION_DOWN && isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            });
        } else {
            view.setOnKeyListener(null);
        }
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void createDialog() {
        if (dialogView != null) {
            mDialog = new Dialog(context);
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setContentView(dialogView);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setWindowAnimations(R.style.picker_view_scale_anim);
                mDialog.getWindow().setGravity(Gravity.CENTER);
            }
            mDialog.setOnDismissListener(dialog -> {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(BasePickerView.this);
                }
            });
        }
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public boolean isDialog() {
        return false;
    }
}
