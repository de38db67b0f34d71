/*
 * Gives bottom-sheet dialogs a shared frame: one container layout with a rounded-top background,
 * whose ViewStub is filled with the subclass layout. The window is anchored to the bottom at full
 * width, and the sheet is forced open to the full screen height. Subclasses supply the stub layout
 * and background color, and the initBundle and initWidget hooks run only when the root view is
 * first built. The root view is cached, so a later show detaches it from its old parent and reuses
 * it. The show and dismiss listeners live in fields and are attached to each new dialog, and show
 * does nothing once the fragment manager has saved its state.
 */
package com.dravator.basic.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.DensityUtils;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Set in onAttach; createBackgroundDrawable reads it, so the background can only be built
     * after the fragment is attached.
     */
    protected Context context;
    protected View rootView;
    /**
     * Stays null until onStart finds the sheet container, so subclasses can only use it after the
     * first start.
     */
    protected BottomSheetBehavior<FrameLayout> behavior;
    private boolean stubInflated;
    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnShowListener showListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Changes the window's attribute object in place to pick the enter and exit
                // animation style.
                params.windowAnimations = R.style.Animation_Dialog_BaseBottom;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate;
        // subclasses change the theme through getDialogTheme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, getDialogTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_dialog_base_bottom, container, false);
            rootView.setBackground(createBackgroundDrawable());
            ViewStub viewStub = rootView.findViewById(R.id.dialog_stub);
            // The listener is registered before inflate, so the flag is already true once the stub
            // has been replaced.
            viewStub.setOnInflateListener((stub, inflated) -> stubInflated = true);
            viewStub.setLayoutResource(getStubLayoutRes());
            if (!stubInflated) {
                viewStub.inflate();
            }
            // Both hooks run only on this first build, so a reused view keeps its widget state and
            // is not initialised twice.
            initBundle(getArguments());
            initWidget(savedInstanceState);
        } else {
            // A view can have only one parent, and adding the cached view to the new dialog's
            // container would fail while it is still attached to the old one.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // Each show builds a new dialog, so the reused view's dialog gets the listener too.
        // setOnShowListener must be called before the view is created.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(showListener);
        }
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the window to the screen bottom at full width with the subclass dim amount,
            // and this runs on every start.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.dimAmount = getDimAmount();
            window.setAttributes(params);
        }
        int screenHeight = getScreenHeight();
        // With a zero height the sizing below would shrink the sheet to nothing, so it is skipped
        // and the library's own size and state remain.
        if (screenHeight == 0) {
            return;
        }
        AppCompatDelegate delegate = dialog.getDelegate();
        if (delegate == null) {
            return;
        }
        FrameLayout bottomSheet = delegate.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        CoordinatorLayout.LayoutParams layoutParams =
            (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        // The sheet container and the peek height both take the full screen height, so the sheet
        // opens fully expanded with no half state; on a 2340 px screen both become 2340.
        layoutParams.height = screenHeight;
        bottomSheet.setLayoutParams(layoutParams);
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(screenHeight);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * 获取屏幕高度
     *
     * @return 屏幕高度
     */
    public int getScreenHeight() {
        int height = getResources().getDisplayMetrics().heightPixels;
        return height;
    }

    /**
     * dialog是否显示
     *
     * @return true说明有显示
     */
    public boolean isShowingDialog() {
        // False both before a dialog exists and after it has been hidden or dismissed.
        return getDialog() != null && getDialog().isShowing();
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

    @Override
    public void show(FragmentManager manager, String tag) {
        // show commits a fragment transaction, which throws once the manager has saved its state,
        // so the call is dropped silently instead.
        if (manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }

    public GradientDrawable createBackgroundDrawable() {
        GradientDrawable shapeDrawable = new GradientDrawable();
        float radiusFloat = DensityUtils.dp2px(context, 10.0F);
        // The radii come as x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the two top corners are rounded, by 10 dp.
        shapeDrawable.setCornerRadii(new float[] {
            radiusFloat,
            radiusFloat,
            radiusFloat,
            radiusFloat,
            0, 0, 0, 0
        });
        shapeDrawable.setColor(ContextCompat.getColor(context, getBackgroundColorRes()));
        return shapeDrawable;
    }

    /**
     * 显示Dialog
     */
    public void showDialog(FragmentManager manager) {
        // The tag is the runtime subclass's simple name, so each subclass shows under its own tag.
        show(manager, getClass().getSimpleName());
    }

    @ColorRes
    protected abstract int getBackgroundColorRes();

    protected void initBundle(Bundle bundle) {
        // Empty Impl
    }

    protected void initWidget(Bundle savedInstanceState) {
        // Empty Impl
    }

    /**
     * Dialog面板的显示效果
     */
    protected float getDimAmount() {
        return 0.4f;
    }

    @LayoutRes
    protected abstract int getStubLayoutRes();

    protected int getDialogTheme() {
        return R.style.Theme_Dialog_BottomSheet;
    }
}
