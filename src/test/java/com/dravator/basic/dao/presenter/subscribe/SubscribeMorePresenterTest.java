/*
 * Checks that following a media from SubscribeMorePresenter goes to the followMedia path. One
 * success reply is queued and the follow is requested for media m7. Only the recorded path is
 * asserted, so a call sent to any other path fails the test.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeMoreWrapper;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Media directory: following a media from the list follows it, not unfollows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SubscribeMorePresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void addSubscribeFollows() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId("m7");

        rule.keep(new SubscribeMorePresenter(rule.app, rule.view(SubscribeMoreWrapper.View.class))).requestAddSubscribe(params);
        // The handleAddSubscribe argument is fetched but not inspected; the reply carries no data
        // beyond its status.
        rule.arg("handleAddSubscribe", 0);

        assertEquals("/mpapi/api/mp/subscribe/followMedia", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
