/*
 * Checks that ShotDetailsPresenter asks for one snapshot by id and hands the parsed ShotBean to
 * its view. The id is put into the params map, a reply carrying the shot fields is queued, and
 * both the request URL and the parsed title and visit count are asserted.
 */
package com.dravator.basic.dao.presenter.shot;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.wrapper.shot.ShotDetailsWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Snapshots: a shot's detail is asked for by its id and reaches the view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShotDetailsPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void showsShotDetail() throws Exception {
        // This reply has no status field; the shot fields sit at the top level of the JSON.
        rule.server.enqueue(new MockResponse().setBody("{\"id\":\"s7\",\"title\":\"路灯坏了\",\"visitCount\":12}"));
        ShotDetailsPresenter presenter = rule.keep(new ShotDetailsPresenter(rule.app, rule.view(ShotDetailsWrapper.View.class)));
        ShotDetailsParams params = new ShotDetailsParams();
        // The id is placed in the params map directly, and its key "id" becomes the query
        // parameter name checked below.
        params.getMap().put("id", "s7");
        presenter.requestShotDetails(params);

        ShotBean shot = rule.arg("handleShotDetails", 0);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/shotapi/api/shot/requestShotDetails", request.getRequestUrl().encodedPath());
        assertEquals("s7", request.getRequestUrl().queryParameter("id"));
        assertEquals("路灯坏了", shot.getTitle());
        // The JSON number 12 is parsed to an int visit count.
        assertEquals(12, shot.getVisitCount());
    }
}
