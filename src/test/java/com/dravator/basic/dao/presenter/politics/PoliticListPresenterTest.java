package com.dravator.basic.dao.presenter.politics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** H4/H5: the questions of one type, searched by keyword, reach the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PoliticListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void questionsOfTheTypeArrive() throws Exception {
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"total\":1,\"pages\":1,\"list\":[{\"id\":\"q1\",\"title\":\"路灯不亮\",\"handleState\":2}]}"));
        GetQaListParams params = new GetQaListParams();
        params.setPoliticType(2);
        params.setKeyword("路灯");
        params.setPageNum(1);

        rule.keep(new PoliticListPresenter(rule.app, rule.view(PoliticListWrapper.View.class))).getQaList(params);
        GetQaListResponse result = rule.arg("handleGetQaList", 0);

        assertEquals("路灯不亮", result.getList().get(0).getTitle());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/politicapi/api/politic/getQaList", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("politicType=2"));
        assertTrue(body, body.contains("keyword=%E8%B7%AF%E7%81%AF"));
    }
}
