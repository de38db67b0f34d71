/*
 * Opens the hot-list detail screen the way a card holder does, through ARouter with a
 * StyleCardBean. It checks that the list request names the card's channel and that both returned
 * items reach the RecyclerView. The routed activity is not launched here, so the test takes the
 * started intent from the application's shadow and builds the activity from it.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.news.R;
import com.google.gson.Gson;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hot-list card's detail screen lists its channel's items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class JiaXiuGuiYangHotDetailActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void hotItemsAreListed() throws Exception {
        // This is the only queued answer, with total 2 and two items. The first request the screen
        // makes is expected to be the list request.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"total\":2,\"list\":["
                + "{\"id\":\"n1\",\"title\":\"高铁新线开通\",\"publishTime\":\"2026-12-16 08:00:00\"},"
                + "{\"id\":\"n2\",\"title\":\"城区降温\",\"publishTime\":\"2026-12-15 08:00:00\"}]}"));
        // Routes are registered and ARouter is initialised before the build call below looks up
        // the path.
        RouteIndex.register();
        ARouter.init(rule.app);
        StyleCardBean card = new Gson().fromJson("{\"channelId\":\"hot1\"}", StyleCardBean.class);
        // as NewsRecommendFlashStyle3Holder opens it; with no context ARouter would start it from the
        // first test's application, so this one's is passed
        ARouter.getInstance().build("/news/JiaXiuGuiYangHotDetailActivity").withParcelable("styleCardBean", card).navigation(rule.app);
        // This is the intent ARouter started from the application, carrying the styleCardBean
        // extra.
        Intent opened = shadowOf(rule.app).getNextStartedActivity();
        JiaXiuGuiYangHotDetailActivity screen = Robolectric.buildActivity(JiaXiuGuiYangHotDetailActivity.class, opened).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);

        rule.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        // takeRequest returns the first request the server recorded. Its channelId query should
        // carry the card's hot1.
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/contentapi/api/content/getContentListByPublishTime", request.getRequestUrl().encodedPath());
        assertEquals("hot1", request.getRequestUrl().queryParameter("channelId"));
    }
}
