/*
 * Checks four topic ViewModels against a MockWebServer. The backend property and theme are set
 * once per test in @Before, so every request carries site id 3. Each test queues its response or
 * responses, calls one ViewModel method and passes the LiveData to dataOf. dataOf pumps the main
 * looper until a result arrives. The test then checks the parsed data and the recorded request's
 * path and parameters.
 */
package net.dravator.topics.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TopicsViewModelsTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointBackendAtServer() throws Exception {
        server.start();
        // Set before any ViewModel runs, so every request in this class goes to this test's
        // server.
        System.setProperty(BackendHost.PROPERTY, server.url("/").toString());
        Application app = ApplicationProvider.getApplicationContext();
        // request params read the site id and api sign from the current theme
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, "{}");
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        AppThemeInstance.getInstance().setAppTheme(theme);
    }

    @After
    public void stopServer() throws Exception {
        // Cleared so that later tests in the same JVM do not reach a server that has been shut
        // down.
        System.clearProperty(BackendHost.PROPERTY);
        server.shutdown();
    }

    @SuppressWarnings("unchecked")
    private <T> T dataOf(LiveData<? extends ApiResult<?>> live) throws InterruptedException {
        Object[] got = new Object[1];
        live.observeForever(r -> {
            // Error is kept as well as Deleted so a failed request ends the wait at once instead
            // of running out the 10 seconds.
            if (r instanceof ApiResult.Deleted || r instanceof ApiResult.Error) got[0] = r;
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (got[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (got[0] instanceof ApiResult.Error) {
            throw new AssertionError(((ApiResult.Error) got[0]).getMessage(), ((ApiResult.Error) got[0]).getThrowable());
        }
        assertTrue(String.valueOf(got[0]), got[0] instanceof ApiResult.Deleted);
        return (T) ((ApiResult.Deleted<?>) got[0]).getData();
    }

    // The Q&A circle lists the topics of the "wenda" plate.
    @Test
    public void questionTopicsComeFromTheWendaPlate() throws Exception {
        // One page of topics with no pageNum field.
        server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"pages\":1,\"list\":[{\"id\":\"t1\",\"title\":\"问政\"}]}"));

        // Page 1 of plate "wenda"; the plate reaches the server as plateCode.
        TopicConvListResponse topics = dataOf(new QuestionAskViewModel().requestTopicList(1, "wenda"));

        assertEquals("问政", topics.getList().get(0).getTitle());
        RecordedRequest request = server.takeRequest();
        assertEquals("/communityapi/api/strait/getTopicConvListByPlate", request.getRequestUrl().encodedPath());
        assertEquals("wenda", request.getRequestUrl().queryParameter("plateCode"));
    }

    // My posts are paged from getPostList.
    @Test
    public void myPostsArePaged() throws Exception {
        // Page data with 4 pages and one post p3.
        server.enqueue(new MockResponse().setBody("{\"status\":200,\"pages\":4,\"list\":[{\"id\":\"p3\"}]}"));

        PostListResponse posts = dataOf(new MyReleaseViewModel().getMyContentList(3));

        assertEquals("p3", posts.getList().get(0).getId());
        RecordedRequest request = server.takeRequest();
        assertEquals("/communityapi/api/strait/getPostList", request.getRequestUrl().encodedPath());
        // The page passed to getMyContentList, 3, is sent as pageNum.
        assertEquals("3", request.getRequestUrl().queryParameter("pageNum"));
    }

    // A topic page lists that topic's posts of the chosen type.
    @Test
    public void topicPageListsItsPosts() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"p9\"}]}"));

        // Topic t1 goes out as topicId and the type 2 as the type parameter.
        PostListResponse posts = dataOf(new TopicPostListViewModel().requestPostList(1, "t1", 2));

        assertEquals("p9", posts.getList().get(0).getId());
        RecordedRequest request = server.takeRequest();
        assertEquals("/communityapi/api/strait/getTopicPosts", request.getRequestUrl().encodedPath());
        assertEquals("t1", request.getRequestUrl().queryParameter("topicId"));
        assertEquals("2", request.getRequestUrl().queryParameter("type"));
    }

    // A like is sent as likePost and taking it back as cancelPraise, both for the post.
    @Test
    public void likeAndUnlikeGoToTheirEndpoints() throws Exception {
        // Two responses for two calls, served in the order of the calls.
        server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        server.enqueue(new MockResponse().setBody("{\"status\":200}"));

        // dataOf waits for each result, so the like is sent before the unlike and the two recorded
        // requests come back in that order.
        dataOf(new PostViewModel().praise("p5", true));
        dataOf(new PostViewModel().praise("p5", false));

        RecordedRequest like = server.takeRequest();
        assertEquals("/communityapi/api/strait/likePost", like.getRequestUrl().encodedPath());
        assertTrue(like.getBody().readUtf8().contains("contentId=p5"));
        // The unlike goes to its own endpoint; only the like's body is checked.
        assertEquals("/communityapi/api/strait/cancelPraise", server.takeRequest().getRequestUrl().encodedPath());
    }
}
