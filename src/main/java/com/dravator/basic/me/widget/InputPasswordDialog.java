package com.dravator.basic.me.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.me.R;

/**
 * Asks for the wallet's payment password before a draw. The amount is shown as coins (drawType 0)
 * or cash; a full password goes to the listener, whose check reports back through
 * updateRemainingCount.
 */
@SuppressLint("ValidFragment")
public class InputPasswordDialog extends DialogFragment {
    private double amount;
    private final int drawType;
    private final OnPasswordInputListener listener;
    private TextView tvAmount;
    private TextView tvPrompt;
    private PasswordEditText etPassword;

    public InputPasswordDialog(double amount, int drawType, OnPasswordInputListener listener) {
        this.amount = amount;
        this.drawType = drawType;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input_password, container, false);
        tvAmount = view.findViewById(R.id.tv_amount);
        tvPrompt = view.findViewById(R.id.tv_prompt);
        etPassword = view.findViewById(R.id.pay_input_et);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        etPassword.setOnTextFinishListener(new PasswordEditText.TextFinishListener() {
            @Override
            public void onComplete(CharSequence text, int length) {
                if (listener != null) {
                    listener.onInputFinish(text.toString());
                }
            }

            @Override
            public void onInputChanged(int length) {
                if (length > 0) {
                    tvPrompt.setVisibility(View.GONE);
                }
            }
        });
        showAmount();
        return view;
    }

    /** The draw amount changed while the dialog was kept; shown on the next display. */
    public void updateAmount(double amount) {
        this.amount = amount;
        showAmount();
    }

    /**
     * A wrong password: the input is cleared and the attempts left are shown. A count of 0 or
     * less (-1: locked by the server) shows the lock message.
     */
    public void updateRemainingCount(int remaining) {
        if (tvPrompt == null) {
            return;
        }
        etPassword.setText("");
        tvPrompt.setVisibility(View.VISIBLE);
        if (remaining <= 0) {
            tvPrompt.setText(R.string.pay_psw_lock);
        } else {
            tvPrompt.setText(getString(R.string.pay_modify_prompt) + ",还可输入" + remaining + "次");
        }
    }

    private void showAmount() {
        if (tvAmount != null) {
            tvAmount.setText(drawType == 0 ? String.valueOf((long) amount) + " 金币" : String.format("¥%.2f", amount));
        }
    }

    public interface OnPasswordInputListener {
        void onInputFinish(String password);
    }
}
