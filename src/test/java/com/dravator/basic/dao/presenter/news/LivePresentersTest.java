/*
 * Checks the live-broadcast presenters against a mock HTTP server. Each test queues a canned JSON
 * reply on rule.server and calls a presenter built from rule.app and a view from rule.view. It
 * then reads back what reached the view through rule.arg and inspects the request the server
 * recorded. The server hands out replies in the order they were queued, so each test queues one
 * body per call it makes. rule.keep takes each presenter and returns it, so the call can follow
 * straight on.
 */
package com.dravator.basic.dao.presenter.news;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.dao.wrapper.news.LiveFragmentWrapper;
import com.trello.rxlifecycle3.components.support.RxFragment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LivePresentersTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    // the live list, searched by keyword, reaches the screen
    @Test
    public void liveListArrives() throws Exception {
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"list\":[{\"id\":\"9\",\"data\":{\"id\":\"9\",\"title\":\"春晚直播\"}}]}"));
        RequestLiveListParams params = new RequestLiveListParams();
        params.setKeyword("春");

        rule.keep(new LiveFragmentPresenter(rule.app, rule.view(LiveFragmentWrapper.View.class))).requestLiveNewsList(params);
        // The title asserted below comes from list[0].data.title in the queued reply, so the
        // result keeps the nested data object rather than flattening it.
        NewsLiveListResult result = rule.arg("handleLiveNewsList", 0);

        assertEquals("春晚直播", result.getList().get(0).getData().getTitle());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/sceneapi/api/scene/live/getAllList", request.getRequestUrl().encodedPath());
        // The keyword goes in a form body, which is URL-encoded, so the check looks for the
        // percent-escaped UTF-8 form of the keyword and not the raw character.
        assertEquals(true, request.getBody().readUtf8().contains("keyword=%E6%98%A5"));
    }

    // reserving a live marks its row once the server agrees
    @Test
    public void reservingMarksTheRow() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));

        // LiveAppointmentPresenter takes a third, fragment argument, which an empty anonymous
        // RxFragment fills here.
        rule.keep(new LiveAppointmentPresenter(rule.app, rule.view(LiveAppointWrapper.View.class), new RxFragment() {
        }))
                .doAdvance("L7", 3);
        // The row position 3 given to doAdvance is expected back unchanged as the first handled
        // value, which tells the view which row to mark.
        int position = rule.arg("handleDoAdvance", 0);

        assertEquals(3, position);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/sceneapi/api/scene/live/doAdvance", request.getRequestUrl().encodedPath());
        assertEquals(true, request.getBody().readUtf8().contains("liveId=L7"));
    }

    // a refused cancel leaves the row reserved
    @Test
    public void refusedCancelLeavesTheRow() throws Exception {
        // The replies are consumed in order: the 500 with a message answers the first cancel, and
        // the 200 answers the second.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":500,\"msg\":\"busy\"}"));
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        LiveAppointmentPresenter presenter = rule.keep(new LiveAppointmentPresenter(rule.app,
                rule.view(LiveAppointWrapper.View.class), new RxFragment() {
        }));

        presenter.cancelAdvance("L7", 3);
        // takeRequest waits until the first cancel has reached the server, so the 500 is sure to
        // go to L7 and the 200 to L8.
        rule.server.takeRequest();
        presenter.cancelAdvance("L8", 5);
        int position = rule.arg("handleCancelAdvance", 0);

        // The first handleCancelAdvance value is 5, from the accepted cancel of L8, so the refused
        // cancel of row 3 produced none and that row stays reserved.
        assertEquals(5, position);
    }
}
