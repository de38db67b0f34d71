/*
 * Drives the follow tab fragment end to end under Robolectric, with every backend call answered by
 * the rule's mock web server. Five canned responses are queued in the order the fragment asks for
 * them. The fragment is built through its ARouter route and added to a bare AppCompatActivity. The
 * test then waits for the recommendation row, taps follow and waits for the post list. It ends by
 * reading the recorded requests back in order and checking each path.
 */
package net.dravator.topics.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import net.dravator.topics.R;
import net.dravator.topics.adapter.PostAdapter;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FollowFragmentTest {
    /**
     * The rule supplies the mock server, route registration, the polling await and the application
     * object used here and in the sibling tests.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    // The circle's follow tab recommends users while the member follows nobody; following one
    // sends the follow and turns the page to the followed users' posts.
    @Test
    public void followingARecommendedUserShowsTheFollowedPosts() throws Exception {
        // Requests take the site id and api sign from the theme held by AppThemeInstance, so the
        // theme must be set before the fragment starts loading.
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        AppThemeInstance.getInstance().setAppTheme(theme);
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\"}", UserInfoBean.class));
        // The server hands out queued responses first in, first out, one per request, so this
        // order must match the paths array below: attention check (false), recommended users,
        // follow, attention check again (true), followed posts.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"data\":false}"));
        // A single page (pages 1, pageNum 1) with one recommended user, u5, not yet followed
        // (isAttention 0).
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pages\":1,\"pageNum\":1,"
                + "\"list\":[{\"id\":\"u5\",\"username\":\"阿明\",\"isAttention\":0}]}"));
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        // The second attention check now reports true, and after that the fragment asks for the
        // followed users' posts.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"data\":true}"));
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pages\":1,\"pageNum\":1,\"list\":[{\"id\":\"p9\","
                + "\"userId\":\"u5\",\"userName\":\"阿明\",\"content\":\"金门看海\",\"createtime\":\"2026-12-01 10:00:00\","
                + "\"itemType\":0}]}"));

        // MainFragment reaches the page through its route
        rule.routes();
        // For a fragment route, navigation() returns a new instance of that fragment; it can find
        // the route only after rule.routes() has run.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/topics/FollowFragment").navigation();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the unstarted activity because setup() runs onCreate, and AppCompat
        // views inflated then need a Theme.AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        // commitNow runs the transaction at once, so getView() is not null on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The header list is looked up again on each poll because it may not exist until the
        // attention response has been handled.
        rule.await(() -> {
            RecyclerView header = fragment.getView().findViewById(R.id.rv_recommend_friend);
            return header != null && header.findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView friends = fragment.getView().findViewById(R.id.rv_recommend_friend);
        TextView name = friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("阿明", name.getText().toString());

        // The main looper clock is moved on first because, as SideFragmentTest notes, the list
        // drops a click within half a second of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_attention).performClick();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // The follow leads to the last queued response, whose one post fills the adapter; waiting
        // for size 1 means that response has been bound.
        rule.await(() -> ((PostAdapter) list.getAdapter()).getData().size() == 1);

        assertEquals("p9", ((PostAdapter) list.getAdapter()).getItem(0).getId());
        // Once a user is followed, the list shows the posts with no header layout above them.
        assertEquals(0, ((PostAdapter) list.getAdapter()).getHeaderLayoutCount());
        String[] paths = {"getAttentionInfo", "getRecommendFriendList", "followUser", "getAttentionInfo", "getRecommendPosts"};
        for (String path : paths) {
            // If no request arrives within five seconds, takeRequest returns null and the test
            // fails on the next line.
            RecordedRequest request = rule.server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/communityapi/api/strait/" + path, request.getRequestUrl().encodedPath());
            if (path.equals("followUser")) {
                // The follow is sent as a form body, so the followed user's id appears as
                // targetUserId=u5.
                assertTrue(request.getBody().readUtf8().contains("targetUserId=u5"));
            }
        }
    }
}
