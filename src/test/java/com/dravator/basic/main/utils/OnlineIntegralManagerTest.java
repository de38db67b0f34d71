/*
 * Checks that OnlineIntegralManager, once restarted for a signed-in member, fetches the points
 * rule file and posts an AddIntegralEvent once the keepOnLine rule's limit of ticks is reached.
 * RxJava's computation scheduler is swapped for a TestScheduler, so the test moves time itself.
 * The swap and the manager's timer are both undone after each test. Events reach the test through
 * an EventBus subscriber that is registered for the run and removed in finally.
 */
package com.dravator.basic.main.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Points for time online: after the rule's keepOnLine count of ticks, the online event is posted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OnlineIntegralManagerTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();
    /**
     * This is a virtual clock: nothing scheduled on it runs until advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();

    /**
     * Collects every AddIntegralEvent. The list is a CopyOnWriteArrayList because delivery can
     * happen on a different thread from the one polling it.
     */
    public static class Events {
        final List<AddIntegralEvent> posted = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(AddIntegralEvent event) {
            posted.add(event);
        }
    }

    @After
    public void reset() {
        // The manager is a singleton, so its timer is cancelled to keep it from running into the
        // next test; RxJavaPlugins.reset restores the real schedulers.
        OnlineIntegralManager.getInstance().cancelTimer();
        RxJavaPlugins.reset();
    }

    @Test
    public void onlineEventAfterTheRulesTickCount() throws Exception {
        // The handler is installed before restart so that the manager's timer is created on the
        // test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Two rules are returned; keepOnLine has limitCount 2, which is the number of ticks the
        // test waits for.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"list\":[{\"code\":\"read\",\"limitCount\":1},{\"code\":\"keepOnLine\",\"limitCount\":2}]}"));
        // The member id u1 is the key of the per-member record checked at the end.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\"}", UserInfoBean.class));
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            OnlineIntegralManager.getInstance().restart();
            // The rule file must have been requested before any tick is driven.
            assertEquals("/json/integral/rule.json", rule.server.takeRequest(10, TimeUnit.SECONDS).getRequestUrl().encodedPath());
            // one 40 s tick per turn of the main looper until the event comes
            rule.await(() -> {
                if (!events.posted.isEmpty()) {
                    return true;
                }
                // Time is advanced only while no event has arrived, so no extra ticks fire after
                // the event.
                clock.advanceTimeBy(40, TimeUnit.SECONDS);
                return false;
            });
            // 15 is the option type the test expects on the online event.
            assertEquals(15, events.posted.get(0).getOptionType());
            // The record for u1 in the KEY_RECORD_MINUTE_MAP preference must end in -2, matching
            // the limitCount of 2.
            assertTrue(SpUtils.getMap(rule.app, "KEY_RECORD_MINUTE_MAP").get("u1").endsWith("-2"));
        } finally {
            // Unregistering in finally keeps this subscriber out of later tests even when an
            // assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }
}
