/*
 * CommentListPresenter serves two comment screens. requestCommentList goes to the content service
 * and yields a CommentListResult. requestStraitCircleCommentList goes to the community service and
 * yields a CommentListResponse from another package. Each test queues one page, reads the result
 * under that method's callback name, and checks the first comment's text and the request path.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My comments: a page of the user's news or strait-circle comments reaches its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommentListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void myCommentsArrive() throws Exception {
        // pageNum 1 of pages 1 makes this the only page.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":\"c1\",\"content\":\"说得好\",\"praiseNum\":3}]}"));
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(1);
        // The page size of 15 is set so it can be checked in the query string below.
        params.setPageSize(15);

        rule.keep(new CommentListPresenter(rule.app, rule.view(CommentListWrapper.View.class))).requestCommentList(params);
        CommentListResult result = rule.arg("handleCommentListResult", 0);

        assertEquals("说得好", result.getList().get(0).getContent());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/contentapi/api/content/getMyCommentList", request.getRequestUrl().encodedPath());
        // pageSize is read from the URL query, so this call sends its params as query parameters.
        // Query values are text, so the expected value is the string "15".
        assertEquals("15", request.getRequestUrl().queryParameter("pageSize"));
    }

    @Test
    public void myStraitCircleCommentsArrive() throws Exception {
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":[{\"contentId\":\"p4\",\"content\":\"同去\"}]}"));
        MyCommentsParams params = new MyCommentsParams();
        // No page size is set here, and none is asserted.
        params.setPageNum(1);

        rule.keep(new CommentListPresenter(rule.app, rule.view(CommentListWrapper.View.class))).requestStraitCircleCommentList(params);
        // The result type differs from the one in the other test, though both are read the same
        // way.
        CommentListResponse result = rule.arg("handleStraitCircleCommentListResult", 0);

        assertEquals("同去", result.getList().get(0).getContent());
        // The path is the only request detail checked for this call.
        assertEquals("/communityapi/api/strait/getMyCommentList", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
