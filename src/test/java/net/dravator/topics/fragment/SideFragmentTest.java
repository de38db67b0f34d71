/*
 * Covers the circle feed fragment and the topic post list under Robolectric, serving canned JSON
 * from the rule's mock server. The first test checks the feed request and a like: the counter goes
 * from 2 to 3, the likePost body carries the post id and a matching row lands in the local
 * database. Two tests share a helper that taps the third image of a post whose second file has no
 * path, then checks the preview intent's list and index. The last test detaches and reattaches the
 * feed so that it reloads, fails the reload with a 500 and checks that the loaded row stays.
 */
package net.dravator.topics.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import net.dravator.topics.R;
import net.dravator.topics.activity.MediaPreviewActivity;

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
public class SideFragmentTest {
    /**
     * The rule supplies the mock server, routes(), the polling await and the application whose
     * started activities are read in the preview checks.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    // The circle feed lists the posts of the "shenbian" plate, and a like on a row is sent.
    @Test
    public void feedListsPostsAndALikeIsSent() throws Exception {
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        AppThemeInstance.getInstance().setAppTheme(theme);
        // A current user, u1, is saved before the feed loads and the like is sent.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\"}", UserInfoBean.class));
        // A single page with post p1 and praiseCount 2; the praise counter must show 2 before the
        // tap and 3 after it.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pages\":1,\"pageNum\":1,\"list\":[{\"id\":\"p1\","
                + "\"userId\":\"u2\",\"userName\":\"海峡\",\"content\":\"两岸一家亲\",\"createtime\":\"2026-12-01 10:00:00\","
                + "\"praiseCount\":2,\"itemType\":0}]}"));
        // Empty success body for the likePost request that the tap sends.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        SideFragment fragment = new SideFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        rule.await(() -> list.findViewHolderForAdapterPosition(0) != null);

        // Requests are recorded in arrival order, so the first one taken is the feed load.
        RecordedRequest feed = rule.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/communityapi/api/strait/getPostsByCode", feed.getRequestUrl().encodedPath());
        // The plate is sent as the code query parameter.
        assertEquals("shenbian", feed.getRequestUrl().queryParameter("code"));
        TextView praise = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sc_praise);
        assertEquals("2", praise.getText().toString());

        // the list drops a tap within half a second of the clock's start as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The counter is polled until it reads 3, which is the response's 2 plus this like.
        praise.performClick();
        rule.await(() -> "3".contentEquals(praise.getText()));

        // The second recorded request is the like, sent after the feed load.
        RecordedRequest like = rule.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/communityapi/api/strait/likePost", like.getRequestUrl().encodedPath());
        assertTrue(like.getBody().readUtf8().contains("contentId=p1"));
        assertEquals("3", praise.getText().toString());
        // The like also leaves a row in the local database, found by the type and post id looked
        // up here.
        assertNotNull(AppDataBase.getInstance(host).getMediaFollowDao().findByTypeAndId(3, "p1"));
    }

    /**
     * Four files with itemType 2, the second with a null path. The preview keeps three, so the
     * tapped third file, c, should open at index 1 of the preview list.
     */
    private static final String FOUR_FILES = "\"itemType\":2,\"files\":[{\"path\":\"https://portal.example/img/a.png\"},"
            + "{\"path\":null},{\"path\":\"https://portal.example/img/c.png\"},{\"path\":\"https://portal.example/img/d.png\"}]";

