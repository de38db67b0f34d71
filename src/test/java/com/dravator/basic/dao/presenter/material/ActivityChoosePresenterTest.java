/*
 * Checks that ActivityChoosePresenter loads activities grouped by community and hands the whole
 * response to handleActivityList on the recording view. The answer nests the activities inside
 * each community entry under data, so the test reaches the first activity of the first group.
 */
package com.dravator.basic.dao.presenter.material;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.response.material.ActivityBean;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.material.ActivityChooseWrapper;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The activities a material can be attached to reach the choose screen, grouped by community. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ActivityChoosePresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void activityListReachesView() throws Exception {
        // This endpoint's envelope uses code and data, not the status and list fields of the
        // community answers.
        rule.server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":[{\"communityName\":\"城东\","
                + "\"activitys\":[{\"id\":\"a1\",\"title\":\"植树节\"}]}]}"));

        // Empty params are enough here, because only the request's path is checked.
        rule.keep(new ActivityChoosePresenter(rule.app, rule.view(ActivityChooseWrapper.View.class))).getActivityList(new ActivityListParams());
        ActivityListResponse response = rule.arg("handleActivityList", 0);

        ActivityBean activity = response.getData().get(0).getActivitys().get(0);
        assertEquals("a1", activity.getId());
        assertEquals("植树节", activity.getTitle());
        assertEquals("/brainapi/community/activity", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
