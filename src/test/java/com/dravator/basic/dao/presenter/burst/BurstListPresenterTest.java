package com.dravator.basic.dao.presenter.burst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.wrapper.burst.BurstListWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** N22 my news tips: the first page of the user's tips is listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BurstListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void listsMyTips() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":[{}]}"));
        BurstListPresenter presenter = rule.keep(new BurstListPresenter(rule.app, rule.view(BurstListWrapper.View.class)));
        MyBurstParams params = new MyBurstParams();
        params.setPageNum(1);
        params.setPageSize(10);
        presenter.requestBurstList(params);

        MyBurstResult result = rule.arg("handleBurstListResult", 0);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/auxiliaryapi/api/burst/getMyBurstList", request.getRequestUrl().encodedPath());
        assertEquals("1", request.getRequestUrl().queryParameter("pageNum"));
        assertEquals(1, result.getList().size());
    }
}
