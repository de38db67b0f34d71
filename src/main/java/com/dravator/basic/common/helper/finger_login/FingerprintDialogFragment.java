/*
 * Full-screen status dialog shown during fingerprint manager login. It inflates
 * dialog_finger_login and keeps the status and cancel text views; updateState recolours and
 * rewrites the status for start, failed, error or success, and after success it closes itself 500
 * ms later. The cancel text reports onCancel to the listener and then dismisses, and every
 * dismissal reports onDismissed. The activity is captured in onAttach and the views in
 * onCreateView, so updateState needs both to have run.
 */
package com.dravator.basic.common.helper.finger_login;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravator.basic.common.R;

public class FingerprintDialogFragment extends DialogFragment {

    public interface FingerprintDialogListener{
        void onDismissed();

        void onCancel();
    }

    /**
     * State codes for updateState; any other value leaves the views unchanged.
     */
    public static final int STATE_START = 0x01;
    public static final int STATE_FAILED = 0x02;
    public static final int STATE_ERROR = 0x03;
    public static final int STATE_SUCCESS = 0x04;

    /**
     * Set from both onAttach overloads; it supplies the colours and strings that updateState uses.
     */
    private Activity activity;
    private TextView statusText;
    private TextView cancelText;

    private FingerprintDialogListener listener;

    public static FingerprintDialogFragment newInstance(){
        return new FingerprintDialogFragment();
    }

    private void applyWindowStyle(Window window) {
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // The dim amount is zero, so FLAG_DIM_BEHIND adds no darkening; the background colour
            // resource set below fills the window instead.
            lp.dimAmount = 0.0f;
            lp.flags = lp.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(R.color.color_66);
            // The match-parent layout makes the dialog window fill the screen, so its background
            // covers the whole activity.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public void setListener(FingerprintDialogListener listener) {
        this.listener = listener;
    }

    public void updateState(int state){
        // Needs onCreateView to have run, since statusText and cancelText are null before that.
        switch (state){
            case STATE_START:
                statusText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                statusText.setText(activity.getString(R.string.touch_2_auth));
                cancelText.setVisibility(View.VISIBLE);
                break;
            case STATE_ERROR:
                statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_ff0000));
                statusText.setText(activity.getString(R.string.biometric_dialog_state_error));
                cancelText.setVisibility(View.VISIBLE);
                break;
            case STATE_FAILED:
                statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_ff0000));
                statusText.setText(activity.getString(R.string.biometric_dialog_state_failed));
                cancelText.setVisibility(View.VISIBLE);
                break;
            case STATE_SUCCESS:
                statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_52b83a));
                statusText.setText(activity.getString(R.string.biometric_dialog_state_succeeded));
                cancelText.setVisibility(View.VISIBLE);
                //延迟500ms销毁
                statusText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissing here also runs onDismiss, which tells the listener; in
                        // FingerprintManagerAuth that cancels the signal.
                        dismiss();
                    }
                },500);
                break;
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog and its view exist, so the window attributes set here are applied
        // to a created window.
        applyWindowStyle(getDialog().getWindow());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before content is added, which is why it happens
        // while the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (null != dialog.getWindow()){
            dialog.getWindow().setBackgroundDrawableResource(R.color.color_66);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int themeResId = R.layout.dialog_finger_login;
        View contentView = inflater.inflate(themeResId, container);
        RelativeLayout rootView = contentView.findViewById(R.id.root_view);
        rootView.setClickable(false);
        statusText = (TextView) contentView.findViewById(R.id.tv_status);
        cancelText = contentView.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The listener is told first and dismiss follows, so onCancel always precedes
               // onDismissed.
               if ( listener != null){
                    listener.onCancel();
                }
                dismiss();
            }
        });
        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, whether from the success delay, the cancel text or a cancel of
        // the signal.
        if (null != listener){
            listener.onDismissed();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
}
