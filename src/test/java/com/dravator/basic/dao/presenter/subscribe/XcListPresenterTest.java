/*
 * Checks that XcListPresenter asks for one media account's show-live list by media id and gives
 * the parsed XcLiveBean to the view. The queued reply holds one page with one live. The test
 * compares that live's title and the mediaId query parameter on the getXcLive path.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.subscribe.XcLiveListParams;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.subscribe.XcWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Show-live list: a media account's lives, asked by media id, reach the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class XcListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void showLivesArrive() throws Exception {
        // pages and castState are in the reply but not asserted; only the first entry's title is.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"pages\":1,\"list\":[{\"contentId\":\"c3\",\"title\":\"城市夜景\",\"castState\":1}]}"));
        XcLiveListParams params = new XcLiveListParams();
        params.setMediaId("m8");

        rule.keep(new XcListPresenter(rule.app, rule.view(XcWrapper.View.class))).requestXcList(params);
        XcLiveBean result = rule.arg("handleXcList", 0);

        assertEquals("城市夜景", result.getList().get(0).getTitle());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/showlive/getXcLive", request.getRequestUrl().encodedPath());
        // The media id set in the params must reach the URL as a query parameter.
        assertEquals("m8", request.getRequestUrl().queryParameter("mediaId"));
    }
}
