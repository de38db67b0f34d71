/*
 * Checks that RegisterByPhonePresenter sends the typed phone number to the member service's
 * isRegister path. It also checks that the reply, parsed into a PhoneRegisterResult, reaches the
 * view's result handler.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.wrapper.user.RegisterByPhoneWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Register with phone: the number is first checked with the member service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RegisterByPhonePresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void checksWhetherPhoneIsRegistered() throws Exception {
        // The queued reply carries isRegister 1, which the last assertion expects on the parsed
        // result.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"isRegister\":1}"));
        RegisterByPhonePresenter presenter = rule.keep(new RegisterByPhonePresenter(rule.app, rule.view(RegisterByPhoneWrapper.View.class)));
        PhoneRegisterParams params = new PhoneRegisterParams();
        params.setPhone("13800000001");
        presenter.phoneRegister(params);

        // The result is read from the rule by the handler's name and argument index 0, after
        // phoneRegister has returned.
        PhoneRegisterResult result = rule.arg("handlePhoneRegisterResult", 0);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/memberapi/api/member/isRegister", request.getRequestUrl().encodedPath());
        // The body is read as UTF-8 text and only searched for the phone=value pair, so the check
        // holds whatever other fields the body carries or their order.
        assertTrue(request.getBody().readUtf8().contains("phone=13800000001"));
        assertEquals(1, result.getIsRegister());
    }
}
