/*
 * Checks board paging through CommunityItemPresenter. A refresh loads page 1 of a plate, and a
 * non-refresh call then loads page 2. Both reach the view with their refresh flags. The presenter
 * keeps the total from the replies, and each request's body carries the plate id and the page
 * number the presenter worked out.
 */
package com.dravator.basic.dao.presenter.community;

import static org.junit.Assert.assertEquals;


import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.wrapper.community.CommunityItemWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Community tab: one board page lists its posts, page by page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommunityItemPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void boardPostsArriveAsFirstPageThenNextPage() throws Exception {
        // A total of 3 with two posts on page 1 leaves one post for the next page.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"total\":3,"
                + "\"list\":[{\"id\":\"p1\",\"title\":\"修路通知\"},{\"id\":\"p2\",\"title\":\"停水\"}]}"));
        // The queued answer for the second request, holding the third and last post.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"total\":3,\"list\":[{\"id\":\"p3\"}]}"));
        List<Boolean> refreshes = new ArrayList<>();
        List<List<CommunityListBean>> pages = new ArrayList<>();
        // A hand-written view instead of rule.view, because setCommunityListList has two arguments
        // and both are wanted. rule.arg only returns the first argument.
        CommunityItemWrapper.View view = new CommunityItemWrapper.View() {
            @Override
            public void setCommunityListList(boolean isRefresh, List<CommunityListBean> list) {
                refreshes.add(isRefresh);
                pages.add(list);
            }

            @Override
            public void setPresenter(CommunityItemWrapper.Presenter presenter) {
            }

            @Override
            public void handleError(boolean isNetworkError, String logic, int code, String msg) {
            }
        };
        CommunityItemPresenter presenter = rule.keep(new CommunityItemPresenter(rule.app, view));

        presenter.requestCommunityListResult(true, "plate-7");
        // Waiting for page 1 to arrive before asking for more keeps the two requests, and their
        // queued answers, in order.
        rule.await(() -> pages.size() == 1);
        presenter.requestCommunityListResult(false, "plate-7");
        rule.await(() -> pages.size() == 2);

        assertEquals(2, pages.size());
        assertEquals(true, refreshes.get(0));
        assertEquals("修路通知", pages.get(0).get(0).getTitle());
        assertEquals(false, refreshes.get(1));
        assertEquals("p3", pages.get(1).get(0).getId());
        // Both replies give a total of 3, and the presenter exposes that value.
        assertEquals(3, presenter.getTotal());
        RecordedRequest first = rule.server.takeRequest();
        assertEquals("/bbsapi/api/content/getSamePlateCodeContentList", first.getRequestUrl().encodedPath());
        String body = first.getBody().readUtf8();
        // The parameters are form-encoded in the body. A refresh starts at page 1.
        assertEquals(true, body.contains("plateId=plate-7") && body.contains("pageNum=1"));
        // With refresh false, the presenter moves on to page 2 instead of asking for page 1 again.
        assertEquals(true, rule.server.takeRequest().getBody().readUtf8().contains("pageNum=2"));
    }
}
