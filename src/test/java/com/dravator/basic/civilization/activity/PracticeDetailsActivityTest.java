/*
 * Checks that PracticeDetailsActivity, started with a team id and type, requests that team's
 * details and shows them. One reply is queued on the rule's mock server before launch. The test
 * checks the path of the first request, then idles the main looper until the title is filled. It
 * also expects teamType 2 from the reply to appear as a type label with a prefix in tv_info.
 */
package com.dravator.basic.civilization.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/** A team's details are fetched by its id and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PracticeDetailsActivityTest {

    /**
     * The rule supplies the mock server and the application the activity runs in.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();
    private final MockWebServer server = rule.server;

    @Before
    public void setUp() throws Exception {
        rule.routes();
    }

    @Test
    public void teamDetailsAreShown() throws Exception {
        // A queued reply answers the next request whatever its path, so this body serves the
        // details request.
        server.enqueue(new MockResponse().setBody("{\"status\":200,\"id\":\"t7\",\"teamName\":\"环保志愿队\","
                + "\"userName\":\"王五\",\"userPhone\":\"13800000000\",\"teamType\":2}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeDetailsActivity.class)
                .putExtra("requestId", "t7").putExtra("requestType", 2);
        PracticeDetailsActivity activity = Robolectric.buildActivity(PracticeDetailsActivity.class, intent).setup().get();

        // Waits up to 5 s for the request.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/practiceapi/api/practice/requestTeamDetails", request.getRequestUrl().encodedPath());
        TextView title = activity.findViewById(R.id.tv_title);
        // Loops at most 200 times at 20 ms each, about 4 s, and stops as soon as the title has
        // text. Idling the main looper runs the posted UI update.
        for (int i = 0; i < 200 && title.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("环保志愿队", title.getText().toString());
        // The number 2 in teamType is shown as a label, not as the raw number.
        assertEquals("队伍类型：生态环保", ((TextView) activity.findViewById(R.id.tv_info)).getText().toString());
    }
}
