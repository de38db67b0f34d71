/*
 * Gives centered dialogs a shared frame: a container layout whose ViewStub is filled once with the
 * subclass layout, and a background with all corners rounded, drawn inside optional insets. On
 * every start the window gets a transparent background, a fixed width and a wrapped height. The
 * root view is cached, initBundle and initWidget run only on the first build, and the cached view
 * is detached from its old parent before reuse. Each time a view is handed to a dialog,
 * onDialogCreated runs and the stored show listener is attached, while onDismiss forwards to the
 * stored dismiss listener.
 */
package com.dravator.basic.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.R;

/**
 * 居中Dialog实现
 */
public abstract class BaseCenterDialog extends DialogFragment {

    /**
     * Computed at construction from the system display density, so it needs no context; 250 dp on
     * a density of 3 gives (int)(750 + 0.5) = 750 px.
     */
    protected int dialogWidth = (int) dpToPx(250);

    protected Context context;
    protected View rootView;
    /**
     * True only when the hosting activity requested exactly SCREEN_ORIENTATION_LANDSCAPE; sensor
     * or reverse landscape, and a context that is not an activity, give false.
     */
    protected boolean landscape;
    private boolean stubInflated;
    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnShowListener showListener;

    private void onStubInflated(ViewStub stub, View inflated) {
        stubInflated = true;
    }

    /**
     * 和 Activity 中的 findViewById 一样
     */
    protected final <T extends View> T findViewById(@IdRes int id) {
        return rootView.findViewById(id);
    }

    /**
     * dp 转 px
     */
    protected float dpToPx(float dp) {
        // Uses the system density rather than the fragment's context, and the added 0.5 rounds to
        // the nearest pixel once callers cast to int; callers that keep the float, such as the
        // corner radius, carry the extra half pixel.
        return dp * Resources.getSystem().getDisplayMetrics().density + 0.5F;
    }

    protected int getDialogTheme() {
        return R.style.Theme_Dialog_Base;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        landscape = context instanceof Activity
            && ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogStyle();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The theme comes from getTheme, which reflects the style set in onCreate through
        // setDialogStyle.
        return new ListenerSafeDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), container);
            // The insets are pixel amounts by which the background is drawn inside the view's
            // edges; all four default to 0.
            InsetDrawable insetDrawable = new InsetDrawable(createBackgroundDrawable(),
                getInsetLeft(),
                getInsetTop(),
                getInsetRight(),
                getInsetBottom());
            rootView.setBackground(insetDrawable);
            ViewStub viewStub = rootView.findViewById(R.id.dialog_stub);
            viewStub.setOnInflateListener(this::onStubInflated);
            viewStub.setLayoutResource(getStubLayoutRes());
            if (!stubInflated) {
                viewStub.inflate();
            }
            initBundle(getArguments());
            initWidget(savedInstanceState);
        } else {
            // A view can have only one parent, so the cached view is removed from the old dialog's
            // container before it is returned again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // Each show builds a new dialog, so the reused view's dialog gets the same setup.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs on every view creation that has a dialog, including reuse of the cached view,
            // so subclasses can set up each new dialog.
            onDialogCreated(dialog);
            dialog.setOnShowListener(showListener);
        }
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                setupWindow(window);
            }
        }
    }

    protected GradientDrawable createBackgroundDrawable() {
        GradientDrawable shapeDrawable = new GradientDrawable();
        float radius = dpToPx(10);
        shapeDrawable.setCornerRadii(new float[] {
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius
        });
        shapeDrawable.setColor(ContextCompat.getColor(context, getBackgroundColorRes()));
        return shapeDrawable;
    }

    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.layout_dialog_base_center;
    }

    /**
     * Dialog是否正在显示
     *
     * @return true/显示
     */
    public boolean isShowingDialog() {
        return getDialog() != null && getDialog().isShowing();
    }

    protected void setupWindow(@NonNull Window window) {
        // A transparent window background leaves the inset, rounded drawable on the root view as
        // the only visible shape.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Reads dialogWidth on every start, so a subclass that changes it before start gets the
        // new width.
        params.width = dialogWidth;
        window.setAttributes(params);
    }

    protected void setDialogStyle() {
        // Overridable so subclasses can change the style as well as the theme; it runs from
        // onCreate, before the dialog exists.
        setStyle(STYLE_NO_TITLE, getDialogTheme());
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * 设置Dialog显示的监听回调
     */
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        showListener = listener;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @FloatRange(from = 0, to = 1)
    protected float getDimAmount() {
        return 0.4f;
    }

    @ColorRes
    protected abstract int getBackgroundColorRes();

    protected void initBundle(@Nullable Bundle bundle) {
        // Empty Impl
    }

    protected void initWidget(Bundle savedInstanceState) {
        // Empty Impl
    }

    protected int getInsetBottom() {
        return 0;
    }

    @LayoutRes
    protected abstract int getStubLayoutRes();

    protected int getInsetLeft() {
        return 0;
    }

    protected int getInsetRight() {
        return 0;
    }

    protected int getInsetTop() {
        return 0;
    }

    /**
     * Hook that receives each new dialog from onCreateView; it is empty by default.
     */
    protected void onDialogCreated(@NonNull Dialog dialog) {
        // Empty Impl
    }
}
