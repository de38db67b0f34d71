/*
 * Builds LiveActivity for contentId L1 against the rule's server and waits for the live's title to
 * show. The dispatcher answers the getLiveDetail request for L1 with a detail whose state is 1,
 * and every other request gets a bare status-200 body. The route table and ARouter are set up
 * before the activity is built.
 */
package com.dravator.basic.news.live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.news.R;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live room opens with the live's detail from the server (an upcoming live shows its title). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LiveActivityTest {
    /**
     * The rule provides the server, the application and the await polling helper.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void upcomingLiveShowsItsTitle() throws Exception {
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matches the getLiveDetail path with a query string whose text contains id=L1.
                if (request.getPath().startsWith("/sceneapi/api/scene/live/getLiveDetail?") && request.getPath().contains("id=L1")) {
                    return new MockResponse().setBody("{\"status\":200,\"data\":{\"id\":\"L1\",\"allTitle\":\"元宵灯会\","
                            + "\"state\":1,\"type\":1,\"addressType\":\"0\",\"begintime\":\"2026-02-12 19:00:00\"}}");
                }
                // Any other request gets status 200 with no data.
                return new MockResponse().setBody("{\"status\":200}");
            }
        });
        // The route table is registered before ARouter.init is called.
        RouteIndex.register();
        ARouter.init(rule.app);
        Intent intent = new Intent(rule.app, LiveActivity.class).putExtra("contentId", "L1");
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        // tvVideoTitle is where the live's allTitle appears.
        TextView title = activity.findViewById(R.id.tvVideoTitle);

        // The title arrives only after the detail request returns, so the test polls before
        // asserting.
        rule.await(() -> "元宵灯会".contentEquals(title.getText()));
        assertEquals("元宵灯会", title.getText().toString());
    }
}
