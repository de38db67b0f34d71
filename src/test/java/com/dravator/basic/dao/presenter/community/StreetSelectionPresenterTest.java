/*
 * Checks two StreetSelectionPresenter requests in sequence: the streets user u1 follows, then the
 * street groups. The view stores each response object whole, so the assertions reach into its list
 * for the first name. Waiting for the first callback before sending the second request fixes the
 * arrival order that the two takeRequest calls depend on.
 */
package com.dravator.basic.dao.presenter.community;

import static org.junit.Assert.assertEquals;


import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.community.CancelFollowCommunityParams;
import com.dravator.basic.dao.model.params.community.RequestMyStreetParams;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.wrapper.community.StreetSelectionWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pick and follow streets: the followed streets and the street groups reach the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StreetSelectionPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void followedStreetsThenGroups() throws Exception {
        // This answers the followed-streets request, which is sent first; the group list queued
        // next answers the second request.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"s1\",\"name\":\"东风街道\"}]}"));
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"g1\",\"name\":\"城东\"}]}"));
        // This view receives whole response objects, whereas the community views receive bare
        // lists.
        List<StreetListResponse> mine = new ArrayList<>();
        List<StreetGroupListResponse> groups = new ArrayList<>();
        StreetSelectionWrapper.View view = new StreetSelectionWrapper.View() {
            @Override
            public void handleMyStreetListResult(StreetListResponse response) {
                mine.add(response);
            }

            @Override
            public void handleStreetGroupListResult(StreetGroupListResponse response) {
                groups.add(response);
            }

            // Unfollowing is not exercised here, so this callback records nothing.
            @Override
            public void handleCancelFollowStreet(CommonResponse response, CancelFollowCommunityParams params) {
            }

            @Override
            public void setPresenter(StreetSelectionWrapper.Presenter presenter) {
            }

            @Override
            public void handleError(boolean isNetworkError, String logic, int code, String msg) {
            }
        };
        StreetSelectionPresenter presenter = rule.keep(new StreetSelectionPresenter(rule.app, view));

        RequestMyStreetParams params = new RequestMyStreetParams();
        // Only the path of this request is asserted, not how the user id is sent.
        params.setUserId("u1");
        presenter.requestFollowedStreets(params);
        // This waits for exactly one street delivery before asking for groups, so the group
        // request cannot reach the server ahead of the street request.
        rule.await(() -> mine.size() == 1);
        presenter.requestStreetGroupList();
        rule.await(() -> groups.size() == 1);

        assertEquals("东风街道", mine.get(0).getList().get(0).getName());
        assertEquals("城东", groups.get(0).getList().get(0).getName());
        // Both endpoints sit under communityapi. The await ordering guarantees that the
        // followed-street request is recorded first.
        assertEquals("/communityapi/api/community/getSubscribeCommunityList", rule.server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("/communityapi/api/communityGroup/getCommunityGroupList", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
