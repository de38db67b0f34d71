/*
 * Calls PayForgetPasswordPresenter.requestSendAuthCode with a phone against one queued reply. It
 * checks that the reply's msg reaches handleSendAuthCode unchanged, and the send-code path and
 * phone in the request. The params type comes from the subscribe package even though the screen is
 * under user.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.user.PayForgetPasswordWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Payment password: the code sent to the phone is confirmed to the forgot-password screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PayForgetPasswordPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void codeIsSent() throws Exception {
        // msg holds the text the test expects back word for word in the result.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"msg\":\"已发送\"}"));
        MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
        params.setPhone("13800001234");

        rule.keep(new PayForgetPasswordPresenter(rule.app, rule.view(PayForgetPasswordWrapper.View.class))).requestSendAuthCode(params);
        CommonResponse result = rule.arg("handleSendAuthCode", 0);

        // msg is read as a public field of CommonResponse.
        assertEquals("已发送", result.msg);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/media/sendAuthCode", request.getRequestUrl().encodedPath());
        // The phone is sent as a form pair in the body, not in the query.
        assertTrue(request.getBody().readUtf8().contains("phone=13800001234"));
    }
}
