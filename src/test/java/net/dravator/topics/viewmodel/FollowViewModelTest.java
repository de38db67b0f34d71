/*
 * Calls FollowViewModel directly, with no fragment. A per-test MockWebServer is started and the
 * backend host is pointed at it through a system property. The main looper is pumped until the
 * returned LiveData delivers an ApiResult.Deleted, whose data is the parsed post list. The test
 * then checks the parsed post id and the path and query parameters of the recorded request.
 */
package net.dravator.topics.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.strait.PostListResponse;

import net.dravator.topics.base.ApiResult;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Circle feed: the followed users' posts come through the repository's ApiService. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FollowViewModelTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a server of its own.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointBackendAtServer() throws Exception {
        server.start();
        // The backend host is read from this system property, so it must be set before the
        // ViewModel builds any request.
        System.setProperty(BackendHost.PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        // The property is cleared so that later tests in the same JVM do not send requests to a
        // server that has been shut down.
        System.clearProperty(BackendHost.PROPERTY);
        server.shutdown();
    }

    @Test
    public void attentionContentListPagesThroughTheServer() throws Exception {
        // Page 2 of 3, a middle page, holding one post p7.
        server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"pages\":3,\"pageNum\":2,\"list\":[{\"id\":\"p7\",\"praiseCount\":4}]}"));
        Application app = ApplicationProvider.getApplicationContext();
        // request params read the site id and api sign from the current theme
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, "{}");
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        AppThemeInstance.getInstance().setAppTheme(theme);

        // Page 2 is asked for, and the pageNum query below must carry it.
        LiveData<ApiResult<PostListResponse>> posts = new FollowViewModel().getAttentionUserContentList(2);
        PostListResponse[] got = new PostListResponse[1];
        // Only an ApiResult.Deleted carries the data; other results are ignored. The one-element
        // array lets the lambda store what it receives.
        posts.observeForever(result -> {
            if (result instanceof ApiResult.Deleted) {
                got[0] = ((ApiResult.Deleted<PostListResponse>) result).getData();
            }
        });
        // idle() runs work waiting on the main looper, such as LiveData deliveries, and the sleep
        // gives the network thread time to finish. After 10 seconds the loop gives up, and got[0]
        // left null fails assertNotNull.
        long deadline = System.currentTimeMillis() + 10000;
        while (got[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNotNull(got[0]);
        assertEquals("p7", got[0].getList().get(0).getId());
        // The response has already been delivered, so the request is in the server's log and
        // takeRequest does not wait.
        RecordedRequest request = server.takeRequest();
        assertEquals("/communityapi/api/strait/getRecommendPosts", request.getRequestUrl().encodedPath());
        assertEquals("2", request.getRequestUrl().queryParameter("pageNum"));
        assertEquals("3", request.getRequestUrl().queryParameter("siteId"));
    }
}
