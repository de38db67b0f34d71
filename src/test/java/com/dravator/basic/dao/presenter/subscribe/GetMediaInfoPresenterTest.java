/*
 * Drives GetMediaInfoPresenter through two calls on one instance: it loads a media profile, then
 * follows that media using the id the profile returned. Two replies are queued in order, since
 * MockWebServer serves queued responses first-in first-out. takeRequest then returns the two
 * recorded requests in the order they arrived.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.subscribe.GetMediaInfoWarpper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Media account home: the profile loads, and the follow button follows the media. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GetMediaInfoPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void profileThenFollow() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"id\":\"m2\",\"name\":\"文化频道\"}"));
        // This second reply answers the follow call; its body carries only a success status.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        GetMediaInfoPresenter presenter = rule.keep(new GetMediaInfoPresenter(rule.app, rule.view(GetMediaInfoWarpper.View.class)));

        GetMediaInfoParams info = new GetMediaInfoParams();
        info.mediaId = "m2";
        presenter.getMediaInfo(info);
        MediaBean media = rule.arg("handleMediaInfo", 0);
        FollowMediaParams follow = new FollowMediaParams();
        // The follow uses the id parsed from the profile reply (m2), which ties the second request
        // to the first result.
        follow.mediaId = media.getId();
        follow.userId = "u1";
        presenter.addSubscribe(follow);
        // The follow result is fetched from the handleAddSubscribe callback but not checked; only
        // the outgoing request is asserted below.
        rule.arg("handleAddSubscribe", 0);

        assertEquals("文化频道", media.getName());
        assertEquals("/mpapi/api/mp/media/getMediaInfo", rule.server.takeRequest().getRequestUrl().encodedPath());
        RecordedRequest followRequest = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/subscribe/followMedia", followRequest.getRequestUrl().encodedPath());
        // The follow sends mediaId as a name=value pair in the body, so mediaId=m2 is searched for
        // in the body text rather than in the URL.
        assertEquals(true, followRequest.getBody().readUtf8().contains("mediaId=m2"));
    }
}
