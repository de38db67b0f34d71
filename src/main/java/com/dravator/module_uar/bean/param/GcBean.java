package com.dravator.module_uar.bean.param;

/**
 * Start time and duration values sent with each behaviour.
 */
public class GcBean {
    private long startTime;
    private long duration;

    public GcBean(long startTime, long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }
}
