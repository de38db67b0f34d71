/*
 * Drives MediaNewsDetailActivity against a MockWebServer. The first test serves any article id
 * through a dispatcher that echoes the id as the title, then swaps articles with newIntent. It
 * checks that only the new body fragment remains and that the comment list is replaced, not
 * appended to. The second test starts read-aloud on the shared VideoManager singleton, opens an
 * article whose details are not served, and checks that pausing and resuming speech leaves the
 * page open. It clears the singleton's player before and after, so other tests do not inherit it.
 */
package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.widget.media.AudioPlayerHost;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.subscribe.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.iflytek.cloud.SpeechSynthesizer;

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

import java.util.ArrayList;
import java.util.List;

/** A media account's article page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class MediaNewsDetailActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /** An article sent to the open article page is the one its body shows next, with its first comments. */
    @Test
    public void articleSentToTheOpenPageIsShown() throws Exception {
        rule.routes();
        // Requests carrying contentId are detail requests and get an article with that id; all
        // other requests are treated as comment pages.
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String id = request.getRequestUrl().queryParameter("contentId");
                if (id == null) {
                    // each article has one page of comments
                    String row = "{\"id\":\"c1\",\"content\":\"Nice\",\"userName\":\"Li\",\"createTime\":\"2024-01-01 10:00:00\"}";
                    // Only pageNum 1 gets a row, so each article has exactly one comment and later
                    // pages come back empty.
                    boolean first = "1".equals(request.getRequestUrl().queryParameter("pageNum"));
                    return new MockResponse().setBody("{\"status\":200,\"list\":[" + (first ? row : "") + "]}");
                }
                return new MockResponse().setBody("{\"status\":200,\"id\":\"" + id + "\",\"title\":\"" + id + "\",\"relateNews\":[],\"relateTopic\":[]}");
            }
        });
        ActivityController<MediaNewsDetailActivity> controller = Robolectric.buildActivity(
                MediaNewsDetailActivity.class, article("n2")).setup();
        // The first article must be fully shown with its one comment before the swap, so the later
        // count of 1 can only come from n5.
        rule.await(() -> "n2".equals(shownArticle(controller)) && commentRows(controller) == 1);

        // Delivers a second article to the same running page instead of opening a new one.
        controller.newIntent(article("n5"));

        rule.await(() -> "n5".equals(shownArticle(controller)));
        assertEquals("n5", shownArticle(controller));
        // the earlier article's body has left: the two would lie one over the other
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.frame_layout)).getChildCount());
        View noComment = controller.get().findViewById(R.id.tv_no_comment);
        // Waits until the new article's comment load ends, either showing the no-comment view or
        // filling rows.
        rule.await(() -> noComment.getVisibility() == View.VISIBLE || commentRows(controller) > 0);
        // Exactly 1 row means n5's comment replaced n2's; keeping both would give 2.
        assertEquals(1, commentRows(controller));
        // Tears the page down so its work stops before the next test.
        controller.pause().stop().destroy();
    }

    /** Read aloud that begins and resumes while an article opened by its id still waits for its details leaves the page open. */
    @Test
    public void readAloudGoesOnWhileTheArticleLoads() {
        AudioPlayerHost.Host host = Robolectric.buildActivity(AudioPlayerHost.Host.class).setup().get();
        List<NewsItemBean> items = new ArrayList<>();
        items.add(JsonParser.fromJson("{\"id\":\"a1\",\"title\":\"Bridge\",\"contentType\":1,\"articleBean\":{},\"txt\":\"The bridge opens.\"}", NewsItemBean.class));
        // Clears any player left on the singleton so playVoiceList starts fresh on this host.
        VideoManager.getInstance().setAudioPlayer(null);
        VideoManager.getInstance().playVoiceList(host, host.hashCode(), items, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // the stand-in server holds the details back
        ActivityController<MediaNewsDetailActivity> controller = Robolectric.buildActivity(
                MediaNewsDetailActivity.class, article("n7")).setup();

        // Restarts reading from item 0 while the article page is open and still waiting for its
        // details.
        VideoManager.getInstance().getAudioPlayer().restartPlayback(items, 0);
        // the listener pauses and resumes it from the notification, then it is read to its end
        SpeechSynthesizer.getSynthesizer().pauseSpeaking();
        SpeechSynthesizer.getSynthesizer().resumeSpeaking();
        shadowOf(Looper.getMainLooper()).idle();

        // The page must not have closed itself during the restart, pause and resume.
        assertFalse(controller.get().isFinishing());
        VideoManager.getInstance().setAudioPlayer(null);
    }

    /**
     * Reads the contentId argument of the body fragment in frame_layout, or null before any
     * fragment is attached.
     */
    private String shownArticle(ActivityController<MediaNewsDetailActivity> controller) {
        Fragment body = controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        return body == null ? null : body.getArguments().getString("contentId");
    }

    private int commentRows(ActivityController<MediaNewsDetailActivity> controller) {
        LRecyclerView comments = controller.get().findViewById(R.id.recyclerview_comment);
        // Counts only the inner adapter's items, leaving out the header and footer rows that the
        // LRecyclerViewAdapter wrapper adds; it returns 0 before an adapter is set.
        return comments.getAdapter() == null ? 0 : ((LRecyclerViewAdapter) comments.getAdapter()).getInnerAdapter().getItemCount();
    }

    private Intent article(String id) {
        return new Intent(rule.app, MediaNewsDetailActivity.class).putExtra("newsItemBean", new NewsItemBean(id, 1));
    }
}
