/*
 * Checks how the programme guide fragment loads today's guide for a channel and which programme it
 * reports as on air. Each test queues mock responses and then calls show. Show hosts EPGFragment
 * in an empty AppCompat activity with channel c9 in its arguments. It also registers the test on
 * the default EventBus first, so every ChangeProgramEvent the fragment posts is appended to
 * changes. The tests wait for the first event and then inspect the outgoing request, the list
 * adapter's size and the events. Programme times are built around the current time so that exactly
 * which entries cover "now" is known.
 */
package com.dravator.basic.rft.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.rft.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** A channel's programme guide for today comes from the server and the programme on air is picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EPGFragmentTest {
    /**
     * Host is an empty RxAppCompatActivity that only gives the fragment an AppCompat host;
     * ProgramGuideDialogFragmentTest reuses it.
     */
    public static class Host extends RxAppCompatActivity {
    }

    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();
    /**
     * Every ChangeProgramEvent posted while the test is registered lands here, in posting order.
     * The first event is the fragment's initial pick.
     */
    private final List<ChangeProgramEvent> changes = new ArrayList<>();

    @Subscribe
    public void onEvent(ChangeProgramEvent event) {
        changes.add(event);
    }

    @After
    public void tearDown() {
        // Unregistering stops this instance from receiving events posted in later tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * openRecord fills IS_OPEN_RECORD; every other argument is fixed, with channel c9, SELECT_IDX
     * 1 and IS_TIME_TASK true.
     */
    private EPGFragment show(boolean openRecord) {
        RouteIndex.register();
        ARouter.init(rule.app);
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // The theme is set before setup, because AppCompat activities refuse to create their views
        // without an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Host host = controller.setup().get();
        EPGFragment fragment = new EPGFragment();
        Bundle args = new Bundle();
        args.putString("CHANNEL_ID", "c9");
        args.putInt(EPGFragment.SELECT_IDX, 1);
        args.putBoolean(EPGFragment.IS_TIME_TASK, true);
        args.putBoolean(EPGFragment.IS_OPEN_RECORD, openRecord);
        fragment.setArguments(args);
        // Registering before the commit means an event posted during the fragment's first load is
        // not missed.
        EventBus.getDefault().register(this);
        // commitNow attaches the fragment synchronously, so getView works as soon as show returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Builds one programme as JSON from its id, title and start and end times in milliseconds. The
     * title is inserted as is, without escaping.
     */
    private static String program(String id, String title, long start, long end) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"startTime\":" + start + ",\"endTime\":" + end + "}";
    }

    @Test
    public void todaysGuideIsListedAndTheProgrammeOnAirIsPicked() throws Exception {
        long now = System.currentTimeMillis();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(now));
        long hour = 3600_000L;
        // p1 ended an hour ago, p2 runs from an hour ago to an hour ahead, and p3 starts in an
        // hour, so only p2 covers now.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"dateTime\":\"" + today + "\",\"list\":["
                + program("p1", "早新闻", now - 2 * hour, now - hour) + ","
                + program("p2", "午间剧场", now - hour, now + hour) + ","
                + program("p3", "晚新闻", now + hour, now + 2 * hour) + "]}"));
        EPGFragment fragment = show(false);

        rule.await(() -> !changes.isEmpty());
        // The first request the server received is the guide request made when the fragment
        // opened.
        RecordedRequest request = rule.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/rftapi/api/rft/requestEpg", request.getRequestUrl().encodedPath());
        assertEquals("c9", request.getRequestUrl().queryParameter("channelId"));
        // The date sent is today's date in yyyy-MM-dd form in the default locale, the same format
        // used for the response.
        assertEquals(today, request.getRequestUrl().queryParameter("dateTime"));
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view_program);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("p2", changes.get(0).getEpgBean().getId());
        // The event marks the picked programme as live and names the channel it belongs to.
        assertEquals(true, changes.get(0).isLive());
        assertEquals("c9", changes.get(0).getBelongToChannelId());
    }

    @Test
    public void aRecordedChannelWithNoGuideGetsHourlySlots() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The guide arrives empty, and show(true) opens the fragment with IS_OPEN_RECORD set.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"dateTime\":\"" + today + "\",\"list\":[]}"));
        EPGFragment fragment = show(true);

        rule.await(() -> !changes.isEmpty());
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view_program);
        // An empty guide on a recorded channel gives 24 entries, one per hour of the day.
        assertEquals(24, list.getAdapter().getItemCount());
        // the slot of this hour is on air
        assertEquals(new SimpleDateFormat("HH", Locale.getDefault()).format(new Date(changes.get(0).getEpgBean().getStartTime())),
                new SimpleDateFormat("HH", Locale.getDefault()).format(new Date()));
        // The generated slot is titled with the highlight string resource.
        assertEquals(fragment.getString(R.string.highlight), changes.get(0).getEpgBean().getTitle());
    }

    @Test
    public void todayCanBePickedAgainWhenTheGuideOverlaps() throws Exception {
        long now = System.currentTimeMillis();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(now));
        long hour = 3600_000L;
        // the second programme starts before the first one ends
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"dateTime\":\"" + today + "\",\"list\":["
                + program("p1", "早新闻", now - 2 * hour, now + hour) + ","
                + program("p2", "午间剧场", now - hour, now + 2 * hour) + ","
                + program("p3", "晚新闻", now + 2 * hour, now + 3 * hour) + "]}"));
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(now + 24 * hour));
        // A second queued response, an empty guide for tomorrow, answers the request made when
        // another date is clicked.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"dateTime\":\"" + tomorrow + "\",\"list\":[]}"));
        EPGFragment fragment = show(false);
        rule.await(() -> !changes.isEmpty());
        RecyclerView dates = fragment.getView().findViewById(R.id.recycler_view_date);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view_program);

        // tomorrow, then today again
        dates.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The program list empties once tomorrow's empty guide has been handled.
        rule.await(() -> list.getAdapter().getItemCount() == 0);
        // Today's date is clicked, and the asserts below run right after it with no wait and no
        // third response queued.
        dates.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Two events are expected: the initial pick and the pick after reselecting today.
        // Tomorrow's empty guide adds none.
        assertEquals(2, changes.size());
        assertEquals("p1", changes.get(1).getEpgBean().getId());
    }
}
