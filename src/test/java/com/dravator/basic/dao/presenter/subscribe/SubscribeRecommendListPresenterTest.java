/*
 * Checks that SubscribeRecommendListPresenter fetches the recommended media list with no
 * parameters and hands it to the view as a SubscribeRecommendListResult. The queued reply holds
 * one media, whose name must reach the view. The request must go to the group recommend path.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeRecommendListWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Subscription tab: the recommended media strip comes from the recommend list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SubscribeRecommendListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void recommendedMediaReachTheStrip() throws Exception {
        // The list has one item, and the first entry's name is the value checked.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"m1\",\"name\":\"城市新闻\"}]}"));

        rule.keep(new SubscribeRecommendListPresenter(rule.app, rule.view(SubscribeRecommendListWrapper.View.class)))
                .requestRecommendList();
        // SubscribeRecommendListResult is also the type the followed-media and search tests in
        // this package receive.
        SubscribeRecommendListResult result = rule.arg("handleRecommendListResult", 0);

        assertEquals("城市新闻", result.getList().get(0).getName());
        assertEquals("/mpapi/api/mp/group/getRecommendList", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
