/*
 * Calls FindPwdPresenter.retrievePwd with a phone, an SMS code and a new password against one
 * queued reply. It checks the reset path, that the phone and code appear as form pairs in the
 * body, and status 200 in the CommonResponse given to handleRetrieveResult.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.wrapper.user.FindPwdWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Forgot password: phone, SMS code and the new password go to the reset call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FindPwdPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void resetsPasswordWithCode() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        FindPwdPresenter presenter = rule.keep(new FindPwdPresenter(rule.app, rule.view(FindPwdWrapper.View.class)));
        RetrievePwdParams params = new RetrievePwdParams();
        params.setPhone("13800000002");
        params.setNonce("1234");
        // The new password is set but not asserted in the body.
        params.setPass("secret");
        presenter.retrievePwd(params);

        CommonResponse result = rule.arg("handleRetrieveResult", 0);
        RecordedRequest request = rule.server.takeRequest();
        // The body is read once into a string because readUtf8 drains the recorded buffer. A
        // second read would come back empty.
        String body = request.getBody().readUtf8();
        assertEquals("/memberapi/api/member/findBackPasswordByNoice", request.getRequestUrl().encodedPath());
        // Both pairs must be present, so a body missing either the phone or the code fails the
        // check.
        assertTrue(body.contains("phone=13800000002") && body.contains("nonce=1234"));
        assertEquals(200, result.status);
    }
}
