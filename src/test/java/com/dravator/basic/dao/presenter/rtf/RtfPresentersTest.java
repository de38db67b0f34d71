/*
 * Checks the radio and TV presenters: live channels by type, the programmes of a channel, the
 * episodes of a programme, chat messages, and keyword search. Each test queues one reply through
 * reply, calls one presenter, then asserts the value handed to the view and the path and key query
 * parameter of the recorded request. Every request here carries its fields in the URL query, so
 * each test reads them back through queryParameter.
 */
package com.dravator.basic.dao.presenter.rtf;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RTFSearchParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.rtf.RftChatListWrapper;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.dao.wrapper.rtf.RftSearchWrapper;
import com.dravator.basic.dao.wrapper.rtf.RftWithOutLiveWrapper;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Radio and TV: each list is asked of the server and reaches the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RtfPresentersTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /**
     * Queues one canned body; the mock server serves these in the order they are queued.
     */
    private void reply(String body) {
        rule.server.enqueue(new MockResponse().setBody(body));
    }

    // the live channels of a type
    @Test
    public void liveChannelsOfTheTypeAreListed() throws Exception {
        // Two channels are queued so that both the count and the second item's name can be
        // checked.
        reply("{\"status\":200,\"list\":[{\"id\":\"c1\",\"channelName\":\"新闻综合\"},{\"id\":\"c2\",\"channelName\":\"交通广播\"}]}");
        LiveListParams params = new LiveListParams();
        params.setType(2);
        rule.keep(new RtfListPresenter(rule.app, rule.view(RtfListWrapper.View.class))).requestLiveList(params);

        LiveListResult result = rule.arg("handleLiveListResult", 0);
        assertEquals(2, result.getList().size());
        assertEquals("交通广播", result.getList().get(1).getChannelName());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/rftapi/api/rft/requestRtfLiveList", request.getRequestUrl().encodedPath());
        // The int type 2 arrives in the query as the string "2".
        assertEquals("2", request.getRequestUrl().queryParameter("type"));
    }

    // all programmes of a channel without a live stream
    @Test
    public void programmesOfAChannelWithoutLiveReachTheScreen() throws Exception {
        // The reply has pages 2, so the view learns that more programmes are available after page
        // 1.
        reply("{\"status\":200,\"pageNum\":1,\"pages\":2,\"list\":[{\"id\":\"p5\",\"programName\":\"早安城市\"}]}");
        ProgramListParams params = new ProgramListParams();
        params.setChannelId("c1");
        params.setPageNum(1);
        params.setPageSize(20);
        // Channel, page number and page size are set, but only channelId is asserted on the query
        // below.
        rule.keep(new RftWithOutLivePresenter(rule.app, rule.view(RftWithOutLiveWrapper.View.class))).requestProgramList(params);

        ChoiceListResult result = rule.arg("handleChoiceListResult", 0);
        assertEquals("早安城市", result.getList().get(0).getProgramName());
        // getPages is taken from the reply, proving the paging field reaches ChoiceListResult.
        assertEquals(2, result.getPages());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/rftapi/api/rft/requestAllProgramList", request.getRequestUrl().encodedPath());
        assertEquals("c1", request.getRequestUrl().queryParameter("channelId"));
    }

    // the episodes of an on-demand programme
    @Test
    public void episodesOfAProgrammeAreListed() throws Exception {
        // The episode reply has total and a play URL per item; only the title is asserted.
        reply("{\"status\":200,\"total\":1,\"list\":[{\"id\":\"v1\",\"title\":\"第1期\",\"playUrl\":\"http://h/v1.m3u8\"}]}");
        VodProgramListParams params = new VodProgramListParams();
        params.setProgramId("p5");
        params.setPageNum(1);
        params.setPageSize(10);
        rule.keep(new RftProgramVodListPresenter(rule.app, rule.view(RftProgramVodListWrapper.View.class))).requestVodProgramList(params);

        VodProgramListResult result = rule.arg("handleVodProgramList", 0);
        assertEquals("第1期", result.getList().get(0).getTitle());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/rftapi/api/rft/requestVodProgramList", request.getRequestUrl().encodedPath());
        assertEquals("p5", request.getRequestUrl().queryParameter("programId"));
    }

    // the chat messages under a programme
    @Test
    public void chatMessagesOfAProgrammeAreListed() throws Exception {
        // Only userId is given in the message item, and only that field is checked.
        reply("{\"status\":200,\"list\":[{\"id\":\"m1\",\"userId\":\"u3\"}]}");
        MessageListParams params = new MessageListParams();
        params.setChannelId("c1");
        params.setProgramId("p5");
        // Both channel and programme ids are set, but only channelId is checked on the query.
        rule.keep(new RftChatPresenter(rule.app, rule.view(RftChatListWrapper.View.class))).requestMessageList(params);

        MessageListResult result = rule.arg("handleMessageList", 0);
        assertEquals("u3", result.getList().get(0).getUserId());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/rftapi/api/rft/requestMessageList", request.getRequestUrl().encodedPath());
        assertEquals("c1", request.getRequestUrl().queryParameter("channelId"));
    }

    // search of programmes by keyword
    @Test
    public void programmesMatchingTheKeywordAreFound() throws Exception {
        // The search result reuses ChoiceListResult, the same type as the channel programme list.
        reply("{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":\"p5\",\"programName\":\"早安城市\"}]}");
        RTFSearchParams params = new RTFSearchParams();
        params.setKeyword("早安");
        params.setType(1);
        params.setPageNum(1);
        params.setPageSize(20);
        rule.keep(new RftSearchPresenter(rule.app, rule.view(RftSearchWrapper.View.class))).searchProgram(params);

        ChoiceListResult result = rule.arg("handleSearchProgramList", 0);
        assertEquals("早安城市", result.getList().get(0).getProgramName());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/rftapi/api/rft/searchRtf", request.getRequestUrl().encodedPath());
        // queryParameter returns the decoded value, so the keyword is compared in its raw form,
        // unlike the form-body checks that look for escaped bytes.
        assertEquals("早安", request.getRequestUrl().queryParameter("keyword"));
    }
}
