/*
 * Shows a payment choice dialog for one recharge preset, with two payment options and a cancel
 * action. Before showing the dialog, the caller sets the preset, the pay callback and an optional
 * dismiss listener. Tapping either payment option passes the stored preset to the matching
 * callback method and then dismisses; cancel only dismisses. The style is chosen in onCreate from
 * isBottomStyle. The window is set up in onCreateView to span the full width at the bottom, over a
 * transparent background.
 */
package com.dravator.basic.core.gift.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

import com.dravator.basic.core.gift.fragment.GiftCallbacks.PayCallback;

public class AlLivePayDialogFragment extends DialogFragment {
    protected Activity activity;
    private Unbinder unbinder;
    protected DialogInterface.OnDismissListener dismissListener;
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it false.
     */
    private boolean isBottomStyle;
    private RechargePresetBean presetBean;
    private PayCallback payCallback;

    public AlLivePayDialogFragment() {
    }

    public AlLivePayDialogFragment(boolean isBottomStyle) {
        this.isBottomStyle = isBottomStyle;
    }

    /**
     * Zeroes the decor view padding so the content reaches the screen edges. The window is then
     * pinned to the bottom at full width, and its height follows the content.
     */
    protected WindowManager.LayoutParams createLayoutParams(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.windowAnimations = R.style.DialogGiftFragmentStyle;
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setPresetBean(RechargePresetBean presetBean) {
        this.presetBean = presetBean;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    /**
     * Called from onCreateView and relies on getDialog() already returning the dialog at that
     * point.
     */
    protected void setupWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // With SOFT_INPUT_ADJUST_NOTHING, the window is neither resized nor panned when a
            // keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            window.setAttributes(createLayoutParams(window));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is attached to an Activity; setupWindow uses this field to
        // reach the window manager.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created, because setStyle takes effect only for a dialog
        // created later.
        int style = isBottomStyle ? R.style.BottomDialog :
                R.style.DialogGiftFragmentStyle;
        setStyle(DialogFragment.STYLE_NORMAL, style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_pay, container, false);
        // Binding wires the three click ids to onViewClicked through the generated binding class.
        unbinder = ButterKnife.bind(this, contentView);
        setupWindow();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // The unbinder is not cleared after use, so a second onDestroyView on the same
            // instance would make the binding throw.
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is notified before the framework's own dismissal handling runs.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    @OnClick({R.id.tv_cancel, R.id.ll_ali, R.id.ll_wechat})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Cancel only dismisses the dialog
        if (id != R.id.tv_cancel) {
            if (id == R.id.ll_ali) {
                payCallback.onAliPay(presetBean);
            } else if (id == R.id.ll_wechat) {
                payCallback.onWechatPay(presetBean);
            }
        }
        // Runs for all three ids, so every tap closes the dialog once its callback returns.
        dismiss();
    }

}