    // A tap on a post's image opens the preview at that image, even when a file without a path,
    // which the preview leaves out, comes before it.
    @Test
    public void imageTapAfterAFileWithoutPathPreviewsThatImage() throws Exception {
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        AppThemeInstance.getInstance().setAppTheme(theme);
        // Post p2 carries the four files; no current user is saved in this test.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pages\":1,\"pageNum\":1,\"list\":[{\"id\":\"p2\","
                + "\"userId\":\"u2\",\"userName\":\"海峡\",\"content\":\"市集\",\"createtime\":\"2026-12-01 10:00:00\"," + FOUR_FILES + "}]}"));
        // Routes are registered before the fragment is built, as in the follow test.
        rule.routes();
        tapThirdImageAndCheckPreview(new SideFragment(), R.id.sc_images);
    }

    // The same with a topic's post list, which binds its rows with PostListAdapter.
    @Test
    public void topicListImageTapAfterAFileWithoutPathPreviewsThatImage() throws Exception {
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        AppThemeInstance.getInstance().setAppTheme(theme);
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pages\":1,\"pageNum\":1,\"list\":[{\"id\":\"p3\","
                + "\"userId\":\"u2\",\"userName\":\"海峡\",\"content\":\"市集\",\"createtime\":\"2026-12-01 10:00:00\"," + FOUR_FILES + "}]}"));
        rule.routes();
        // The topic list's rows keep their image grid under lj_images, while the feed's grid is
        // under sc_images, so the helper takes the id.
        tapThirdImageAndCheckPreview(TopicPostListFragment.newInstance("t1", 1), R.id.lj_images);
    }

    /**
     * Hosts the fragment, waits for the first row and then for its image grid, taps grid position
     * 2 and reads the preview intent the tap starts.
     */
    private void tapThirdImageAndCheckPreview(Fragment fragment, int imagesId) throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        rule.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView images = list.findViewHolderForAdapterPosition(0).itemView.findViewById(imagesId);
        // The nested grid binds its cells on its own layout pass, so it needs a wait of its own
        // after the outer row. Position 2 is the third file, because the grid still holds a cell
        // for the pathless file at position 1.
        rule.await(() -> images.findViewHolderForAdapterPosition(2) != null);

        images.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Running the main looper delivers work the click posted before the started activity is
        // looked for.
        shadowOf(Looper.getMainLooper()).idle();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line still returns it.
        rule.await(() -> shadowOf(rule.app).peekNextStartedActivity() != null);
        Intent preview = shadowOf(rule.app).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), preview.getComponent().getClassName());
        List<String> media = preview.getStringArrayListExtra(MediaPreviewActivity.MEDIA_LIST);
        // Four files minus the one with a null path leaves 3 entries.
        assertEquals(3, media.size());
        // A missing index reads as -1, and get(-1) throws. The expected index is 1: tapped
        // position 2 minus the one dropped file before it, which picks out c.
        assertEquals("https://portal.example/img/c.png", media.get(preview.getIntExtra(MediaPreviewActivity.SELECT_INDEX, -1)));
    }

    // The feed shown again over its loaded rows keeps them when the reload fails.
    @Test
    public void failedReloadUncoversLoadedRows() throws Exception {
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        AppThemeInstance.getInstance().setAppTheme(theme);
        // The first load delivers one post, which the failed reload must leave in place.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pages\":1,\"pageNum\":1,\"list\":[{\"id\":\"p1\","
                + "\"userId\":\"u2\",\"userName\":\"海峡\",\"content\":\"两岸一家亲\",\"itemType\":0}]}"));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        SideFragment fragment = new SideFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        rule.await(() -> list.findViewHolderForAdapterPosition(0) != null);

        // a rebuilt view resumes again: loading shows over the rows while the reload waits on the server
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Reattaching gives the fragment a new view and resumes it, which starts a reload; the
        // loading view is checked at once, while that request is still unanswered.
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertNotNull(fragment.getView().findViewById(R.id.tvEmptyLoading));
        // The 500 is queued only after the loading view has been seen. Until then the server holds
        // the reload request, so the check before cannot race the failure.
        rule.server.enqueue(new MockResponse().setResponseCode(500));
        // The loading view going away means the failure has been handled.
        rule.await(() -> fragment.getView().findViewById(R.id.tvEmptyLoading) == null);

        // Two requests in all: the first load and the failed reload.
        assertEquals(2, rule.server.getRequestCount());
        assertNull(fragment.getView().findViewById(R.id.tvEmptyLoading));
        assertTrue(list.isShown());
        // The adapter still holds the row from the first load.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
