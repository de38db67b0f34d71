/*
 * Checks that a refresh on LeaveMessagePresenter fetches the user's letter list and passes it to
 * the view as an ArrayList of LeaveMessageBean. It then confirms the request path. refresh takes
 * no parameters, so only the path is checked, not any query.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.subscribe.LeaveMessageWrapper;

import okhttp3.mockwebserver.MockResponse;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My letters: a refresh asks the member's letters and hands them to the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LeaveMessagePresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void refreshListsTheLetters() throws Exception {
        // A single letter is queued; its content is what the first list entry must carry.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"letter3\",\"mediaId\":\"m1\",\"content\":\"Please cover the night market.\"}]}"));

        rule.keep(new LeaveMessagePresenter(rule.app, rule.view(LeaveMessageWrapper.View.class))).refresh();
        // Index 0 is the first argument of handleRefreshList, which is the list itself.
        ArrayList<LeaveMessageBean> list = rule.arg("handleRefreshList", 0);

        assertEquals("Please cover the night market.", list.get(0).getContent());
        assertEquals("/mpapi/api/mp/message/getLeaveMessageListByUser", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
