/*
 * Calls IntegralDetailPresenter.requestIntegral for page 1 with 20 rows against one queued reply.
 * It checks the request path suffix and that the pages count and list size in the
 * IntegralDetailBaseResponse reach handleIntegral unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.wrapper.user.IntegralDetailWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Points ledger: the requested page of the points detail comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class IntegralDetailPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void loadsLedgerPage() throws Exception {
        // pages is 3 while pageNum is 1, so this reply reports two more pages after this one.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pageNum\":1,\"pages\":3,\"list\":[{},{}]}"));
        IntegralDetailPresenter presenter = rule.keep(new IntegralDetailPresenter(rule.app, rule.view(IntegralDetailWrapper.View.class)));
        IntegralDetailParams params = new IntegralDetailParams();
        params.setPageNum(1);
        // The page size is set but not looked for in the request.
        params.setPageSize(20);
        presenter.requestIntegral(params);

        IntegralDetailBaseResponse result = rule.arg("handleIntegral", 0);
        RecordedRequest request = rule.server.takeRequest();
        // Matching the path suffix pins only the ledger call, not the service prefix in front of
        // it.
        assertTrue(request.getRequestUrl().encodedPath().endsWith("integral/detail/list"));
        // 3 here is the pages field from the reply, not the number of list items.
        assertEquals(3, result.getPages());
        assertEquals(2, result.getList().size());
    }
}
