/*
 * Drives VideoDetailActivity against LogicServiceRule's server and reads the title TextView, the
 * comment list and the video player. Server answers come either from DetailAnswers.answer, matched
 * by path suffix, or from dispatchers that echo the requested id back as the title and play URL.
 * The echo lets a test tell which video the screen loaded. Several tests send a second intent
 * through newIntent and wait for the screen to reflect the new id. Others open the screen through
 * startAction or from a NewsItemBean extra, or tap the comment count after the detail request
 * failed. Each test polls through rule.await and ends by pausing, stopping and destroying the
 * activity.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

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

/** Watch a video story: the story's title shows and its first comments are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class VideoDetailActivityTest {
    /**
     * The rule provides the server, the application and the await polling helper.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void videoStoryShowsTitleAndComments() throws Exception {
        // The detail has isComment 1 and a commentCount of 2, and the comment list answer holds
        // two entries, c1 and c2.
        List<String> paths = DetailAnswers.answer(rule,
                "/getContentDetail", "{\"status\":200,\"data\":{\"id\":\"v9\",\"title\":\"江边夜景\","
                        + "\"longTitle\":\"江边夜景\",\"contentType\":4,\"isComment\":1,\"commentCount\":2,"
                        + "\"playUrl\":\"https://media.example/v9.mp4\"}}",
                "/getFirstCommentList", "{\"status\":200,\"total\":2,\"list\":["
                        + "{\"id\":\"c1\",\"txt\":\"真美\",\"userName\":\"甲\"},{\"id\":\"c2\",\"txt\":\"想去\",\"userName\":\"乙\"}]}");
        // The contentType extra of 4 matches the contentType in the detail body.
        Intent intent = new Intent(rule.app, VideoDetailActivity.class)
                .putExtra("contentId", "v9").putExtra("contentType", 4);
        ActivityController<VideoDetailActivity> controller =
                Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        TextView title = controller.get().findViewById(R.id.tv_title);
        LRecyclerView list = controller.get().findViewById(R.id.recyclerview_comment);
        // The adapter is read once, right after setup, and is reused by the await below.
        LRecyclerViewAdapter rows = (LRecyclerViewAdapter) list.getAdapter();

        // Waits for both the row count and the title, because the detail and the comments arrive
        // through separate requests with no fixed order.
        rule.await(() -> rows.getInnerAdapter().getItemCount() == 2 && "江边夜景".contentEquals(title.getText()));
        assertEquals("江边夜景", title.getText().toString());
        assertEquals(2, rows.getInnerAdapter().getItemCount());
        // The recorded path carries the full /contentapi/api/content prefix, although the answer
        // was keyed on the suffix alone.
        assertTrue(paths.contains("/contentapi/api/content/getFirstCommentList"));
        controller.pause().stop().destroy();
    }

    /** A video sent to the open video screen is the one it shows next. */
    @Test
    public void videoSentToTheOpenScreenIsShown() throws Exception {
        // rule.routes() is called before the custom dispatcher is installed, as in the other tests
        // here that install their own.
        rule.routes();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each answer echoes the id query parameter as the id, title and longTitle. A
                // request with id=v10 therefore makes the title read "v10".
                String id = request.getRequestUrl().queryParameter("id");
                return new MockResponse().setBody("{\"status\":200,\"data\":{\"id\":\"" + id + "\",\"title\":\"" + id
                        + "\",\"longTitle\":\"" + id + "\",\"contentType\":4,\"playUrl\":\"https://media.example/" + id + ".mp4\"}}");
            }
        });
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(rule.app, VideoDetailActivity.class).putExtra("contentId", "v9").putExtra("contentType", 4)).setup();
        TextView title = controller.get().findViewById(R.id.tv_title);
        // Waits for v9 to show before sending the second intent, so the "v10" title can only come
        // from that intent.
        rule.await(() -> "v9".contentEquals(title.getText()));

        // contentId v10 arrives through onNewIntent on the activity that is already open.
        controller.newIntent(new Intent(rule.app, VideoDetailActivity.class).putExtra("contentId", "v10").putExtra("contentType", 4));

        rule.await(() -> "v10".contentEquals(title.getText()));
        assertEquals("v10", title.getText().toString());
        controller.pause().stop().destroy();
    }

    /** A story sent to the open screen lists its own first page of comments. */
    @Test
    public void storySentToTheOpenScreenListsItsFirstComments() throws Exception {
        rule.routes();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read once and kept, because the comment request carries its fields
                // in the form body, while the detail request carries id in the query.
                String body = request.getBody().readUtf8();
                if (request.getPath().contains("getFirstCommentList")) {
                    // Extracts the id form field. For example, "pageNum=1&id=v10&pageSize=10"
                    // becomes "v10". If there is no id= field, the body is left unchanged.
                    String id = body.replaceAll(".*(?:^|&)id=([^&]*).*", "$1");
                    // Only page 1 returns a row, while pages reports 2. The two checks match
                    // "pageNum=1" only as a whole value, so "pageNum=10" gets the empty list.
                    return new MockResponse().setBody(body.contains("pageNum=1&") || body.endsWith("pageNum=1")
                            ? "{\"status\":200,\"pages\":2,\"list\":[{\"id\":\"" + id + "c\",\"txt\":\"" + id + "\"}]}"
                            : "{\"status\":200,\"pages\":2,\"list\":[]}");
                }
                // Any other request is taken as the detail request, and its body echoes the id.
                String id = request.getRequestUrl().queryParameter("id");
                return new MockResponse().setBody("{\"status\":200,\"data\":{\"id\":\"" + id + "\",\"longTitle\":\"" + id
                        + "\",\"contentType\":4,\"isComment\":1,\"playUrl\":\"https://media.example/" + id + ".mp4\"}}");
            }
        });
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(rule.app, VideoDetailActivity.class).putExtra("contentId", "v9").putExtra("contentType", 4)).setup();
        LRecyclerView list = controller.get().findViewById(R.id.recyclerview_comment);
        // Waits for the single row from the first comment page of v9.
        rule.await(() -> ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount() == 1);

        controller.newIntent(new Intent(rule.app, VideoDetailActivity.class).putExtra("contentId", "v10").putExtra("contentType", 4));

        // After the new intent, the list must again hold exactly one row, which is the first page
        // of v10.
        rule.await(() -> ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount() == 1);
        assertEquals(1, ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    /** A clip sent to a screen opened from a list item plays the sent clip, not the list item's. */
    @Test
    public void clipSentAfterAListItemPlaysTheSentClip() throws Exception {
        rule.routes();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String id = request.getRequestUrl().queryParameter("id");
                return new MockResponse().setBody("{\"status\":200,\"data\":{\"id\":\"" + id + "\",\"longTitle\":\"" + id
                        + "\",\"contentType\":4,\"playUrl\":\"https://media.example/" + id + ".mp4\"}}");
            }
        });
        // The bean carries id v9, type 4 and an article with its own play URL for v9.
        NewsItemBean item = new NewsItemBean("v9", 4);
        item.setArticleBean(JsonParser.fromJson("{\"id\":\"v9\",\"longTitle\":\"v9\",\"playUrl\":\"https://media.example/v9.mp4\"}", NewsArticleBean.class));
        // This intent carries only the bean, with no contentId extra.
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(rule.app, VideoDetailActivity.class).putExtra("newsItemBean", item)).setup();
        GSYVideoView player = controller.get().findViewById(R.id.video_view);
        TextView title = controller.get().findViewById(R.id.tv_title);

        // The second intent names v10 by id.
        controller.newIntent(new Intent(rule.app, VideoDetailActivity.class).putExtra("contentId", "v10").putExtra("contentType", 4));

        rule.await(() -> "v10".contentEquals(title.getText()));
        // The player's origin URL must be the v10 URL from the dispatcher's echo, not the v9 URL
        // in the bean.
        assertEquals("https://media.example/v10.mp4", player.getOriginUrl());
        controller.pause().stop().destroy();
    }

    /** A video opened through startAction with an id shows that video. */
    @Test
    public void videoOpenedByIdShowsThatVideo() throws Exception {
        DetailAnswers.answer(rule, "/getContentDetail", "{\"status\":200,\"data\":{\"id\":\"v9\",\"longTitle\":\"江边夜景\","
                + "\"contentType\":4,\"playUrl\":\"https://media.example/v9.mp4\"}}");
        // A plain Activity acts as the caller. Its shadow records the intent that startAction
        // starts.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoDetailActivity.startAction(caller, "https://media.example/v9", "v9");
        // The intent built by startAction is taken from the caller's shadow and used to build the
        // screen.
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        TextView title = controller.get().findViewById(R.id.tv_title);

        rule.await(() -> "江边夜景".contentEquals(title.getText()));
        assertEquals("江边夜景", title.getText().toString());
        controller.pause().stop().destroy();
    }

    /** Tapping the comment icon while the story failed to load stays on the screen. */
    @Test
    public void commentIconBeforeTheStoryLoadsStaysOnTheScreen() throws Exception {
        // The detail request answers with status 500, so the story never loads.
        List<String> paths = DetailAnswers.answer(rule, "/getContentDetail", "{\"status\":500,\"message\":\"busy\"}");
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(rule.app, VideoDetailActivity.class).putExtra("contentId", "v9").putExtra("contentType", 4)).setup();
        // Waits until the detail request has reached the server, then idles the main looper so
        // that its failure handling runs.
        rule.await(() -> paths.contains("/contentapi/api/content/getContentDetail"));
        shadowOf(Looper.getMainLooper()).idle();

        // Taps the comment count, with no loaded story behind it.
        controller.get().findViewById(R.id.tv_bottom_comment_num).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The application's shadow recorded no started activity, so the tap opened nothing.
        assertNull(shadowOf(rule.app).getNextStartedActivity());
        controller.pause().stop().destroy();
    }
}
