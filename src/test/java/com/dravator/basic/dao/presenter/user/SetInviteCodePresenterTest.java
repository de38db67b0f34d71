/*
 * Checks that SetInviteCodePresenter sends the entered code to the member service's setInviteCode
 * path. It also checks that the plain status reply reaches the view as a CommonResponse.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.SetInviteCodeParams;
import com.dravator.basic.dao.wrapper.user.SetInviteCodeWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Enter an inviter code: the code is sent to the member service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SetInviteCodePresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void sendsCode() throws Exception {
        // The only queued reply is a bare status 200, which the last assertion reads back from the
        // parsed CommonResponse.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        SetInviteCodePresenter presenter = rule.keep(new SetInviteCodePresenter(rule.app, rule.view(SetInviteCodeWrapper.View.class)));
        SetInviteCodeParams params = new SetInviteCodeParams();
        params.setInviteCode("AB12CD");
        presenter.setInviteCode(params);

        // The result is taken from the rule by the handler's name and argument index 0.
        CommonResponse result = rule.arg("handleSetInviteCodeResult", 0);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/memberapi/api/member/setInviteCode", request.getRequestUrl().encodedPath());
        // Only the inviteCode=value pair is searched for in the UTF-8 body text, so field order
        // and extra fields do not matter.
        assertTrue(request.getBody().readUtf8().contains("inviteCode=AB12CD"));
        assertEquals(200, result.status);
    }
}
