package com.dravator.basic.dao.presenter.rtf;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.rtf.RftWithOutLiveWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Channel page without a live stream (D3): the channel's programmes reach the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RftWithOutLivePresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void channelProgrammesArrive() throws Exception {
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":\"p1\",\"programName\":\"午间戏曲\"}]}"));
        ProgramListParams params = new ProgramListParams();
        params.setChannelId("ch2");
        params.setPageNum(1);
        params.setPageSize(20);

        rule.keep(new RftWithOutLivePresenter(rule.app, rule.view(RftWithOutLiveWrapper.View.class))).requestProgramList(params);
        ChoiceListResult result = rule.arg("handleChoiceListResult", 0);

        assertEquals("午间戏曲", result.getList().get(0).getProgramName());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/rftapi/api/rft/requestAllProgramList", request.getRequestUrl().encodedPath());
        assertEquals("ch2", request.getRequestUrl().queryParameter("channelId"));
    }
}
