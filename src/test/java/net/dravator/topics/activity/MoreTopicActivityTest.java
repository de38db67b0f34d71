/*
 * Tests the hot topics screen against a MockWebServer whose URL is put into the backend host
 * system property before the activity is built. Each test seeds preferences, an app theme with a
 * site id and an api sign, and a saved bbs code. It then polls the main looper until the list
 * fills or the loading view leaves. The first test checks the request path and plateCode, and
 * after ARouter is set up, that tapping a topic starts the topic page. The second checks that a
 * 500 swaps the loading view for the error view, and @After clears the property and shuts the
 * server down.
 */
package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.config.AppTheme;

import net.dravator.topics.R;
import net.dravator.topics.adapter.MoreTopicAdapter;

import java.lang.reflect.Field;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MoreTopicActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        // Later tests in the same JVM must not inherit the URL of a server that is shut down.
        System.clearProperty(BackendHost.PROPERTY);
        server.shutdown();
    }

    // The hot topics screen lists the topics of the site's bbs plate, and a topic opens its page.
    @Test
    public void hotTopicsComeFromTheBbsPlate() throws Exception {
        server.start();
        System.setProperty(BackendHost.PROPERTY, server.url("/").toString());
        Application app = ApplicationProvider.getApplicationContext();
        // Preferences get the installed version code and an empty theme JSON before the screen
        // starts.
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, "{}");
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        AppThemeInstance.getInstance().setAppTheme(theme);
        // This saved code is what the list request must carry as plateCode, checked below.
        new LocalDataManager(app).saveBbsCode("bbs7");
        // Queued responses are served in order, one per request, so the same page is queued twice
        // to answer up to two requests made while the screen loads.
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse().setBody(
                    "{\"status\":200,\"pages\":1,\"list\":[{\"id\":\"t1\",\"title\":\"两岸\"}]}"));
        }

        MoreTopicActivity activity = Robolectric.buildActivity(MoreTopicActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        long deadline = System.currentTimeMillis() + 10000;
        // Robolectric runs the main looper's posted work only when it is idled. The 20 ms sleep
        // gives the network thread time, and the ten-second deadline ends the wait if no page
        // comes, leaving the assertion below to fail.
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("两岸", ((MoreTopicAdapter) list.getAdapter()).getItem(0).getTitle());
        // takeRequest returns the first request the server recorded, here the plate list call.
        RecordedRequest request = server.takeRequest();
        assertEquals("/communityapi/api/strait/getTopicConvListByPlate", request.getRequestUrl().encodedPath());
        assertEquals("bbs7", request.getRequestUrl().queryParameter("plateCode"));

        // a topic opens its page with the topic's id
        RouteIndex.register();
        ARouter.init(app);
        // Sets the private static context field of ARouter's internal class to the application.
        // The start made by the tap is then recorded on the application's shadow, where
        // getNextStartedActivity reads it.
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        // RecyclerView binds holders only after a measure and layout pass. measure(0, 0) passes
        // unspecified specs, and the full-screen layout puts row 0 on screen for
        // findViewHolderForAdapterPosition.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TopicSecondActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("t1", opened.getStringExtra("KEY_ID"));
    }

    // A failed first request swaps the loading state for the error view.
    @Test
    public void failedFirstRequestShowsTheErrorView() throws Exception {
        server.start();
        System.setProperty(BackendHost.PROPERTY, server.url("/").toString());
        Application app = ApplicationProvider.getApplicationContext();
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, "{}");
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        AppThemeInstance.getInstance().setAppTheme(theme);
        new LocalDataManager(app).saveBbsCode("bbs7");

        // nothing is queued yet, so the request waits on the server and the screen shows loading
        MoreTopicActivity activity = Robolectric.buildActivity(MoreTopicActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.tvEmptyLoading));

        // Queuing the 500 now releases the request that has been held since setup.
        server.enqueue(new MockResponse().setResponseCode(500));
        long deadline = System.currentTimeMillis() + 10000;
        while (activity.findViewById(R.id.tvEmptyLoading) != null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // A count of one shows the failed request is not retried.
        assertEquals(1, server.getRequestCount());
        assertNull(activity.findViewById(R.id.tvEmptyLoading));
        assertNotNull(activity.findViewById(R.id.tvEmptyError));
    }
}
