/*
 * Checks that TreeListActivity fetches the station list, fills its left list with every entry and
 * shows the first entry in the detail area. One reply with two stations is queued on the rule's
 * mock server before the activity starts. The test checks the request path, then idles the main
 * looper until the adapter holds both rows.
 */
package com.dravator.basic.civilization.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/** The practice tree lists the stations from the server and details the first one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TreeListActivityTest {

    /**
     * The rule provides the mock server and the application.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();
    private final MockWebServer server = rule.server;

    @Before
    public void setUp() throws Exception {
        rule.routes();
    }

    @Test
    public void stationsAreListedAndTheFirstIsDetailed() throws Exception {
        // This single queued reply, with two stations, answers the first request the activity
        // sends. The expected counts and names below come from it.
        server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":["
                + "{\"id\":\"1\",\"instituteName\":\"城东实践所\",\"instituteAddress\":\"东路1号\",\"userName\":\"张三\",\"partyNum\":12,\"practiceSiteNum\":3},"
                + "{\"id\":\"2\",\"instituteName\":\"城西实践所\",\"instituteAddress\":\"西路2号\",\"userName\":\"李四\",\"partyNum\":8,\"practiceSiteNum\":2}]}"));
        TreeListActivity activity = Robolectric.buildActivity(TreeListActivity.class).setup().get();

        // Waits up to 5 s for the request.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/practiceapi/api/practice/requestStationList", request.getRequestUrl().encodedPath());
        RecyclerView list = activity.findViewById(R.id.left_list);
        // Stops after 200 rounds of 20 ms (about 4 s) or as soon as both rows are in the adapter.
        // Idling lets the reply delivered to the main thread reach the list.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // The detail pane shows the first station's name without any row being tapped.
        assertEquals("城东实践所", ((TextView) activity.findViewById(R.id.tv_station_name)).getText().toString());
    }
}
