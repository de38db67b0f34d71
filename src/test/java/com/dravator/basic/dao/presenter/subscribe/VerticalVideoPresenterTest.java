/*
 * Checks that posting a comment through VerticalVideoPresenter goes to the content API rather than
 * the mpapi paths used elsewhere in this package. It also checks that the reply's msg reaches the
 * view as a CommonResponse. The recorded body must name the video as contentId=v9.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.subscribe.VerticalVideoWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Short videos: a comment posted under a video is answered to the video screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VerticalVideoPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void commentIsAnswered() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"msg\":\"评论成功\"}"));
        AddCommentParams params = new AddCommentParams();
        params.setContentId("v9");
        // The comment text is set but not checked in the body; only the content id is.
        params.setTxt("好看");

        rule.keep(new VerticalVideoPresenter(rule.app, rule.view(VerticalVideoWrapper.View.class))).addComment(params);
        CommonResponse result = rule.arg("handleAddComment", 0);

        assertEquals("评论成功", result.msg);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/contentapi/api/content/addComment", request.getRequestUrl().encodedPath());
        // The id is sent as a name=value pair in the body, not in the URL.
        assertTrue(request.getBody().readUtf8().contains("contentId=v9"));
    }
}
