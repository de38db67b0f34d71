package com.dravator.module_uar.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Queued reports run on the manager's pool; disabled statistics queue nothing; stop ends the loop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class TrackTaskManagerTest {

    @After
    public void enableAgain() {
        StatisticConfig.setEnabled(true);
    }

    @Test
    public void queuedTasksRunUntilStopped() throws Exception {
        StatisticConfig.setEnabled(true); // an earlier start may have left statistics off
        TaskQueue queue = TaskQueue.getInstance();
        CountDownLatch ran = new CountDownLatch(3);
        AtomicInteger dropped = new AtomicInteger();
        for (int i = 0; i < 3; i++) queue.enqueue(ran::countDown);

        TrackTaskManager manager = new TrackTaskManager();
        Thread loop = new Thread(manager, "statistic test thread");
        loop.start();
        assertTrue(ran.await(5, TimeUnit.SECONDS));

        StatisticConfig.setEnabled(false);
        queue.enqueue(dropped::incrementAndGet);
        assertTrue(queue.isEmpty());

        // stop() wakes the loop with an empty task, which a disabled queue would drop too
        StatisticConfig.setEnabled(true);
        manager.stop();
        loop.join(5000);
        assertFalse(loop.isAlive());
        assertEquals(0, dropped.get());
    }
}
