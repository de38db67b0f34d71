/*
 * Robolectric tests for MediaVideoDetailActivity, served by the mock server from LogicServiceRule.
 * Each dispatcher tells a video-detail request from a comment-page request by whether the URL
 * carries a contentId query parameter. Detail answers echo the id as longTitle, so the tv_title
 * text shows which video loaded. Comment answers carry ROW or nothing. Each test builds the
 * activity from an Intent made by video() and polls with rule.await until the views settle. It
 * then delivers a new intent, refreshes or loads more, and checks the row count from commentRows
 * or the page numbers the server recorded.
 */
package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.subscribe.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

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

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** A media account's video page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class MediaVideoDetailActivityTest {
    /**
     * Supplies the mock server, the application context and the polling await that every test here
     * uses.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /** A video sent to the open video page is the one it shows next, with its first comments. */
    @Test
    public void videoSentToTheOpenPageIsShown() throws Exception {
        rule.routes();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String id = request.getRequestUrl().queryParameter("contentId");
                // Requests without contentId are comment pages. Only pageNum "1" gets ROW, so any
                // later page comes back empty while still reporting one page.
                if (id == null) {
                    // each video has one page of comments
                    boolean first = "1".equals(request.getRequestUrl().queryParameter("pageNum"));
                    return new MockResponse().setBody("{\"status\":200,\"pages\":1,\"list\":[" + (first ? ROW : "") + "]}");
                }
                // The detail answer reuses the requested id as both id and longTitle, so the title
                // text equals the id in the intent.
                return new MockResponse().setBody("{\"status\":200,\"id\":\"" + id + "\",\"longTitle\":\"" + id + "\"}");
            }
        });
        ActivityController<MediaVideoDetailActivity> controller = Robolectric.buildActivity(
                MediaVideoDetailActivity.class, video("mc2")).setup();
        TextView title = controller.get().findViewById(R.id.tv_title);
        // Waits for the first video's title and its one comment before the second intent, so the
        // checks below cannot be met by the first load.
        rule.await(() -> "mc2".contentEquals(title.getText()) && commentRows(controller) == 1);

        // Delivers the second video to the activity that is already running instead of building a
        // new one.
        controller.newIntent(video("mc5"));

        rule.await(() -> "mc5".contentEquals(title.getText()));
        assertEquals("mc5", title.getText().toString());
        View noComment = controller.get().findViewById(R.id.tv_no_comment);
        // Stops waiting as soon as either the empty view shows or rows appear. A reload that lost
        // the comment then fails the count check below instead of timing out.
        rule.await(() -> noComment.getVisibility() == View.VISIBLE || commentRows(controller) > 0);
        assertEquals(1, commentRows(controller));
        // Takes the activity through the rest of its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    /** A pull to refresh that finds the video's only comment gone leaves the list empty. */
    @Test
    public void refreshFindingNoCommentsEmptiesTheList() throws Exception {
        // Counts the comment-page requests so the dispatcher can tell the first answer from every
        // later one.
        AtomicInteger commentPages = new AtomicInteger();
        rule.routes();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String id = request.getRequestUrl().queryParameter("contentId");
                if (id != null) {
                    return new MockResponse().setBody("{\"status\":200,\"id\":\"" + id + "\",\"longTitle\":\"" + id + "\"}");
                }
                // the one comment is removed after the first answer
                boolean first = commentPages.getAndIncrement() == 0;
                // The first answer reports one page holding ROW. Every later answer reports zero
                // pages and an empty list.
                return new MockResponse().setBody("{\"status\":200,\"pages\":" + (first ? 1 : 0)
                        + ",\"list\":[" + (first ? ROW : "") + "]}");
            }
        });
        ActivityController<MediaVideoDetailActivity> controller = Robolectric.buildActivity(
                MediaVideoDetailActivity.class, video("mc2")).setup();
        // The single comment must be shown before the refresh, so the zero counted afterwards
        // comes from the refresh.
        rule.await(() -> commentRows(controller) == 1);
        SmartRefreshLayout refresh = controller.get().findViewById(R.id.refreshLayout);

        // Starts a refresh from code, as a pull would, which asks for the comments again.
        refresh.autoRefresh();

        // Waits until the second comment request has been answered and the refresh layout is back
        // to idle, so the list reflects the refresh.
        rule.await(() -> commentPages.get() == 2 && refresh.getState() == RefreshState.None);
        assertEquals(0, commentRows(controller));
        controller.pause().stop().destroy();
    }

    /** Comments that grew past one page after a refresh can be loaded further. */
    @Test
    public void refreshFindingMoreCommentsLoadsTheNextPage() throws Exception {
        // Holds the pageNum of each comment request in order. The list is concurrent because the
        // dispatcher adds to it on the server's thread while the test reads it.
        List<String> pages = new CopyOnWriteArrayList<>();
        rule.routes();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String id = request.getRequestUrl().queryParameter("contentId");
                if (id != null) {
                    return new MockResponse().setBody("{\"status\":200,\"id\":\"" + id + "\",\"longTitle\":\"" + id + "\"}");
                }
                // one page at first, two once the video is refreshed
                pages.add(request.getRequestUrl().queryParameter("pageNum"));
                // Only the first comment request reports one page; every later one reports two.
                // Every answer carries ROW.
                return new MockResponse().setBody("{\"status\":200,\"pages\":" + (pages.size() == 1 ? 1 : 2) + ",\"list\":[" + ROW + "]}");
            }
        });
        ActivityController<MediaVideoDetailActivity> controller = Robolectric.buildActivity(
                MediaVideoDetailActivity.class, video("mc2")).setup();
        rule.await(() -> commentRows(controller) == 1);
        SmartRefreshLayout refresh = controller.get().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // Waits for the refresh's comment request, the second one recorded.
        rule.await(() -> pages.size() == 2);
        // Advances the main looper's clock by two seconds and runs what falls due, so the refresh
        // settles before load-more is asked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        refresh.autoLoadMore();
        rule.await(() -> pages.size() == 3);

        // Initial load asks for page 1, the refresh asks for page 1 again, and load-more asks for
        // page 2, giving "[1, 1, 2]".
        assertEquals("[1, 1, 2]", pages.toString());
        controller.pause().stop().destroy();
    }

    /**
     * The one comment served whenever a page is meant to hold a row.
     */
    private static final String ROW = "{\"id\":\"c1\",\"content\":\"Nice\",\"userName\":\"Li\",\"createTime\":\"2024-01-01 10:00:00\"}";

    /**
     * Counts rows through the inner adapter, so rows the LRecyclerViewAdapter wrapper adds around
     * the comments are not counted. Returns 0 while no adapter is set.
     */
    private int commentRows(ActivityController<MediaVideoDetailActivity> controller) {
        LRecyclerView comments = controller.get().findViewById(R.id.recyclerview_comment);
        return comments.getAdapter() == null ? 0 : ((LRecyclerViewAdapter) comments.getAdapter()).getInnerAdapter().getItemCount();
    }

    /**
     * Opens the video page for a MediaBean that carries only the given id, passed under
     * "live_media_bean".
     */
    private Intent video(String id) {
        MediaBean bean = new MediaBean();
        bean.setId(id);
        return new Intent(rule.app, MediaVideoDetailActivity.class).putExtra("live_media_bean", bean);
    }
}
