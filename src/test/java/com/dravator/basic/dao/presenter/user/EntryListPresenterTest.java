/*
 * Calls EntryListPresenter.requestEntryList with default params against one queued page. It checks
 * that the request path ends in the user-entry call and that the CloudEntryListResult given to
 * handleEntryListResult carries all three entries.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.wrapper.user.EntryListWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My encyclopedia entries: a page of the user's entries is listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EntryListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void listsEntries() throws Exception {
        // The three empty objects carry no fields because only the count is asserted.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":[{},{},{}]}"));
        EntryListPresenter presenter = rule.keep(new EntryListPresenter(rule.app, rule.view(EntryListWrapper.View.class)));
        // No page number or size is set on the params, and neither is checked in the request.
        presenter.requestEntryList(new CloudEntryListParams());

        CloudEntryListResult result = rule.arg("handleEntryListResult", 0);
        // Matching the path suffix leaves the service prefix in front of it unpinned.
        assertTrue(rule.server.takeRequest().getRequestUrl().encodedPath().endsWith("getUserEntryList"));
        assertEquals(3, result.getList().size());
    }
}
