/*
 * Calls PushMessagePresenter.getPushList for page 1 against one queued reply. It checks the size
 * of the list given to showPushMessageList and that the request path ends in the push-content
 * call.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Push inbox: the first page of pushed messages reaches the list as a fresh page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PushMessagePresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void loadsFirstPage() throws Exception {
        // One message in the list, so a size of 1 is expected below.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"title\":\"停水通知\"}]}"));
        PushMessagePresenter presenter = rule.keep(new PushMessagePresenter(rule.app, rule.view(PushMessageWrapper.View.class)));
        // The page is passed as a plain int, not a params object.
        presenter.getPushList(1);

        // This callback is named show, not handle. A wildcard list is enough because only the size
        // is read.
        List<?> list = rule.arg("showPushMessageList", 0);
        assertEquals(1, list.size());
        // Matching the path suffix leaves the service prefix in front of it unpinned.
        assertTrue(rule.server.takeRequest().getRequestUrl().encodedPath().endsWith("push/pushContentList"));
    }
}
