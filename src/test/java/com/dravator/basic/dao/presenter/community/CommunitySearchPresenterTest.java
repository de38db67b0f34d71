/*
 * Checks that a keyword search through CommunitySearchPresenter sends the keyword to the
 * content-list endpoint, and that the returned posts reach the view's total-list callback. The
 * single queued answer holds one post. After the await, the first hit is that post, and its title
 * is compared.
 */
package com.dravator.basic.dao.presenter.community;

import static org.junit.Assert.assertEquals;


import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.wrapper.community.CommunitySearchWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search community posts: the keyword goes to the content list, the hits come back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommunitySearchPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void keywordHitsReachTheScreen() throws Exception {
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"total\":1,\"list\":[{\"id\":\"p9\",\"title\":\"菜市场搬迁\"}]}"));
        List<CommunityListBean> hits = new ArrayList<>();
        // handleError records nothing, so any failure keeps hits empty and the await condition
        // stays false.
        CommunitySearchWrapper.View view = new CommunitySearchWrapper.View() {
            @Override
            public void setNeighborTotalList(boolean isRefresh, List<CommunityListBean> list) {
                hits.addAll(list);
            }

            @Override
            public void setPresenter(CommunitySearchWrapper.Presenter presenter) {
            }

            @Override
            public void handleError(boolean isNetworkError, String logic, int code, String msg) {
            }
        };

        // The keyword travels in the request body, not the query string, as the body check below
        // shows.
        rule.keep(new CommunitySearchPresenter(rule.app, view)).requestSearchCommunity(true, "菜市场");
        rule.await(() -> !hits.isEmpty());

        assertEquals("菜市场搬迁", hits.get(0).getTitle());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/bbsapi/api/content/getBbsContentList", request.getRequestUrl().encodedPath());
        // The body is form-encoded, so each character of the keyword appears as its UTF-8 bytes in
        // percent form. A check against the raw text would not match.
        assertEquals(true, request.getBody().readUtf8().contains("keyword=%E8%8F%9C%E5%B8%82%E5%9C%BA"));
    }
}
