/*
 * Checks that QueryQuestionDetailPresenter asks for one question by id and hands the parsed
 * QueryQuestionDetailResponse to the view. The queued reply gives the media name checked on the
 * view side. The recorded request must carry the id as a query parameter on the question detail
 * path.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.wrapper.subscribe.QueryQuestionDetailWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Questions to a media: a question's detail is loaded by its id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QueryQuestionDetailPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void questionDetailArrives() throws Exception {
        // The price is sent as a quoted string, and only mediaName is asserted from this reply.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"id\":\"q1\",\"mediaName\":\"城市新闻\",\"price\":\"0\"}"));
        QueryQuestionDetailParams params = new QueryQuestionDetailParams();
        params.id = "q1";

        rule.keep(new QueryQuestionDetailPresenter(rule.app, rule.view(QueryQuestionDetailWrapper.View.class))).queryQuestionDetail(params);
        QueryQuestionDetailResponse detail = rule.arg("handleQueryQuestionDetail", 0);

        assertEquals("城市新闻", detail.getMediaName());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/question/queryQuestionDetail", request.getRequestUrl().encodedPath());
        // The params field id becomes the query parameter id, so the value q1 must match on both
        // sides.
        assertEquals("q1", request.getRequestUrl().queryParameter("id"));
    }
}
