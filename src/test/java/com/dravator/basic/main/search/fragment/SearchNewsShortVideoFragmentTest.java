/*
 * Checks that SearchNewsShortVideoFragment, built for a channel id, a type and a keyword, asks for
 * page 1 when shown and page 2 when onLoadMore is called. Two responses are queued before the
 * fragment is attached, the first with two videos and the second with one, and the rule's server
 * returns them in that order. The fragment is hosted in SearchKeywordFragmentTest.Host with an
 * AppCompat theme set before setup.
 */
package com.dravator.basic.main.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/** A channel's short-video search results page through the server's results. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SearchNewsShortVideoFragmentTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void loadMoreAsksForTheNextPage() throws Exception {
        rule.routes();
        // the first of two pages: two short videos, each with its id
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"total\":20,\"pages\":2,\"list\":["
                + "{\"id\":\"v1\",\"contentType\":13,\"title\":\"one\"},{\"id\":\"v2\",\"contentType\":13,\"title\":\"two\"}]}"));
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"total\":20,\"pages\":2,\"list\":["
                + "{\"id\":\"v3\",\"contentType\":13,\"title\":\"three\"}]}"));
        ActivityController<SearchKeywordFragmentTest.Host> controller = Robolectric.buildActivity(SearchKeywordFragmentTest.Host.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        RxAppCompatActivity host = controller.setup().get();
        // The three arguments are the channel id, the type and the keyword the fragment searches
        // with.
        SearchNewsShortVideoFragment fragment = SearchNewsShortVideoFragment.newInstance("c7", "video", "公园");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LRecyclerView list = fragment.getView().findViewById(com.dravator.basic.core.R.id.recyclerview);
        // The poll waits on the inner adapter, which counts only the first page's videos and not
        // the rows LRecyclerViewAdapter adds around them.
        rule.await(() -> ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount() == 2);
        RecordedRequest first = rule.server.takeRequest(5, TimeUnit.SECONDS);
        // Path and body are joined, so the check passes whether pageNum travels in the query
        // string or in a form body.
        assertTrue((first.getPath() + first.getBody().readUtf8()).contains("pageNum=1"));

        // onLoadMore is called directly, the way the list's load-more callback would call it, so
        // no scrolling is needed.
        fragment.onLoadMore();

        // The second request may still be in flight, so the test waits on the server's request
        // count to keep takeRequest from timing out early.
        rule.await(() -> rule.server.getRequestCount() >= 2);
        RecordedRequest next = rule.server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue((next.getPath() + next.getBody().readUtf8()).contains("pageNum=2"));
    }
}
