/*
 * Drives ReceivedCommentPersenter against the rule's mock web server. One comment page is queued,
 * and the presenter asks for page 1 of received strait-circle comments. The test then checks the
 * parsed result given to the view and the path the request used.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.user.ReceivedCommentWrapper;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Received comments: comments left on my strait-circle posts reach the strait tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ReceivedCommentPersenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void straitCircleCommentsOnMyPostsArrive() throws Exception {
        // The reply is queued before the presenter is called because the mock server answers in
        // queue order. Its single list entry is what the first assertion reads back.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":[{\"contentId\":\"p4\",\"content\":\"拍得真好\",\"userName\":\"小林\"}]}"));
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(1);

        rule.keep(new ReceivedCommentPersenter(rule.app, rule.view(ReceivedCommentWrapper.View.class)))
                .requestStraitCircleReceivedCommentList(params);
        // The result is fetched from the rule by the view handler's name, at argument index 0.
        CommentListResponse result = rule.arg("handleStraitCircleCommentListResult", 0);

        assertEquals("拍得真好", result.getList().get(0).getContent());
        // takeRequest hands back the one recorded request; only its encoded path is compared, not
        // its query or body.
        assertEquals("/communityapi/api/strait/getReceivedCommentList", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
