/*
 * Checks that VodMoreListPresenter requests the on-demand programmes of one category and hands the
 * page to its more-list view. A single reply is queued, and the programme name, the path and the
 * categoryId query parameter are asserted.
 */
package com.dravator.basic.dao.presenter.rtf;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.rft.VodMoreListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.rtf.VodMoreListWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On demand (RftManager): the programmes of a category reach the more-list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VodMoreListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void categoryProgrammesArrive() throws Exception {
        // pages 2 is included so that the reply looks like one page of several, though only the
        // first item is checked.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"pageNum\":1,\"pages\":2,\"list\":[{\"id\":\"v1\",\"programName\":\"城市之声\"}]}"));
        VodMoreListParams params = new VodMoreListParams();
        params.setCategoryId("cat4");
        // The type value 26 is sent as given; the test asserts only the category id and leaves
        // type unchecked.
        params.setType(26);
        params.setPageNum(1);

        rule.keep(new VodMoreListPresenter(rule.app, rule.view(VodMoreListWrapper.View.class))).requestChoiceList(params);
        ChoiceListResult result = rule.arg("handleChoiceListResult", 0);

        assertEquals("城市之声", result.getList().get(0).getProgramName());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/rftapi/api/rft/requestVodMoreList", request.getRequestUrl().encodedPath());
        // categoryId is read back decoded from the query string.
        assertEquals("cat4", request.getRequestUrl().queryParameter("categoryId"));
    }
}
