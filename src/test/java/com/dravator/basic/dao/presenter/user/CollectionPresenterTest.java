/*
 * Exercises CollectionPresenter's paging and delete calls. refresh, loadMore and deleteCollection
 * run in that order, and each is answered by the next queued reply. The recorded requests are then
 * taken in the same order, because takeRequest returns them in arrival order. The second test
 * makes the next-page call fail with a 500; the following loadMore still asks for page 2, so the
 * failure did not move the presenter past page 1.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.user.CollectionWrapper;

import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My collections: page 1 fills the list, the next page is appended, and delete sends the id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CollectionPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void pagesAndDeletes() throws Exception {
        // Three replies are queued in call order: two items for refresh, one for loadMore, and a
        // bare status for the delete.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"c1\"},{\"id\":\"c2\"}]}"));
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"c3\"}]}"));
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        CollectionPresenter presenter = rule.keep(new CollectionPresenter(rule.app, rule.view(CollectionWrapper.View.class)));
        presenter.refresh();
        // A wildcard list is enough because only sizes are compared.
        ArrayList<?> first = rule.arg("handleRefreshList", 0);
        presenter.loadMore();
        ArrayList<?> more = rule.arg("handleLoadMoreList", 0);
        presenter.deleteCollection("c1");
        rule.arg("handleDeleteSuccess", 0);

        // Two items from refresh and one from loadMore show that each callback got the size of its
        // own page.
        assertEquals(2, first.size());
        assertEquals(1, more.size());
        // The first recorded request belongs to refresh.
        assertTrue(rule.server.takeRequest().getRequestUrl().encodedPath().endsWith("content/getCollectList"));
        // The second is loadMore. After page 1 it asks for pageNum=2 in the form body.
        assertTrue(rule.server.takeRequest().getBody().readUtf8().contains("pageNum=2"));
        RecordedRequest delete = rule.server.takeRequest();
        assertTrue(delete.getRequestUrl().encodedPath().endsWith("content/deleteCollect"));
        // The id is matched only as a substring, so the field name that carries it is not pinned.
        assertTrue(delete.getBody().readUtf8().contains("c1"));
    }

    @Test
    public void failedNextPageIsAskedForAgain() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"c1\"}]}"));
        // A 500 with no body makes this loadMore fail.
        rule.server.enqueue(new MockResponse().setResponseCode(500));
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"c2\"}]}"));
        CollectionPresenter presenter = rule.keep(new CollectionPresenter(rule.app, rule.view(CollectionWrapper.View.class)));
        presenter.refresh();
        rule.arg("handleRefreshList", 0);
        presenter.loadMore();
        // The failed page reaches the view through handleError, not handleLoadMoreList.
        rule.arg("handleError", 0);
        presenter.loadMore();
        rule.arg("handleLoadMoreList", 0);

        // The refresh request and the failed request are taken and discarded to reach the retry.
        rule.server.takeRequest();
        rule.server.takeRequest();
        // The retry asks for pageNum=2 again, not 3.
        assertTrue(rule.server.takeRequest().getBody().readUtf8().contains("pageNum=2"));
    }
}
