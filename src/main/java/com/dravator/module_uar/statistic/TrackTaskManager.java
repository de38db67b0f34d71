/*
 * Drives the queue on the thread that initialize starts: it blocks on take and hands each task to
 * a five-thread scheduled pool. Tasks therefore start in queue order but may overlap and finish in
 * any order. The same pool runs the keep-alive timer. stop sets the flag, after which the loop
 * drains what is left and shuts the pool down.
 */
package com.dravator.module_uar.statistic;

import com.dravator.module_uar.util.UarLogger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TrackTaskManager implements Runnable {
    boolean isStopped() {
        return stopped;
    }

    void stop() {
        this.stopped = true;
        // wakes up a blocked take() so the run loop can finish
        if (queue.isEmpty()) {
            queue.enqueue(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }

    private static final int THREAD_POOL_SIZE = 5;

    private static final String LOG_TAG = "TrackTaskManagerThread";

    private TaskQueue queue;
    private ScheduledExecutorService executor;

    private boolean stopped = false;

    TrackTaskManager() {
        try {
            this.queue = TaskQueue.getInstance();
            this.executor = Executors.newScheduledThreadPool(THREAD_POOL_SIZE);
            // Fixed delay: the first keep-alive comes 60 seconds after construction, then each one
            // 300 seconds after the previous one finishes.
            this.executor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    StatBehavior.getInstance().reportKeepAlive();
                }
            }, 60, 300, TimeUnit.SECONDS);
        } catch (Exception e) {
            UarLogger.error(LOG_TAG, "TrackTaskManagerThread: " + e);
        }
    }

    @Override
    public void run() {
        while (!isStopped()) {
            // take blocks, so the loop waits instead of spinning while the queue is empty.
            Runnable work = queue.take();
            this.executor.execute(work);
        }

        Runnable nextTask;
        // Hands over the tasks left after stop so none are lost; shutdown then lets them finish
        // but accepts no new work.
        while ((nextTask = queue.poll()) != null) {
            this.executor.execute(nextTask);
        }
        executor.shutdown();
    }
}
