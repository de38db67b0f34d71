/*
 * Checks that LeaderDetailPresenter fetches one leader's profile by id and passes the parsed bean
 * to handleLeaderDetail. The rule's recording view captures that call, and the test reads back its
 * first argument.
 */
package com.dravator.basic.dao.presenter.main;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.main.LeaderDetailWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Leaders pages: a leader's profile is fetched by id and reaches the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LeaderDetailPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void leaderProfileArrives() throws Exception {
        // The profile fields sit at the top level of the JSON, next to status, and are read
        // straight from the bean.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"leaderName\":\"王某\",\"administrativeLevel\":\"市长\",\"isShowDetail\":1}"));
        LeaderDetailParams params = new LeaderDetailParams();
        params.setLeaderId("L3");

        rule.keep(new LeaderDetailPresenter(rule.app, rule.view(LeaderDetailWrapper.View.class))).requestLeaderDetail(params);
        // Index 0 is the first parameter the presenter passed to handleLeaderDetail, as the rule
        // recorded it.
        LeaderDetailBean result = rule.arg("handleLeaderDetail", 0);

        assertEquals("王某", result.getLeaderName());
        assertEquals("市长", result.getAdministrativeLevel());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/auxiliaryapi/api/leader/getLeaderDetail", request.getRequestUrl().encodedPath());
        // The id travels in the URL's query, so queryParameter reads L3 back directly.
        assertEquals("L3", request.getRequestUrl().queryParameter("leaderId"));
    }
}
