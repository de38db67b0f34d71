package com.dravator.basic.core.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "starts in mm:ss" text of a live or programme item: counts down each second to the start
 * time, which the listener formats, and tells the listener when it is reached. A new start()
 * replaces the running count, and leaving the window stops it.
 */
public class CountdownTextView extends AppCompatTextView {

    public interface CountdownListener {
        void onTick(long leftSeconds, long leftMillis);

        void onFinish();
    }

    private long startTime;
    private CountdownListener listener;
    private CountDownTimer timer;

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The start, epoch milliseconds. */
    public CountdownTextView setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public CountdownTextView setListener(CountdownListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        cancel();
        long left = startTime - System.currentTimeMillis();
        if (left <= 0) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished / 1000, millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
