/*
 * Checks that RegisterMediaPresenter sends a new media application to the applyMedia path and
 * passes the server's reply to the view as a CommonResponse. The queued reply's msg is compared
 * with what the view receives. The recorded body must contain the media name given in the params.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.subscribe.RegisterMediaWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Certification form: a first application is sent as an application, not as a change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RegisterMediaPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void applicationIsSentAsApplication() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"msg\":\"已提交\"}"));
        ApplyMediaParams params = new ApplyMediaParams();
        params.setMediaName("城东社区");

        rule.keep(new RegisterMediaPresenter(rule.app, rule.view(RegisterMediaWrapper.View.class))).requestApplyMedia(params);
        CommonResponse result = rule.arg("handleApplyMedia", 0);

        // The msg from the queued reply must reach the view unchanged.
        assertEquals("已提交", result.msg);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/media/applyMedia", request.getRequestUrl().encodedPath());
        // The name is Chinese text, so this check holds only if the body carries it as plain UTF-8
        // text rather than percent-encoded.
        assertTrue(request.getBody().readUtf8().contains("城东社区"));
    }
}
