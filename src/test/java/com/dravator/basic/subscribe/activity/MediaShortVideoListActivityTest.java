/*
 * Checks that MediaShortVideoListActivity keeps its page number when a load-more fails. The intent
 * seeds page 1 of 3 with one item, and the dispatcher records the pageNum of every list request.
 * The first list request gets a status 500 and later ones succeed. Two load-mores must therefore
 * both ask for page 2.
 */
package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.subscribe.R;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A media account's short videos, paged from the account's list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class MediaShortVideoListActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /** A load-more that fails is asked again for the same page. */
    @Test
    public void loadMoreAfterAFailureAsksForTheSamePage() throws Exception {
        // Written from the server thread and read from the test thread, so it is a copy-on-write
        // list.
        List<String> pages = new CopyOnWriteArrayList<>();
        rule.routes();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("getMediaNewsListByType")) {
                    pages.add(request.getRequestUrl().queryParameter("pageNum"));
                    // The answer depends on how many list requests have arrived: the first fails
                    // and every later one returns one item out of 3 pages.
                    return new MockResponse().setBody(pages.size() == 1 ? "{\"status\":500,\"message\":\"busy\"}"
                            : "{\"status\":200,\"pages\":3,\"list\":[{\"id\":\"pp2\",\"contentType\":13,\"mediaBean\":{\"id\":\"pp2\"}}]}");
                }
                // Any other request the screen makes gets a bare success.
                return new MockResponse().setBody("{\"status\":200}");
            }
        });
        ArrayList<NewsItemBean> list = new ArrayList<>();
        list.add(JsonParser.fromJson("{\"id\":\"pp1\",\"contentType\":13,\"mediaBean\":{\"id\":\"pp1\"}}", NewsItemBean.class));
        Intent intent = new Intent(rule.app, MediaShortVideoListActivity.class).putExtra("mediaId", "m2")
                .putExtra("short_video_list", list).putExtra("page_num", 1).putExtra("pages", 3).putExtra("type", 111);
        ActivityController<MediaShortVideoListActivity> controller =
                Robolectric.buildActivity(MediaShortVideoListActivity.class, intent).setup();
        SmartRefreshLayout refresh = controller.get().findViewById(R.id.refresh_layout);

        refresh.autoLoadMore();
        // Waits for the failed request to be recorded and the layout to leave its loading state,
        // because a second autoLoadMore during loading would not start a new request.
        rule.await(() -> pages.size() == 1 && refresh.getState() != RefreshState.Loading);
        // Advances the main looper clock by one second to run any delayed work queued after the
        // failure before loading again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoLoadMore();
        rule.await(() -> pages.size() == 2);

        // Page 1 + 1 = 2 on the first try, and 2 again on the retry; if the failure had advanced
        // the page, this would read [2, 3].
        assertEquals("[2, 2]", pages.toString());
        controller.pause().stop().destroy();
    }
}
