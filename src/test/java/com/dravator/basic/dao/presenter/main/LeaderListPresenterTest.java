/*
 * Checks two LeaderListPresenter requests, each in its own test with one queued answer. One is a
 * paged list of leaders for a classification. The other is the classification list, whose first
 * entry sets the view's channel type. The rule's recording view captures each view call so the
 * test can read it back.
 */
package com.dravator.basic.dao.presenter.main;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Leaders pages: the leaders of a classification are listed page by page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LeaderListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void leadersOfTheClassArrive() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"L3\",\"leaderName\":\"王某\"}]}"));
        // With the arguments 2 and 7, the URL checks below show that 2 becomes pageNum and 7
        // becomes classificationId.
        rule.keep(new LeaderListPresenter(rule.app, rule.view(LeaderWrapper.View.class))).requestLeaderList(2, 7);

        LeaderListResult result = rule.arg("handleLeaderList", 0);
        assertEquals("王某", result.getList().get(0).getLeaderName());
        HttpUrl url = rule.server.takeRequest().getRequestUrl();
        assertEquals("/auxiliaryapi/api/leader/getLeaderList", url.encodedPath());
        // Both values are read back from the query string as text, so they are compared with the
        // strings "2" and "7".
        assertEquals("2", url.queryParameter("pageNum"));
        assertEquals("7", url.queryParameter("classificationId"));
    }

    @Test
    public void theFirstChannelGivesTheListItsType() throws Exception {
        // The first classification's id is the JSON string "21". The second entry has id 3 and no
        // name.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"21\",\"name\":\"市长\"},{\"id\":\"3\"}]}"));
        rule.keep(new LeaderListPresenter(rule.app, rule.view(LeaderWrapper.View.class))).requestFirstLeaderChannel();

        // The view receives the first entry's id as an int: the string "21" arrives as 21, and the
        // second entry, id 3, does not decide the type.
        int type = rule.arg("handleChannelType", 0);
        assertEquals(21, type);
        assertEquals("/auxiliaryapi/api/leader/getClassification", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
