/*
 * Opens the post detail, user page and topic detail screens through NewsRouter. It takes the
 * intent the router started from the application's shadow and builds that activity with
 * Robolectric. setUp registers routes through the rule, drops the database singleton, sets the
 * theme and signs in user u1. Each test then installs answers with answer(), waits for the screen
 * to show its data and checks the request parameters through request(). It taps praise or follow
 * and checks the screen's text and result code.
 */
package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.AttentionEntity;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.strait.PostData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import net.dravator.topics.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Post detail, user page and topic detail, opened by their routes as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TopicsDetailScreensTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();
    /**
     * The dispatcher's threads add to this list while the test thread reads it, hence a
     * copy-on-write list; every request is kept in arrival order.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        rule.routes();
        // Nulls the private static instance, so the next getInstance builds a database for this
        // test's application and does not reuse the one from the previous test.
        Field db = AppDataBase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        // request params read the site id and api sign from the theme
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        AppThemeInstance.getInstance().setAppTheme(theme);
        // The signed-in user u1 is distinct from u2, the user the screens show.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\"}", UserInfoBean.class));
    }

    /** Answers each call by its last path segment: name, body, name, body... */
    private void answer(String... namesAndBodies) {
        Map<String, String> bodies = new HashMap<>();
        // Pairs are read two at a time. An odd count, such as ("a", "x", "b"), reaches index 3
        // when i is 2 and throws.
        for (int i = 0; i < namesAndBodies.length; i += 2) {
            bodies.put(namesAndBodies[i], namesAndBodies[i + 1]);
        }
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getRequestUrl().encodedPath();
                // A path ending in /getPostDetail looks up getPostDetail; a name with no entry
                // gets a 404.
                String body = bodies.get(path.substring(path.lastIndexOf('/') + 1));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
    }

    private RecordedRequest request(String name) throws InterruptedException {
        // Waits until some path ends in /name, then returns the earliest match. The leading slash
        // keeps a name like Posts from matching getUserPosts.
        rule.await(() -> requests.stream().anyMatch(r -> r.getRequestUrl().encodedPath().endsWith("/" + name)));
        return requests.stream().filter(r -> r.getRequestUrl().encodedPath().endsWith("/" + name)).findFirst()
                .orElseThrow(() -> new AssertionError(name + " not requested"));
    }

    @SuppressWarnings("unchecked")
    private <A extends Activity> A open(String path, Bundle extras) throws InterruptedException {
        NewsRouter.navigate(path, extras);
        // peekNextStartedActivity only checks for the intent; getNextStartedActivity then takes it
        // off the queue.
        rule.await(() -> shadowOf(rule.app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(rule.app).getNextStartedActivity();
        try {
            Class<A> screen = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // Robolectric records starts without creating activities, so the screen is built here
            // from the routed intent and its extras.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The posts list of the screen's fragment, once it holds a post. */
    private RecyclerView posts(Activity screen) throws InterruptedException {
        // The null check comes first because findViewById returns null until the list is in the
        // hierarchy.
        rule.await(() -> screen.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        return screen.findViewById(R.id.recyclerView);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void postDetailShowsThePostAndPraisesIt() throws Exception {
        // One file in the post gives one item in rv_images, and praiseCount 2 must become 3 after
        // the tap.
        answer("getPostDetail", "{\"status\":200,\"data\":{\"id\":\"p1\",\"userId\":\"u2\",\"userName\":\"阿明\","
                        + "\"content\":\"海峡两岸\",\"praiseCount\":2,\"itemType\":1,\"files\":[{\"path\":\"https://img.example/a.jpg\"}]}}",
                "likePost", "{\"status\":200}");
        Bundle extras = new Bundle();
        extras.putString("KEY_POST_ID", "p1");
        ScPostDetailActivity screen = open("/topics/ScPostDetailActivity", extras);
        rule.await(() -> text(screen, R.id.tv_content).length() > 0);

        assertEquals("海峡两岸", text(screen, R.id.tv_content));
        assertEquals("阿明", text(screen, R.id.tv_name));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_images)).getAdapter().getItemCount());
        assertEquals("p1", request("getPostDetail").getRequestUrl().queryParameter("contentId"));

        screen.findViewById(R.id.tv_praise).performClick();
        rule.await(() -> "3".equals(text(screen, R.id.tv_praise)));

        assertEquals("3", text(screen, R.id.tv_praise));
        assertTrue(request("likePost").getBody().readUtf8().contains("contentId=p1"));
        // Back ends the screen with result code 67 and a PostData that carries the new praise
        // count of 3.
        screen.onBackPressed();
        assertEquals(67, shadowOf(screen).getResultCode());
        PostData back = shadowOf(screen).getResultIntent().getParcelableExtra("KEY_POST_DATA");
        assertEquals(3, back.getPraiseCount());
    }

    @Test
    public void userPageShowsTheUserAndFollowsThem() throws Exception {
        // fansNum 5 must show as 6 through fans_num_format once the user is followed.
        answer("getUserPage", "{\"status\":200,\"username\":\"阿明\",\"fansNum\":5,\"isShow\":1}",
                "followUser", "{\"status\":200}",
                "getUserPosts", "{\"status\":200,\"pages\":1,\"list\":[{\"id\":\"p7\",\"userId\":\"u2\",\"content\":\"帖子\"}]}");
        Bundle extras = new Bundle();
        extras.putString("KEY_USER_ID", "u2");
        UserPageActivity screen = open("/topics/UserPageActivity", extras);
        rule.await(() -> text(screen, R.id.tv_name).length() > 0);

        assertEquals("阿明", text(screen, R.id.tv_name));
        assertEquals("u2", request("getUserPage").getRequestUrl().queryParameter("userId"));
        assertEquals(1, posts(screen).getAdapter().getItemCount());
        assertEquals("u2", request("getUserPosts").getRequestUrl().queryParameter("userId"));

        screen.findViewById(R.id.tv_follow).performClick();
        // The wait ends when the screen's result code is 101, and the checks after it read the
        // screen's state at that point.
        rule.await(() -> shadowOf(screen).getResultCode() == 101);

        assertEquals(101, shadowOf(screen).getResultCode());
        assertEquals(screen.getString(R.string.followed), text(screen, R.id.tv_follow));
        assertEquals(screen.getString(R.string.fans_num_format, "6"), text(screen, R.id.tv_fans_num));
        assertTrue(request("followUser").getBody().readUtf8().contains("targetUserId=u2"));
    }

    @Test
    public void topicDetailShowsTheTopicAndUnfollowsIt() throws Exception {
        answer("getTopicConv", "{\"status\":200,\"data\":{\"id\":\"t1\",\"title\":\"两岸\",\"content\":\"话题介绍\",\"fansNum\":\"9\"}}",
                "unfollowTopic", "{\"status\":200}",
                "getTopicPosts", "{\"status\":200,\"pages\":1,\"list\":[{\"id\":\"p9\",\"userId\":\"u2\",\"content\":\"帖子\"}]}");
        // The topic answer has no follow field, so this stored AttentionEntity for t1 is what the
        // followed label checked below has to come from.
        AppDataBase.getInstance(rule.app).getRewardGiftRecordDao().insert(new AttentionEntity(2, "t1"));
        Bundle extras = new Bundle();
        extras.putString("KEY_ID", "t1");
        TopicDetailActivity screen = open("/topics/TopicDetailActivity", extras);
        rule.await(() -> text(screen, R.id.tv_title).length() > 0);

        assertEquals("两岸", text(screen, R.id.tv_title));
        assertEquals("话题介绍", text(screen, R.id.tv_content));
        assertEquals(screen.getString(R.string.followed), text(screen, R.id.tv_follow));
        assertEquals(1, posts(screen).getAdapter().getItemCount());
        // The posts request carries topicId t1, taken from KEY_ID.
        assertEquals("t1", request("getTopicPosts").getRequestUrl().queryParameter("topicId"));

        screen.findViewById(R.id.tv_follow).performClick();
        rule.await(() -> shadowOf(screen).getResultCode() == 100);

        // the list of followed topics drops a topic unfollowed here
        assertEquals(100, shadowOf(screen).getResultCode());
        // After unfollowing, the button shows the follow label again.
        assertEquals(screen.getString(R.string.follow), text(screen, R.id.tv_follow));
        assertTrue(request("unfollowTopic").getBody().readUtf8().contains("topicId=t1"));
    }
}
