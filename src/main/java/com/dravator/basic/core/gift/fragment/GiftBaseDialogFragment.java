/*
 * Base class for gift dialogs that shows a layout as a borderless, transparent window, by default
 * pinned to the bottom at full width. onAttach stores the host activity and onCreate applies the
 * no-frame style. onCreateView inflates getLayoutId(), configures the window through setupWindow
 * and createLayoutParams, then calls bindViews, initViews and initData in that order, so
 * subclasses can find views before they use them. onStart removes the dim behind the window.
 * Subclasses shape the window by overriding isFullScreen, getGravity, isMatchParentHeight and
 * getThemeStyle, and callers can attach a dismiss listener and an event callback for subclasses to
 * use.
 */
package com.dravator.basic.core.gift.fragment;

import android.app.Activity;
import android.app.Dialog;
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

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.R;

/**
 * 直播间礼物相关弹窗的基类
 */
public abstract class GiftBaseDialogFragment extends DialogFragment {

    /**
     * The inflated root, assigned in onCreateView before it is handed to bindViews.
     */
    protected View contentView;
    /**
     * Set in onAttach, so it is available to every hook that runs from onCreateView.
     */
    protected Activity activity;

    /**
     * 获取布局资源ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 绑定视图
     */
    protected abstract void bindViews(View view);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 是否全屏显示（无内边距）
     */
    protected boolean isFullScreen() {
        // True gives the decor view zero padding in createLayoutParams, and false gives 26dp side
        // and 64dp bottom insets.
        return true;
    }

    /**
     * 获取主题样式ID
     */
    protected int getThemeStyle() {
        // Used twice: as the dialog style in onCreate and as the window animation style in
        // createLayoutParams.
        return R.style.DialogFragmentStyle;
    }

    /**
     * 创建并配置 LayoutParams
     */
    protected WindowManager.LayoutParams createLayoutParams(Window window) {
        // Edits the window's current attributes object in place, and setupWindow passes it back to
        // setAttributes.
        WindowManager.LayoutParams params = window.getAttributes();
        if (isFullScreen()) {
            window.getDecorView().setPadding(0, 0, 0, 0);
        } else {
            // Padding is converted from dp to pixels, so the inset content keeps the same physical
            // size on every screen density.
            window.getDecorView().setPadding(DensityUtils2.dp2px(26.0F), 0, DensityUtils2.dp2px(26.0F), DensityUtils2.dp2px(64.0F));
        }
        params.windowAnimations = getThemeStyle();
        params.gravity = getGravity();
        // Width always fills the screen, and only the height changes between subclasses.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, the default false gives WRAP_CONTENT, so a bottom-gravity dialog is only as
        // tall as its layout.
        params.height = isMatchParentHeight() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    /**
     * 获取窗口重力
     */
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Stored for subclasses to call, and the base class never invokes it itself.
     */
    protected DialogInterface.OnDismissListener dismissListener;

    /**
     * 是否高度MATCH_PARENT
     */
    protected boolean isMatchParentHeight() {
        return false;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, or the style and theme are not applied
        // to it.
        setStyle(STYLE_NO_FRAME, getThemeStyle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment installs the returned view into the
        // dialog itself.
        contentView = inflater.inflate(getLayoutId(), container, false);
        // The dialog already exists when onCreateView runs, so the window can be configured here,
        // before the subclass hooks.
        setupWindow();
        // The order matters: initViews and initData rely on the fields that bindViews fills.
        bindViews(contentView);
        initViews();
        initData();
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Runs after super.onStart has shown the dialog, and clears the dim behind it so the
        // screen underneath stays fully visible.
        lp.dimAmount = 0.0F; // 设置透明蒙层
        window.setAttributes(lp);
    }

    /**
     * 设置窗口属性
     */
    protected void setupWindow() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background means that only the layout's own background is
            // drawn.
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Applies the padding, gravity, size and animation chosen by the overridable hooks.
            window.setAttributes(createLayoutParams(window));
        }
    }

    protected EventCallback eventCallback;

    public void setEventCallback(EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * A generic event channel in which subclasses choose the type codes and the varargs payload.
     */
    public interface EventCallback {
        void onEvent(int type, Object... params);
    }

}
