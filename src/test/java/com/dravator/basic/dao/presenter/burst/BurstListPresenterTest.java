/*
 * Checks that requesting my tips sends the page size as a query parameter to getMyBurstList. The
 * parsed page reaches handleBurstListResult, and the test reads its first title.
 */
package com.dravator.basic.dao.presenter.burst;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.burst.BurstListWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** News tips: a page of my tips reaches the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BurstListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void myTipsArrive() throws Exception {
        // pageNum equals pages, so this one reply is both the first and the last page.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":\"b1\",\"title\":\"井盖丢了\",\"state\":1}]}"));
        MyBurstParams params = new MyBurstParams();
        params.setPageNum(1);
        params.setPageSize(10);

        rule.keep(new BurstListPresenter(rule.app, rule.view(BurstListWrapper.View.class))).requestBurstList(params);
        // Waits for the first handleBurstListResult call and takes the parsed result.
        MyBurstResult result = rule.arg("handleBurstListResult", 0);

        assertEquals("井盖丢了", result.getList().get(0).getTitle());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/auxiliaryapi/api/burst/getMyBurstList", request.getRequestUrl().encodedPath());
        // Query values are strings, so the page size 10 is read back as "10".
        assertEquals("10", request.getRequestUrl().queryParameter("pageSize"));
    }
}
