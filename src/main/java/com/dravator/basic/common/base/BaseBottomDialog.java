/*
 * Turns the centered base dialog into a panel that rises from the bottom in portrait or docks on
 * the right edge in landscape, using the landscape flag from BaseCenterDialog. setDialogStyle
 * picks the theme and the matching window animation together. onResume applies that animation
 * after a delay, and onStop clears it. The background is a drawable with only the top corners
 * rounded.
 */
package com.dravator.basic.common.base;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.common.R;

public abstract class BaseBottomDialog extends BaseCenterDialog {

    /**
     * Set in setDialogStyle and read only by the delayed task in onResume.
     */
    protected int windowAnimRes;

    @Override
    protected int getDialogTheme() {
        return R.style.Theme_Dialog_BaseBottom;
    }

    @Override
    public void onResume() {
        super.onResume();
        // apply the window animation only after the dialog has been shown
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setWindowAnimations(windowAnimRes);
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onStop() {
        super.onStop();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Resetting to 0 leaves no window animation while the dialog is stopped; onResume
                // sets it again after its delay.
                window.setWindowAnimations(0);
            }
        }
    }

    @Override
    protected GradientDrawable createBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        float radius = dpToPx(10f);
        // The radii come in x/y pairs per corner, in the order top-left, top-right, bottom-right,
        // bottom-left. With a 10 dp radius, the top two corners are rounded and the bottom two are
        // square.
        float[] radii = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        drawable.setCornerRadii(radii);
        drawable.setColor(ContextCompat.getColor(context, getBackgroundColorRes()));
        return drawable;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_dialog_base_bottom;
    }

    @Override
    protected void setupWindow(@NonNull Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        // Landscape gives wrap width, full height and the end edge; portrait gives full width,
        // wrap height and the bottom edge.
        if (landscape) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.END;
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(params);
    }

    @Override
    protected void setDialogStyle() {
        int style = STYLE_NO_TITLE;
        // getRightThemeResId is a separate method, so a subclass can replace the landscape theme
        // alone.
        int theme = landscape ? getRightThemeResId() : getDialogTheme();
        setStyle(style, theme);
        // windowAnimRes is chosen from landscape at this point and read later only in onResume.
        windowAnimRes = landscape ?
            R.style.Animation_Dialog_BaseRight :
            R.style.Animation_Dialog_BaseBottom;
    }

    protected int getRightThemeResId() {
        return R.style.Theme_Dialog_BaseBottom_Right;
    }
}
