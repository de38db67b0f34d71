/*
 * Process-wide unbounded FIFO of Runnables that StatBehavior fills and TrackTaskManager drains.
 * Because the deque is unbounded, put never waits for space.
 */
package com.dravator.module_uar.statistic;

import java.util.concurrent.LinkedBlockingDeque;

public class TaskQueue {

    private final LinkedBlockingDeque<Runnable> queue;

    private TaskQueue() {
        queue = new LinkedBlockingDeque<>();
    }

    private static final TaskQueue instance = new TaskQueue();

    public static TaskQueue getInstance() {
        return instance;
    }

    public void enqueue(Runnable r) {
        // When reporting is disabled the task is silently dropped.
        if (StatisticConfig.isEnabled()) {
            try {
                queue.put(r);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    boolean isEmpty() {
        return queue.isEmpty();
    }

    Runnable poll() {
        try {
            // Returns null once the queue is empty, which ends the manager's drain loop.
            return queue.poll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    Runnable take() {
        try {
            // Blocks until a task arrives; returns null if the thread is interrupted.
            return queue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
