/*
 * Checks the pai-pai list. The presenter asks for the user's short videos of one media. The reply,
 * with a content of type 13, reaches handlePaiList as a NewsContentResult. The request carries the
 * media id as a URL query parameter.
 */
package com.dravator.basic.dao.presenter.alrecord;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pai-pai: the user's own short videos are listed for a media. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PaiListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void myPaiListArrives() throws Exception {
        // One item is enough to check its title in the parsed list. Its contentType of 13 is only
        // part of the reply.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"total\":1,\"list\":[{\"id\":\"v1\",\"title\":\"街角的早点\",\"contentType\":13}]}"));
        GetMyPaipaiParams params = new GetMyPaipaiParams();
        params.setMediaId("m1");

        rule.keep(new PaiListPresenter(rule.app, rule.view(PaiListWrapper.View.class))).requestMyPaiList(params);
        // Waits for the first handlePaiList call and takes its argument.
        NewsContentResult result = rule.arg("handlePaiList", 0);

        assertEquals("街角的早点", result.getList().get(0).getTitle());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/paipai/getMyPaipai", request.getRequestUrl().encodedPath());
        // The media id travels in the URL query, not in the body.
        assertEquals("m1", request.getRequestUrl().queryParameter("mediaId"));
    }
}
