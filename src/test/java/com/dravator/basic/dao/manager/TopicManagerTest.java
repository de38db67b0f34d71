/*
 * Tests getTopicArticles paging against a MockWebServer that stands in for both the backend host
 * and the topic's detail json URL. Each test saves a theme first, because request params take the
 * site id from it. Each test then builds a TopicManager and asks for one or two pages. It checks
 * which requests reached the server and how the content list was sliced by pageSize and pageNum.
 */
package com.dravator.basic.dao.manager;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

import com.dravator.basic.common.base.BaseApplication;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * getTopicArticles: page 1 fetches the topic's detail json, page 2 is cut from the cached copy,
 * pages above 5 come from the topic contents api wrapped in the topic's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TopicManagerTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server and
     * its own request count.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // BackendHost reads this system property, which sends API calls to the mock server.
        // tearDown clears it so later tests don't inherit a dead address.
        System.setProperty(BackendHost.PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(BackendHost.PROPERTY);
        server.shutdown();
    }

    @Test
    public void firstPageFetchesDetailAndLaterPagesComeFromCache() throws Exception {
        // The detail json holds three items and the page size is 2. Page 1 should take indices 0
        // and 1 ("a" and "b"), and page 2 should take index 2 ("c").
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"total\":3,"
                + "\"dataList\":[{\"title\":\"a\"},{\"title\":\"b\"},{\"title\":\"c\"}]}"));
        // request params read the site id from the theme, which loads the last saved one
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, "{}");
        TopicManager manager = new TopicManager(app);
        TopicArticleParams params = new TopicArticleParams();
        params.setTopicId("7");
        // An absolute URL on the mock server, so the detail json is fetched from it directly.
        params.setDetailJsonPath(server.url("/topic/7.json").toString());
        params.setPageSize(2);

        params.setPageNum(1);
        TopicDetailJsonResponse first = manager.getTopicArticles(params);
        params.setPageNum(2);
        TopicDetailJsonResponse second = manager.getTopicArticles(params);

        // The one recorded request is the detail json, and the count of 1 shows that page 2 made
        // no request of its own.
        assertEquals("/topic/7.json", server.takeRequest().getPath());
        assertEquals(1, server.getRequestCount());
        assertEquals(2, first.getContentList().size());
        assertEquals("b", first.getContentList().get(1).getTitle());
        // Page 2 with size 2 covers indices 2 and 3. Only index 2 exists among the three items, so
        // one item is left.
        assertEquals(1, second.getContentList().size());
        assertEquals("c", second.getContentList().get(0).getTitle());
        assertEquals(2, second.getPageNum());
    }

    @Test
    public void secondPageBeforeAnyFirstPageFetchesTheDetail() throws Exception {
        // Only one response is queued. Page 2, asked first, has no cached copy to cut from and
        // must fetch the detail itself.
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"total\":3,"
                + "\"dataList\":[{\"title\":\"a\"},{\"title\":\"b\"},{\"title\":\"c\"}]}"));
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, "{}");
        TopicManager manager = new TopicManager(app);
        TopicArticleParams params = new TopicArticleParams();
        params.setTopicId("7");
        params.setDetailJsonPath(server.url("/topic/7.json").toString());
        params.setPageSize(2);
        params.setPageNum(2);

        TopicDetailJsonResponse second = manager.getTopicArticles(params);

        assertEquals(1, second.getContentList().size());
        assertEquals("c", second.getContentList().get(0).getTitle());
    }

    @Test
    public void pageAboveFiveBeforeAnyOtherPageWrapsTheContentsInThisTopicsDetail() {
        // The server answers by path instead of by queue order, because a page-6 request reaches
        // both the detail json and the contents API.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/topic/7.json")) {
                    return new MockResponse().setBody("{\"status\":0,\"topicDetail\":{\"id\":\"7\"}}");
                }
                // Every path other than the detail json gets the contents page, which holds one
                // item and pageNum 6.
                return new MockResponse().setBody("{\"status\":0,\"pageNum\":6,\"list\":[{\"title\":\"f\"}]}");
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, "{}");
        TopicManager manager = new TopicManager(app);
        TopicArticleParams params = new TopicArticleParams();
        params.setTopicId("7");
        params.setDetailJsonPath(server.url("/topic/7.json").toString());
        params.setPageSize(2);
        params.setPageNum(6);

        TopicDetailJsonResponse sixth = manager.getTopicArticles(params);

        // The topic detail comes from the detail json, while the content list and pageNum come
        // from the contents API answer.
        assertEquals("7", sixth.getTopicDetail().getId());
        assertEquals("f", sixth.getContentList().get(0).getTitle());
        assertEquals(6, sixth.getPageNum());
    }
}
