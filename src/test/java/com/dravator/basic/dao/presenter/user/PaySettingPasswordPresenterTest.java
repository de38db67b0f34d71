/*
 * Calls PaySettingPasswordPresenter.requestPaySettingPassword with a media id and a password
 * against one queued reply. It checks the set-password path and the media id in the body. The
 * reply's check flag is not asserted.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.wrapper.user.PaySettingPasswordWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Payment password: setting it sends the media and password to the reward service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PaySettingPasswordPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void setsPassword() throws Exception {
        // check is true in the reply, but the test reads nothing from the result.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"check\":true}"));
        PaySettingPasswordPresenter presenter = rule.keep(new PaySettingPasswordPresenter(rule.app, rule.view(PaySettingPasswordWrapper.View.class)));
        PaySettingPasswordParams params = new PaySettingPasswordParams();
        params.setMediaId("m9");
        // The password is set but not looked for in the body.
        params.setPwd("123456");
        presenter.requestPaySettingPassword(params);

        // The value is unused. The callback is read before the request is inspected.
        rule.arg("handlePaySettingPassword", 0);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/reward/setMediaPwd", request.getRequestUrl().encodedPath());
        // Only the media id is confirmed as a form pair in the body.
        assertTrue(request.getBody().readUtf8().contains("mediaId=m9"));
    }
}
