/*
 * Checks that ShotListPresenter sends a search key with the snapshot list request and hands the
 * result to its view. One reply with two list items is queued, and the path, the searchKey
 * parameter and the item count are asserted.
 */
package com.dravator.basic.dao.presenter.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.dao.wrapper.shot.ShotListWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Snapshots: searching the snapshot list sends the keyword and lists the hits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShotListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void searchesShots() throws Exception {
        // The two list items are empty objects because only their count is asserted, so no item
        // fields are needed.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":[{},{}]}"));
        ShotListPresenter presenter = rule.keep(new ShotListPresenter(rule.app, rule.view(ShotListWrapper.View.class)));
        ListParams params = new ListParams();
        // The search key is set on the same ListParams type that the practice activity list uses.
        params.setSearchKey("路灯");
        presenter.requestShotList(params);

        ShotListResoponse result = rule.arg("handleShotList", 0);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/shotapi/api/shot/requestShotList", request.getRequestUrl().encodedPath());
        assertEquals("路灯", request.getRequestUrl().queryParameter("searchKey"));
        // A count of 2 shows that both empty objects were parsed as list items, not dropped.
        assertEquals(2, result.getList().size());
    }
}
