package com.dravator.basic.dao.presenter.community;

import static org.junit.Assert.assertEquals;


import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.wrapper.community.NeighborDetailedWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Read a post (F4): its detail, then the first page of its comments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NeighborDetailedPersenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void detailThenCommentsReachTheScreen() throws Exception {
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"obj\":{\"id\":\"p1\",\"title\":\"小区停车\",\"praiseCount\":4}}"));
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"total\":1,\"list\":[{\"id\":\"c1\",\"content\":\"同意\",\"userName\":\"王\"}]}"));
        List<CommunityDetailResponse> details = new ArrayList<>();
        List<NeighborDetailedBean> comments = new ArrayList<>();
        NeighborDetailedWrapper.View view = new NeighborDetailedWrapper.View() {
            @Override
            public void setNeighborDetailedInfo(CommunityDetailResponse response) {
                details.add(response);
            }

            @Override
            public void setNeighborDetailedCommentData(boolean isRefresh, List<NeighborDetailedBean> list) {
                comments.addAll(list);
            }

            @Override
            public void setNeighborDetailedFailure(String message) {
            }

            @Override
            public void setPresenter(NeighborDetailedWrapper.Presenter presenter) {
            }

            @Override
            public void handleError(boolean isNetworkError, String logic, int code, String msg) {
            }
        };
        NeighborDetailedPersenter presenter = new NeighborDetailedPersenter(rule.app, view);

        presenter.setNeighborDetailedInfo("p1");
        rule.await(() -> details.size() == 1);
        presenter.setNeighborDetailedComment(true, "p1");
        rule.await(() -> comments.size() == 1);

        assertEquals("小区停车", details.get(0).getObj().getTitle());
        assertEquals("同意", comments.get(0).getContent());
        assertEquals(1, presenter.getTotal());
        assertEquals("/bbsapi/api/content/getContentDetail", rule.server.takeRequest().getRequestUrl().encodedPath());
        String commentsBody = rule.server.takeRequest().getBody().readUtf8();
        assertEquals(true, commentsBody.contains("contentId=p1"));
    }
}
