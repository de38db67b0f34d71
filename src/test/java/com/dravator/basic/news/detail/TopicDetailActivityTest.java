/*
 * Drives TopicDetailActivity against the MockWebServer held by LogicServiceRule, answering
 * requests for a topic's .topicjson file by the end of its path. Each test loads the app theme
 * from the template file before building the activity. It then uses rule.await to poll until the
 * asynchronous load has reached the screen or the server. The tests cover three cases: a topic
 * with its detail, which shows the share button and its rows; a second topic sent to the running
 * screen, which must be requested; and a file without topicDetail, which must hide the share
 * button. Each test ends by pausing, stopping and destroying the activity.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Browse a topic: the topic's detail file opens the topic with its stories listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class TopicDetailActivityTest {
    /**
     * The rule provides the server, the application (rule.app) and the await polling helper that
     * the tests use.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void topicFileListsItsStories() throws Exception {
        // Requests are matched only on the end of the encoded path, so the host and folders in
        // detailJsonPath do not affect the match.
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().endsWith("/t1.topicjson")) {
                    // This body carries a topicDetail and two dataList entries. The test later
                    // expects exactly these two as list rows.
                    return new MockResponse().setBody("{\"isHasChild\":false,\"topicDetail\":{\"id\":\"t1\",\"title\":\"城市更新\"},"
                            + "\"dataList\":[{\"id\":\"n1\",\"contentType\":1,\"title\":\"老街改造\",\"articleBean\":{\"title\":\"老街改造\"}},"
                            + "{\"id\":\"n2\",\"contentType\":1,\"title\":\"新公园\",\"articleBean\":{\"title\":\"新公园\"}}],\"total\":2}");
                }
                // Every request other than the topic file gets a bare status-200 body.
                return new MockResponse().setBody("{\"status\":200}");
            }
        });
        // the app template, as the start applies it from the stand-in
        AppThemeInstance.getInstance().setAppTheme(JsonParser.fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/apptpl.json")), StandardCharsets.UTF_8), AppTheme.class));
        // The route table is registered before ARouter.init is called.
        RouteIndex.register();
        ARouter.init(rule.app);
        // Only the path part of detailJsonPath reaches the dispatcher, for example
        // /json/topic/t1.topicjson.
        Intent intent = new Intent(rule.app, TopicDetailActivity.class).putExtra("contentId", "t1")
                .putExtra("detailJsonPath", "https://portal.example/json/topic/t1.topicjson");
        // setup() takes the activity through create, start and resume. The topic file arrives
        // later, on the server's answer.
        ActivityController<TopicDetailActivity> controller =
                Robolectric.buildActivity(TopicDetailActivity.class, intent).setup();
        // The share button is looked up now and read again only after loading has finished.
        View share = controller.get().findViewById(R.id.right_btn);

        // Waits until the list has an adapter whose inner adapter holds two items. The inner
        // adapter is counted because the LRecyclerViewAdapter wrapper may add header and footer
        // rows of its own.
        rule.await(() -> {
            LRecyclerView list = controller.get().findViewById(R.id.recyclerview);
            return list != null && list.getAdapter() != null
                    && ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount() == 2;
        });
        LRecyclerView list = controller.get().findViewById(R.id.recyclerview);
        // The share button shows because the answer included topicDetail.
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals(2, ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    /** A topic sent to the open topic screen is the one it lists next. */
    @Test
    public void topicSentToTheOpenScreenIsListed() throws Exception {
        // DetailAnswers.answer is given path suffixes, each followed by its body, and returns the
        // list of request paths. The later awaits check that list for full paths.
        List<String> paths = DetailAnswers.answer(rule,
                "/t1.topicjson", "{\"isHasChild\":false,\"topicDetail\":{\"id\":\"t1\",\"title\":\"城市更新\"},\"dataList\":[],\"total\":0}",
                "/t2.topicjson", "{\"isHasChild\":false,\"topicDetail\":{\"id\":\"t2\",\"title\":\"河道治理\"},\"dataList\":[],\"total\":0}");
        AppThemeInstance.getInstance().setAppTheme(JsonParser.fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/apptpl.json")), StandardCharsets.UTF_8), AppTheme.class));
        ActivityController<TopicDetailActivity> controller = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent(rule.app, TopicDetailActivity.class).putExtra("contentId", "t1")
                        .putExtra("detailJsonPath", "https://portal.example/json/topic/t1.topicjson")).setup();
        // Waits for the first file to be requested before sending the new intent, so the t2
        // request can only come from that intent.
        rule.await(() -> paths.contains("/json/topic/t1.topicjson"));

        // newIntent delivers the intent to the activity that is already running, not to a new
        // instance.
        controller.newIntent(new Intent(rule.app, TopicDetailActivity.class).putExtra("contentId", "t2")
                .putExtra("detailJsonPath", "https://portal.example/json/topic/t2.topicjson"));

        rule.await(() -> paths.contains("/json/topic/t2.topicjson"));
        // The list of paths is the failure message, so a failure shows what was actually
        // requested.
        assertTrue(paths.toString(), paths.contains("/json/topic/t2.topicjson"));
        controller.pause().stop().destroy();
    }

    /** A topic file without the topic's detail leaves the topic screen open, with nothing to share. */
    @Test
    public void topicFileWithoutItsDetailLeavesTheScreensOpen() throws Exception {
        // This topic file has no topicDetail and an empty dataList.
        DetailAnswers.answer(rule, "/t3.topicjson", "{\"isHasChild\":false,\"dataList\":[],\"total\":0}");
        AppThemeInstance.getInstance().setAppTheme(JsonParser.fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/apptpl.json")), StandardCharsets.UTF_8), AppTheme.class));
        // The intent is built without a component and copied with setClass below, which keeps only
        // the two extras from this instance.
        Intent intent = new Intent().putExtra("contentId", "t3")
                .putExtra("detailJsonPath", "https://portal.example/json/topic/t3.topicjson");
        ActivityController<TopicDetailActivity> a = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent(intent).setClass(rule.app, TopicDetailActivity.class)).setup();
        EmptyLayout emptyA = a.get().findViewById(R.id.empty_view);

        // Waits until the empty view leaves its loading state, which means the load has ended.
        rule.await(() -> emptyA.getErrorState() != EmptyLayout.NETWORK_LOADING);
        // Idling the main looper runs any UI work that the load posted, before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Without topicDetail the share button stays GONE.
        assertEquals(View.GONE, a.get().findViewById(R.id.right_btn).getVisibility());
        a.pause().stop().destroy();
    }
}
