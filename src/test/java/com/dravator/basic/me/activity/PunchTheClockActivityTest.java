/*
 * Queues one task answer, opens the punch-the-clock screen, and checks the listed title and the
 * path the screen asked. Only one response is queued, so the screen's first request receives it.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.PunchTheClockAdapter;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The punch-the-clock screen lists the day's data tasks from the task service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PunchTheClockActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void listsTasks() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"data\":["
                + "{\"contentTitle\":\"市政府常务会议召开\",\"visitNum\":2,\"shareNum\":0,\"commentNum\":1,\"praiseNum\":1}]}"));

        PunchTheClockActivity screen = Robolectric.buildActivity(PunchTheClockActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Here the adapter is read straight from the RecyclerView with no wrapper; the wait ends
        // once it holds a row.
        rule.await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals("市政府常务会议召开", ((PunchTheClockAdapter) list.getAdapter()).getItem(0).getContentTitle());
        // takeRequest returns the first recorded request, so the task list call must be the
        // screen's first.
        assertEquals("/dataoperationapi/task/list", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
