/*
 * Checks that ActionPracticeListPresenter requests one page of practice activities and passes the
 * parsed page to its view. The queued reply carries both list items and paging fields, and both
 * are asserted along with the page number sent in the query.
 */
package com.dravator.basic.dao.presenter.practice;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.practice.ActionPracticeListWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Practice activities: a page of the activity list reaches the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ActionPracticeListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void activityPageArrives() throws Exception {
        // pageNum 2 of pages 3 is echoed back so the test can confirm that the page count reaches
        // the view intact.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"pageNum\":2,\"pages\":3,\"list\":[{\"id\":\"a7\",\"title\":\"社区义诊\"}]}"));
        ListParams params = new ListParams();
        params.setPageNum(2);
        params.setPageSize(10);

        rule.keep(new ActionPracticeListPresenter(rule.app, rule.view(ActionPracticeListWrapper.View.class)))
                .requestActionPracticeList(params);
        PracticeActionResponse result = rule.arg("handleActionList", 0);

        assertEquals("社区义诊", result.getList().get(0).getTitle());
        // getPages comes from the reply, not from the params, so 3 here proves the paging field is
        // parsed.
        assertEquals(3, result.getPages());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/practiceapi/api/practice/getActionList", request.getRequestUrl().encodedPath());
        // The int page number set on ListParams arrives as the query string value "2".
        assertEquals("2", request.getRequestUrl().queryParameter("pageNum"));
    }
}
