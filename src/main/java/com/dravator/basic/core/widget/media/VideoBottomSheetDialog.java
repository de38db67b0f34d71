/*
 * Bottom sheet dialog that opens fully expanded and closes instead of resting at peek height: a
 * collapse is turned into a hide, and a hide dismisses. Peek height, window height and dim amount
 * are stored by the setters and applied in onCreate; once initialized is set, the setters apply
 * them at once. The BottomSheetBehavior is looked up from the design_bottom_sheet view and cached
 * after the first successful lookup.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravator.basic.common.R;

public class VideoBottomSheetDialog extends BottomSheetDialog {

    private Window window;
    /**
     * Defaults to 0, so unless setDimAmount is called onCreate sets no dimming behind the sheet.
     */
    private float dimAmount;
    /**
     * Pixel sizes; zero or negative leaves the dialog's default, since the apply methods return
     * early.
     */
    private int peekHeight;
    private int windowHeight;
    /**
     * False until onCreate, when the window content and the behavior first exist; before that the
     * setters only store values.
     */
    private boolean initialized;
    private BottomSheetBehavior behavior;

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    public VideoBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.Theme_Dialog_BottomSheet);
        window = getWindow();
    }

    public VideoBottomSheetDialog(@NonNull Context context, int peekHeight, int windowHeight) {
        // Values are only stored here; onCreate applies them.
        this(context);
        this.peekHeight = peekHeight;
        this.windowHeight = windowHeight;
    }

    public VideoBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        window = getWindow();
    }

    public VideoBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        window = getWindow();
    }

    public void onCancelOutside(boolean cancel) {
    }

    private BottomSheetBehavior findBehavior() {
        // Only a found behavior is cached; a null lookup is retried on the next call.
        if (behavior != null) {
            return behavior;
        }
        View v = window.findViewById(com.dravator.basic.core.R.id.design_bottom_sheet);
        if (v == null) {
            return null;
        }
        behavior = BottomSheetBehavior.from(v);
        return behavior;
    }

    private void applyDimAmount() {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = dimAmount;
        window.setAttributes(layoutParams);
    }

    private void addBottomSheetCallback() {
        if (findBehavior() != null) {
            // setBottomSheetCallback replaces any callback set earlier on this behavior.
            behavior.setBottomSheetCallback(bottomSheetCallback);
        }
    }

    private void applyWindowHeight() {
        if (windowHeight <= 0) {
            return;
        }
        // -1 is MATCH_PARENT: full width, fixed height, pinned to the bottom.
        window.setLayout(-1, windowHeight);
        window.setGravity(Gravity.BOTTOM);
    }

    private void applyPeekHeight() {
        if (peekHeight <= 0) {
            return;
        }
        if (findBehavior() != null) {
            behavior.setPeekHeight(peekHeight);
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the apply calls so setter calls from now on take effect immediately.
        initialized = true;
        applyPeekHeight();
        applyWindowHeight();
        applyDimAmount();
        addBottomSheetCallback();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the sheet always opens at full height rather than at peekHeight;
        // the second findBehavior call returns the cached value.
        if (findBehavior() != null) {
            findBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        if (initialized) {
            applyDimAmount();
        }
    }

    public void setWindowHeight(int windowHeight) {
        this.windowHeight = windowHeight;
        if (initialized) {
            applyWindowHeight();
        }
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        if (initialized) {
            applyPeekHeight();
        }
    }

}
