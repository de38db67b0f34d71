/*
 * Covers two points paths with a logged-in member. The points entry must start
 * IntegralDetailActivity. The level label must hide after a failed points request and show again
 * once a later resume gets an answer. Each test loads the rule's routes and saves a member first.
 * tearDown clears the member because UserInfoManager is a singleton that outlives each test.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.me.R;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

/** On this regional build "my points" opens the points screen, not the main edition's outlink key as a web address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class IntegralDetailActivityTest {

    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @After
    public void tearDown() {
        // Saving null leaves no member behind for the next test.
        UserInfoManager.getInstance().saveUserInfo(null);
    }

    @Test
    public void myPointsOpensThePointsScreen() throws Exception {
        rule.routes();
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\",\"phone\":\"13800000000\"}", UserInfoBean.class));

        // Only the next started activity is checked, so this call must be the first thing in the
        // test to start one.
        NewsRouter.openIntegralDetail(rule.app);

        Intent started = shadowOf(rule.app).getNextStartedActivity();
        assertEquals(IntegralDetailActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void levelShowsAgainAfterAFailedLoad() throws Exception {
        rule.routes();
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\",\"phone\":\"13800000000\"}", UserInfoBean.class));
        // the first points request fails, the next one (on the next resume) answers
        AtomicInteger asked = new AtomicInteger();
        // Every path gets an answer. Requests other than the points query all get an empty list
        // with status 200, so only the points request decides the label.
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().contains("integralapi/api/integral/user/query")) {
                    return new MockResponse().setBody("{\"status\":200,\"list\":[]}");
                }
                // getAndIncrement returns the count before it rises, so only the first points
                // request sees 0 and gets a 500. The second and later ones get 12 points and grade
                // 3.
                if (asked.getAndIncrement() == 0) {
                    return new MockResponse().setResponseCode(500);
                }
                return new MockResponse().setBody("{\"status\":200,\"availableIntegral\":12,\"grade\":3}");
            }
        });
        ActivityController<IntegralDetailActivity> controller = Robolectric.buildActivity(IntegralDetailActivity.class).setup();
        TextView level = controller.get().findViewById(R.id.tv_level);
        // After the 500 the level label must be hidden.
        rule.await(() -> level.getVisibility() == View.GONE);
        assertEquals(View.GONE, level.getVisibility());

        // Pausing and resuming the same controller runs the resume path again, which sends the
        // second points request that now answers.
        controller.pause().resume();
        rule.await(() -> level.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, level.getVisibility());
    }
}
