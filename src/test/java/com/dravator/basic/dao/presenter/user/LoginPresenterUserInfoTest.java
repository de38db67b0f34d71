/*
 * Calls only LoginPresenter.getUserInfoDetail with empty params against one queued reply. It
 * checks the profile path and the username in the UserInfoBean given to handleUserInfo.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Personal centre: the member profile behind the avatar and name is fetched. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginPresenterUserInfoTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void loadsProfile() throws Exception {
        // username and phone sit at the top level next to status, not under a nested object. Only
        // username is asserted.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"username\":\"小王\",\"phone\":\"13800000004\"}"));
        LoginPresenter presenter = rule.keep(new LoginPresenter(rule.app, rule.view(LoginWrapper.View.class)));
        // Empty params show the call needs no fields set to go out.
        presenter.getUserInfoDetail(new UserInfoParams());

        UserInfoBean user = rule.arg("handleUserInfo", 0);
        // The path is the only request detail checked for this call.
        assertEquals("/memberapi/api/member/getInfo", rule.server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("小王", user.getUsername());
    }
}
