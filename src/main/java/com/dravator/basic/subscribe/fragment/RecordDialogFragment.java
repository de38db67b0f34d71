/*
 * Shows a confirmation dialog with cancel and confirm buttons and reports the choice to a
 * DismissListener. Each button sets the confirmed flag and then calls dismiss, which closes the
 * dialog and forwards the flag to the listener.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.subscribe.R;

public class RecordDialogFragment extends DialogFragment {
    public static final String TAG = "RecordDialogFragment";

    private DismissListener listener;
    /**
     * The flag starts false, so a dismiss() call before any button press reports false.
     */
    private boolean confirmed = false;

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is optional. Without one, dismissal is silent.
        if (null != listener) {
            listener.onDismiss(confirmed);
        }
    }

    private void onCancelClick(View v) {
        confirmed = false;
        dismiss();
    }

    private void onConfirmClick(View v) {
        confirmed = true;
        dismiss();
    }

    public static RecordDialogFragment newInstance() {
        RecordDialogFragment fragment = new RecordDialogFragment();
        return fragment;
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public void showRecordDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_dialog, container);

        // Both handlers record the choice before dismissing, because dismiss reads the flag.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(v));
        return view;
    }

    public interface DismissListener {
        /**
         * needDelete receives the confirmed flag: true only after the confirm button.
         */
        void onDismiss(boolean needDelete);
    }
}
