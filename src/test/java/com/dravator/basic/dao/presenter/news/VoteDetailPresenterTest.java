/*
 * Checks that VoteDetailPresenter asks the vote host for one vote by id and passes the parsed vote
 * to its view. A single reply is queued, and the test then asserts both the handed-over title and
 * the path and query of the recorded request.
 */
package com.dravator.basic.dao.presenter.news;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.news.VoteDetailWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Votes (NewsRemoteDataSource): the vote is fetched from the activity host by id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VoteDetailPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void voteArrives() throws Exception {
        // In this reply the vote fields sit at the top level next to status, not inside a list.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"id\":\"v2\",\"title\":\"最美街巷\",\"isShare\":1}"));
        VoteDetailParams params = new VoteDetailParams();
        params.setVoteId("v2");

        rule.keep(new VoteDetailPresenter(rule.app, rule.view(VoteDetailWrapper.View.class))).requestVoteDetailResult(params);
        VoteDetailResult result = rule.arg("handleVoteDetailResult", 0);

        assertEquals("最美街巷", result.getTitle());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/voteapi/api/vote/getVote", request.getRequestUrl().encodedPath());
        // Here voteId travels as a URL query parameter, not in a form body, so it is read from the
        // request URL, which queryParameter returns decoded.
        assertEquals("v2", request.getRequestUrl().queryParameter("voteId"));
    }
}
