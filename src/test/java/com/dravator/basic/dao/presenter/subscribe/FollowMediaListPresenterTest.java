/*
 * Checks that FollowMediaListPresenter asks the server for one user's followed media and passes
 * the parsed list to the view. One reply is queued on the rule's MockWebServer and the request is
 * made with a user id. The test then compares the first listed name, the request path and the
 * userId query parameter.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.subscribe.FollowMediaListWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Manage follows: the media the user follows are listed for that user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FollowMediaListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void followedMediaAreListed() throws Exception {
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"list\":[{\"id\":\"m1\",\"name\":\"城市新闻\",\"isSubscribe\":1}]}"));
        FollowMediaListParams params = new FollowMediaListParams();
        params.setUserId("u1");

        // rule.keep hands back the presenter it is given, so the request call chains on it; the
        // view comes from rule.view for the View interface.
        rule.keep(new FollowMediaListPresenter(rule.app, rule.view(FollowMediaListWrapper.View.class))).requestFollowMediaList(params);
        SubscribeRecommendListResult result = rule.arg("handleFollowMediaList", 0);

        assertEquals("城市新闻", result.getList().get(0).getName());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/subscribe/requestFollowMediaList", request.getRequestUrl().encodedPath());
        // The user id travels as a URL query parameter, so it is read from the URL rather than
        // from the body.
        assertEquals("u1", request.getRequestUrl().queryParameter("userId"));
    }
}
