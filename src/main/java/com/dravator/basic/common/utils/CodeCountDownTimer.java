package com.dravator.basic.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts the seconds since start on the main thread (onTick(1), onTick(2) ...) until cancelled,
 * and reports onFinish when it reaches its ceiling of ten minutes.
 */
public class CodeCountDownTimer {

    public interface TickListener {
        void onTick(int tick);

        void onFinish();
    }

    private static final int MAX_TICKS = 600;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TickListener listener;
    private int tick;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            tick++;
            if (listener != null) {
                listener.onTick(tick);
            }
            if (tick >= MAX_TICKS) {
                if (listener != null) {
                    listener.onFinish();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    public void start() {
        cancel();
        tick = 0;
        handler.postDelayed(step, 1000);
    }

    public void cancel() {
        handler.removeCallbacks(step);
    }
}
