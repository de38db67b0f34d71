/*
 * Checks two anchor actions through LivePushPresenter, each against a single queued answer. In the
 * first, the show-live detail is posted with its content id, and its reply reaches
 * handleLiveDetail. In the second, ending the live reaches the finishLive endpoint, and
 * handleFinishLive is called. Each test waits on the proxy view before it reads what the server
 * recorded.
 */
package com.dravator.basic.dao.presenter.allive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.allive.FinishLiveParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveDetailParams;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.allive.AlLivePushWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Host a live: the anchor's show-live detail (TxLiveManager) and the end of the live. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LivePushPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void liveDetailArrives() throws Exception {
        // The minimal answer needed here, with status 200 and a message. The test only asks
        // whether the parsed result counts as a success.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"msg\":\"ok\"}"));
        GetLiveDetailParams params = new GetLiveDetailParams();
        params.setContentId("show8");

        rule.keep(new LivePushPresenter(rule.app, rule.view(AlLivePushWrapper.View.class))).getTxLiveInfo(params);
        // Waits for the view's first handleLiveDetail call and takes its argument, the parsed
        // LiveDetailResponse.
        LiveDetailResponse result = rule.arg("handleLiveDetail", 0);

        assertTrue(result.isSuccess());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/showlive/getShowLiveDetail", request.getRequestUrl().encodedPath());
        // The body holds "contentId=show8", so the parameters go out form-encoded in the body.
        assertTrue(request.getBody().readUtf8().contains("contentId=show8"));
    }

    @Test
    public void finishedLiveIsAnswered() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));

        // Empty params are enough here, since the test only checks the path.
        rule.keep(new LivePushPresenter(rule.app, rule.view(AlLivePushWrapper.View.class))).finishLive(new FinishLiveParams());
        // The request is taken only after the reply is handled, so by then it has surely been
        // recorded.
        rule.arg("handleFinishLive", 0);

        assertEquals("/sceneapi/api/scene/anchor/finishLive", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
