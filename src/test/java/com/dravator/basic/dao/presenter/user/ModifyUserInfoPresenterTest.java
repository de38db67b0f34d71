/*
 * Runs two ModifyUserInfoPresenter calls in sequence, each answered by its own queued reply:
 * modifyUserInfo with a new nickname, then requestLoginOut. Each call's callback is read before
 * the next call starts. The recorded requests are then taken in the same order to check the update
 * path and body and the sign-out path.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Edit profile: the new nickname is saved, then logout signs the member out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ModifyUserInfoPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void savesNicknameThenLogsOut() throws Exception {
        // The two replies are served in the order the calls arrive: update first, sign-out second.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        ModifyUserInfoPresenter presenter = rule.keep(new ModifyUserInfoPresenter(rule.app, rule.view(ModifyUserInfoWrapper.View.class)));
        ModifyUserInfoParams params = new ModifyUserInfoParams();
        params.setUserName("新昵称");
        presenter.modifyUserInfo(params);
        // The returned value is unused. The callback is read before logout is requested.
        rule.arg("handleModifyUserInfoResult", 0);
        presenter.requestLoginOut();
        rule.arg("handleLoginOutResult", 0);

        RecordedRequest update = rule.server.takeRequest();
        assertEquals("/memberapi/api/member/updateInfo", update.getRequestUrl().encodedPath());
        // The nickname is matched in percent-escaped form, because the update is sent as a
        // URL-encoded form body.
        assertTrue(update.getBody().readUtf8().contains("username=%E6%96%B0%E6%98%B5%E7%A7%B0"));
        // The second request in arrival order is the sign-out. Its body is not checked.
        assertEquals("/memberapi/api/member/userSignOut", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
