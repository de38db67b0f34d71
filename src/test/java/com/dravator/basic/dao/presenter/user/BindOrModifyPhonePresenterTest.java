/*
 * Drives BindOrModifyPhonePresenter.bindPhone against the rule's mock server, which holds one
 * canned reply. Both sides of the exchange are then checked: the path and form body of the
 * recorded request, and the phone inside the BindPhoneResult handed back for the view. The reply
 * is queued before the call because MockWebServer serves queued responses in order to whatever
 * request arrives.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.wrapper.user.BindOrModifyPhoneWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Bind a phone: the number and code are sent and the merged account comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BindOrModifyPhonePresenterTest {
    /**
     * JUnit applies this rule around each test method; the server, app, view and argument lookup
     * used below all come from it.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void bindsPhone() throws Exception {
        // The reply reports a bind with isMerge "0". Only the phone inside userInfo is asserted
        // later.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"isMerge\":\"0\",\"userInfo\":{\"phone\":\"13800000003\"}}"));
        BindOrModifyPhonePresenter presenter = rule.keep(new BindOrModifyPhonePresenter(rule.app, rule.view(BindOrModifyPhoneWrapper.View.class)));
        BindPhoneParams params = new BindPhoneParams();
        params.setPhone("13800000003");
        params.setNonce("5678");
        presenter.bindPhone(params);

        // The value rule.arg gives for handleBindPhoneResult at index 0 is read as a
        // BindPhoneResult.
        BindPhoneResult result = rule.arg("handleBindPhoneResult", 0);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/memberapi/api/member/doMergeBindPhone", request.getRequestUrl().encodedPath());
        // The nonce is matched as a substring, so field order and the other form fields don't
        // affect the check.
        assertTrue(request.getBody().readUtf8().contains("nonce=5678"));
        assertEquals("13800000003", result.getUserInfo().getPhone());
    }
}
