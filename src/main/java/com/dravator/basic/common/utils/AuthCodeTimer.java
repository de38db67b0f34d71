package com.dravator.basic.common.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The "send code" button's count-down: while it runs the button is disabled and shows the
 * seconds left; at the end it is enabled again with its text (and colour) restored.
 */
public class AuthCodeTimer extends CountDownTimer {

    private final Activity activity;
    private final TextView view;
    private final String finishText;
    private final int finishColorRes;

    public AuthCodeTimer(Activity activity, TextView view, long millisInFuture, long countDownInterval) {
        this(activity, view, millisInFuture, countDownInterval, "重新获取", 0);
    }

    public AuthCodeTimer(Activity activity, TextView view, long millisInFuture, long countDownInterval,
                         String finishText, int finishColorRes) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.view = view;
        this.finishText = finishText;
        this.finishColorRes = finishColorRes;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(finishText);
        if (finishColorRes != 0) {
            view.setTextColor(ContextCompat.getColor(activity, finishColorRes));
        }
    }
}
