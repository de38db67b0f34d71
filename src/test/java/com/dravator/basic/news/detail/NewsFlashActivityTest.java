/*
 * Tests the news-flash timeline and the card list page when a new card arrives through
 * onNewIntent, plus a timeline whose channel has no stories. The timeline tests use
 * answerChannels, whose dispatcher answers each request by its channelId query and logs it in
 * asked. The card page test uses DetailAnswers and watches the paths it records. The card helper
 * builds each screen's intent from a StyleCardBean parsed from JSON, and stories reads the
 * timeline's inner adapter.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.TodayNewsAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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

/** The news-flash screens: a card's timeline of stories, and the card's list page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class NewsFlashActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /**
     * Holds the path and channel of each request, in arrival order, and is printed as the failure
     * message if the first story is wrong. It is a concurrent list because the dispatcher adds to
     * it from the server's thread while the test reads it.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    /** Answers a channel's list with its stories: "a" has ten, "b" thirty, "empty" none. */
    private void answerChannels() throws Exception {
        rule.routes();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String channel = request.getRequestUrl().queryParameter("channelId");
                asked.add(request.getRequestUrl().encodedPath() + "?" + channel);
                // Any channel other than a or b, including a missing one, gets an empty list with
                // total 0.
                int total = "a".equals(channel) ? 10 : "b".equals(channel) ? 30 : 0;
                StringBuilder list = new StringBuilder();
                for (int i = 1; i <= total; i++) {
                    // Minutes count down from 59, so story 1 is the newest and channel b's story
                    // 30 reads 09:30. The same title and time go on the item and inside its
                    // articleBean.
                    String story = "\"title\":\"" + channel + " " + i + "\",\"publishTime\":\"2026-12-11 09:" + (60 - i) + ":00\"";
                    // Ids join channel and index, so channel b's first story is b1.
                    list.append(i > 1 ? "," : "").append("{\"id\":\"").append(channel).append(i).append("\",\"contentType\":1,")
                            .append(story).append(",\"articleBean\":{").append(story).append("}}");
                }
                return new MockResponse().setBody("{\"status\":200,\"total\":" + total + ",\"list\":[" + list + "]}");
            }
        });
    }

    private Intent card(Class<?> screen, String card) {
        return new Intent(rule.app, screen).putExtra("styleCardBean", JsonParser.fromJson(card, StyleCardBean.class));
    }

    private static TodayNewsAdapter stories(ActivityController<NewsFlashActivity> controller) {
        LRecyclerView list = controller.get().findViewById(R.id.recyclerview);
        // Counting the inner TodayNewsAdapter gives stories only, not any rows the
        // LRecyclerViewAdapter wrapper adds.
        return (TodayNewsAdapter) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
    }

    /** A card whose timeline answers with no story before the screen is first laid out still lays it out. */
    @Test
    public void emptyTimelineLaysOut() throws Exception {
        answerChannels();
        ActivityController<NewsFlashActivity> controller = Robolectric.buildActivity(NewsFlashActivity.class,
                card(NewsFlashActivity.class, "{\"channelId\":\"empty\"}")).create().start().resume();
        EmptyLayout empty = controller.get().findViewById(R.id.empty_view);
        // Waits for the empty view's error state to read 9 before layout is allowed.
        rule.await(() -> empty.getErrorState() == 9);

        // visible lays the screen out, and idle then runs the work posted by that pass.
        controller.visible();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, stories(controller).getItemCount());
        controller.pause().stop().destroy();
    }

    /**
     * A card sent to the open timeline, after the last one's stories all showed, lists the new
     * card's stories from its first page and loads its next page.
     */
    @Test
    public void cardSentToTheOpenTimelineIsListedAndPaged() throws Exception {
        answerChannels();
        ActivityController<NewsFlashActivity> controller = Robolectric.buildActivity(NewsFlashActivity.class,
                card(NewsFlashActivity.class, "{\"channelId\":\"a\"}")).setup();
        rule.await(() -> stories(controller).getItemCount() == 10);

        // The second card arrives while channel a's ten stories are showing.
        controller.newIntent(card(NewsFlashActivity.class, "{\"channelId\":\"b\"}"));
        rule.await(() -> stories(controller).getItemCount() == 10);
        assertEquals(10, stories(controller).getItemCount());
        // A count of 10 alone cannot tell the channels apart, so the first id, b1, shows the list
        // now holds channel b.
        assertEquals(asked.toString(), "b1", stories(controller).getItems().get(0).getId());
        LRecyclerView list = controller.get().findViewById(R.id.recyclerview);
        // Scrolls to the wrapper's last position, then gives the list an idle scroll state, the
        // event it reacts to when deciding whether to load the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);

        // The next page's ten stories bring the count to 20.
        rule.await(() -> stories(controller).getItemCount() == 20);
        assertEquals(20, stories(controller).getItemCount());
        controller.pause().stop().destroy();
    }

    /** A card sent to the open card page reads that card's list. */
    @Test
    public void cardSentToTheOpenCardPageIsRead() throws Exception {
        List<String> paths = DetailAnswers.answer(rule);
        ActivityController<NewsFlashMoreActivity> controller = Robolectric.buildActivity(NewsFlashMoreActivity.class,
                card(NewsFlashMoreActivity.class, "{\"title\":\"早班\",\"jsonPath\":\"https://portal.example/json/m1.json\"}")).setup();
        // The page should request the path of the card's jsonPath, here /json/m1.json.
        rule.await(() -> paths.contains("/json/m1.json"));

        controller.newIntent(card(NewsFlashMoreActivity.class, "{\"title\":\"晚班\",\"jsonPath\":\"https://portal.example/json/m2.json\"}"));

        // After the new intent, the second card's m2.json path must be asked as well.
        rule.await(() -> paths.contains("/json/m2.json"));
        assertTrue(paths.toString(), paths.contains("/json/m2.json"));
        controller.pause().stop().destroy();
    }
}
