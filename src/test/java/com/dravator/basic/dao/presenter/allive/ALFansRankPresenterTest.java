/*
 * Checks the fans ranking round trip. The presenter sends the query through the logic service that
 * LogicServiceRule binds. The mock server answers, and the reply reaches the proxy view as the
 * first argument of handleQueryFansRank. The test then checks both the parsed user name and the
 * request's path and content id.
 */
package com.dravator.basic.dao.presenter.allive;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.allive.ALFansRankWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Live room rankings: the fans ranking of a live, asked by content id, reaches the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ALFansRankPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void fansRankingArrives() throws Exception {
        // The single queued answer: status 200, a present total of 9, and one ranked fan.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"presentTotal\":9,\"list\":[{\"userId\":\"u1\",\"userName\":\"阿青\",\"price\":\"66\"}]}"));
        QueryFansRankParams params = new QueryFansRankParams();
        params.setContentId("live5");
        params.setPageNum(1);
        params.setPageSize(100);

        // The presenter is kept by the rule for the whole test.
        rule.keep(new ALFansRankPresenter(rule.app, rule.view(ALFansRankWrapper.View.class))).queryFansRank(params);
        // arg polls the main looper for up to 30 seconds until handleQueryFansRank has been called
        // once. It returns that call's first argument, or throws AssertionError if there was no
        // call.
        QueryFansRankResponse result = rule.arg("handleQueryFansRank", 0);

        assertEquals("阿青", result.getList().get(0).getUserName());
        RecordedRequest request = rule.server.takeRequest();
        // The content id travels as a URL query parameter, not in a body.
        assertEquals("/sceneapi/api/scene/anchor/queryFansRank", request.getRequestUrl().encodedPath());
        assertEquals("live5", request.getRequestUrl().queryParameter("contentId"));
    }
}
