/*
 * Checks five Q&A presenters in turn: the home carousel, submitting a question, reading a thread,
 * the keyword list and the department ranking. Each test queues one reply through reply and calls
 * one presenter method. It then takes the value handed to the view's handler through rule.arg and
 * the request from the mock server. The tests share no state beyond the rule, so each sees a fresh
 * server queue holding only its own reply.
 */
package com.dravator.basic.dao.presenter.politics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.politics.NewPoliticWrapper;
import com.dravator.basic.dao.wrapper.politics.PoliticAddWrapper;
import com.dravator.basic.dao.wrapper.politics.PoliticDetailWrapper;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;
import com.dravator.basic.dao.wrapper.politics.PoliticRankListWrapper;

import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Government Q&A: each request goes to the politics API and its answer reaches the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PoliticsPresentersTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /**
     * Queues one canned body; each test calls this once per request it expects the presenter to
     * make.
     */
    private void reply(String body) {
        rule.server.enqueue(new MockResponse().setBody(body));
    }

    // the carousel of the Q&A home
    @Test
    public void homeCarouselArrives() throws Exception {
        // The carousel reply is parsed into NewsContentResult, so a carousel item is read through
        // the same list-and-title shape as a news item.
        reply("{\"status\":200,\"list\":[{\"id\":\"n1\",\"title\":\"政务公开周\"}]}");
        rule.keep(new NewPoliticPresenter(rule.app, rule.view(NewPoliticWrapper.View.class))).getPoliticCarouses();

        NewsContentResult result = rule.arg("handlePoliticCarouses", 0);
        assertEquals("政务公开周", result.getList().get(0).getTitle());
        assertEquals("/politicapi/api/carousel/getCarouselList", rule.server.takeRequest().getRequestUrl().encodedPath());
    }

    // a question is submitted with its unit and type
    @Test
    public void questionIsSubmitted() throws Exception {
        // A bare 200 status is enough for CommonResponse.isSuccess below to be true.
        reply("{\"status\":200}");
        AddQaParams params = new AddQaParams();
        params.setTitle("路灯不亮");
        params.setContent("东街路灯坏了一周");
        params.setHandleId("u7");
        params.setPoliticType(1);
        // An empty file list is set explicitly, so a question with no attachments is still sent
        // through the same call.
        params.setFiles(new ArrayList<>());
        rule.keep(new PoliticAddPresenter(rule.app, rule.view(PoliticAddWrapper.View.class))).addQa(params);

        CommonResponse response = rule.arg("handleAddQa", 0);
        assertTrue(response.isSuccess());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/politicapi/api/politic/addQa", request.getRequestUrl().encodedPath());
        // The title and handle unit are checked only as substrings of the body, which keeps the
        // test independent of how the body encodes the other fields.
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("路灯不亮"));
        assertTrue(body.contains("u7"));
    }

    // a Q&A thread is read by its id
    @Test
    public void threadDetailArrives() throws Exception {
        // Even a single thread comes back inside list with a total, so the detail is read from
        // index 0.
        reply("{\"status\":200,\"total\":1,\"list\":[{\"id\":\"q3\",\"title\":\"路灯不亮\",\"satisfy\":0}]}");
        GetQaDetailParams params = new GetQaDetailParams();
        params.setQaId("q3");
        rule.keep(new PoliticDetailPresenter(rule.app, rule.view(PoliticDetailWrapper.View.class))).getQaDetail(params);

        GetQaDetailResponse result = rule.arg("handleGetQaDetail", 0);
        assertEquals("路灯不亮", result.getList().get(0).getTitle());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/politicapi/api/politic/getQaDetail", request.getRequestUrl().encodedPath());
        // qaId goes in the form body; "q3" needs no escaping, so the raw pair can be searched for
        // directly.
        assertTrue(request.getBody().readUtf8().contains("qaId=q3"));
    }

    // questions listed by type and keyword
    @Test
    public void questionsOfTheKeywordAreListed() throws Exception {
        reply("{\"status\":200,\"pageNum\":1,\"pages\":1,\"total\":1,\"list\":[{\"id\":\"q3\",\"title\":\"路灯不亮\",\"handleUnitName\":\"市政局\"}]}");
        GetQaListParams params = new GetQaListParams();
        params.setKeyword("路灯");
        params.setPoliticType(1);
        params.setPageNum(1);
        params.setPageSize(10);
        // Keyword, type and page fields are all set, but only politicType=1 is asserted on the
        // body below.
        rule.keep(new PoliticListPresenter(rule.app, rule.view(PoliticListWrapper.View.class))).getQaList(params);

        GetQaListResponse result = rule.arg("handleGetQaList", 0);
        assertEquals("市政局", result.getList().get(0).getHandleUnitName());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/politicapi/api/politic/getQaList", request.getRequestUrl().encodedPath());
        assertTrue(request.getBody().readUtf8().contains("politicType=1"));
    }

    // the ranking of departments
    @Test
    public void departmentRankingArrives() throws Exception {
        // Two ranked units are queued so that index 1 can be checked, showing the list keeps the
        // server's order.
        reply("{\"status\":200,\"pageNum\":1,\"list\":[{\"unitName\":\"市政局\",\"qaIndex\":\"98\"},{\"unitName\":\"交通局\",\"qaIndex\":\"95\"}]}");
        GetQaIndexListParams params = new GetQaIndexListParams();
        params.setPageNum(1);
        params.setPageSize(20);
        rule.keep(new PoliticRankListPresenter(rule.app, rule.view(PoliticRankListWrapper.View.class))).getRankList(params);

        GetQaIndexListResponse result = rule.arg("handleRankList", 0);
        assertEquals("交通局", result.getList().get(1).getUnitName());
        assertEquals("/politicapi/api/qaIndex/getQaIndexList", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
