package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.user.DrawListWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** N20 cash-out records: the list asks the cash-out ledger of the media, not the present records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DrawListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void listsCashOuts() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"nextPage\":false,\"list\":[{},{}]}"));
        DrawListPresenter presenter = rule.keep(new DrawListPresenter(rule.app, rule.view(DrawListWrapper.View.class)));
        MyAccountListParams params = new MyAccountListParams();
        params.setMediaId("m9");
        presenter.queryCashOutList(params);

        DrawListResponse result = rule.arg("handleQueryCashOutList", 0);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/reward/queryCashOutList", request.getRequestUrl().encodedPath());
        assertTrue(request.getBody().readUtf8().contains("mediaId=m9"));
        assertEquals(2, result.getList().size());
    }
}
