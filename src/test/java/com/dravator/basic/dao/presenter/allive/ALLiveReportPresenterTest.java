/*
 * Checks that a live report goes out as a posted request to the addInform endpoint. The test
 * checks that the reply reaches handlePostReportInfo on the view, and that the request body names
 * the reported content.
 */
package com.dravator.basic.dao.presenter.allive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.allive.ALAddInformParams;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.allive.ALLiveReportWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Report content: a live report is posted and its reply reaches the report screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ALLiveReportPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void reportIsAnswered() throws Exception {
        // One answer with status 200 and a message, queued for the single report request.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"msg\":\"举报成功\"}"));
        ALAddInformParams params = new ALAddInformParams();
        params.setContentId("live5");
        params.setAccusationType("2");

        rule.keep(new ALLiveReportPresenter(rule.app, rule.view(ALLiveReportWrapper.View.class))).postReportInfo(params);
        // The value isn't used. The call only waits until the reply has been delivered, and it
        // fails the test if handlePostReportInfo is never called.
        rule.arg("handlePostReportInfo", 0);

        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/sceneapi/api/scene/anchor/addInform", request.getRequestUrl().encodedPath());
        // The content id is looked for in the request body, because this call posts its
        // parameters.
        assertTrue(request.getBody().readUtf8().contains("live5"));
    }
}
