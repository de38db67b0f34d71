/*
 * Checks that AuthInfoPresenter requests one page of review notices and hands the parsed page to
 * its view. The queued reply has one audited item with a reason, and the page count, that reason,
 * the path and the page number sent are asserted.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.subscribe.AuthInfoParams;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.subscribe.AuthInfoWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The review notices are paged from the server for the notice screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AuthInfoPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void reviewNoticesArePaged() throws Exception {
        // auditStatus is a string in this reply; the test reads only the reason and the page
        // count.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"pages\":2,\"list\":[{\"id\":\"a1\",\"mediaName\":\"城市号\",\"auditStatus\":\"2\",\"auditReason\":\"证件不清\"}]}"));
        AuthInfoParams params = new AuthInfoParams();
        // Page 2 of size 20 is requested, matching the pages value 2 in the reply.
        params.setPageNum(2);
        params.setPageSize(20);

        rule.keep(new AuthInfoPresenter(rule.app, rule.view(AuthInfoWrapper.View.class))).requestReviewList(params);
        AuthInfoResponse response = rule.arg("handleReviewList", 0);

        assertEquals(2, response.getPages());
        assertEquals("证件不清", response.getList().get(0).getAuditReason());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/media/getAuthInfoList", request.getRequestUrl().encodedPath());
        // The int page number 2 reaches the query string as "2".
        assertEquals("2", request.getRequestUrl().queryParameter("pageNum"));
    }
}
