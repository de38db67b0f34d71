/*
 * Shows a single-choice list whose checked row is the index newInstance stores in the arguments.
 * Tapping any row reports its position to the listener set with setModeSelectListener, then
 * dismisses the dialog. The index lives in the arguments and survives re-creation. The listener is
 * a plain field, which a re-created dialog does not keep.
 */
package com.dravator.basic.news.vr.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.news.R;

/**
 * Lets the VR player pick a viewing mode; the chosen index (0..7, the order of
 * R.array.vr_landscape_modes) goes to the ModeSelectListener and the dialog closes.
 */
public class VRLandscapeDialog extends DialogFragment {

    private static final String KEY_INDEX = "index";

    private ModeSelectListener modeSelectListener;

    public static VRLandscapeDialog newInstance(int index) {
        VRLandscapeDialog dialog = new VRLandscapeDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_INDEX, index);
        dialog.setArguments(args);
        return dialog;
    }

    public void setModeSelectListener(ModeSelectListener modeSelectListener) {
        this.modeSelectListener = modeSelectListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without arguments, row 0 is checked.
        int index = getArguments() != null ? getArguments().getInt(KEY_INDEX) : 0;
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(R.array.vr_landscape_modes, index, (dialog, which) -> {
                    // With no listener the tap still dismisses, and the choice is lost.
                    if (modeSelectListener != null) {
                        modeSelectListener.onModeSelect(which);
                    }
                    dismiss();
                })
                .create();
    }

    public interface ModeSelectListener {
        void onModeSelect(int index);
    }
}
