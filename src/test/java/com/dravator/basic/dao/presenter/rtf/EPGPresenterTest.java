package com.dravator.basic.dao.presenter.rtf;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.rtf.EPGWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Programme guide (D2, RtfDataSource): a channel's guide for a day reaches the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EPGPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void dayGuideArrives() throws Exception {
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"dateTime\":\"2026-12-16\",\"list\":[{\"id\":\"e1\",\"title\":\"早间新闻\",\"startTime\":1}]}"));
        EPGParams params = new EPGParams();
        params.setChannelId("tv1");
        params.setDateTime("2026-12-16");

        rule.keep(new EPGPresenter(rule.app, rule.view(EPGWrapper.View.class))).requestEPG(params);
        EPGResult result = rule.arg("handleEPGResult", 0);

        assertEquals("早间新闻", result.getList().get(0).getTitle());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/rftapi/api/rft/requestEpg", request.getRequestUrl().encodedPath());
        assertEquals("tv1", request.getRequestUrl().queryParameter("channelId"));
    }
}
