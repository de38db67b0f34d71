/*
 * Checks that when a page of a programme's episodes fails to load, the next load asks for the same
 * page again. The test covers both the episode list fragment and the row fragment. Each test
 * queues three responses: page 1, an HTTP 500 and page 2. It drives two further loads and then
 * reads the pageNum parameter of the second and third requests in order. Each fragment is kept in
 * a field so tearDown can unregister it from EventBus if it is still registered.
 */
package com.dravator.basic.rft.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.rft.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/** The episodes of a programme are loaded page by page, in the list and in the row beside a playing one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RftProgramVodListFragmentTest {
    /**
     * Host is an empty AppCompat activity for the fragments to attach to.
     */
    public static class Host extends RxAppCompatActivity {
    }

    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();
    /**
     * Only one of the two fields is set in each test, so tearDown checks both for null.
     */
    private RftProgramVodListFragment fragment;
    private RftProgramVodListFragment2 rowFragment;

    @After
    public void tearDown() {
        if (fragment != null && EventBus.getDefault().isRegistered(fragment)) {
            EventBus.getDefault().unregister(fragment);
        }
        if (rowFragment != null && EventBus.getDefault().isRegistered(rowFragment)) {
            EventBus.getDefault().unregister(rowFragment);
        }
    }

    /**
     * Each page holds one episode while total is 3, so more pages remain after pages 1 and 2.
     */
    private static String page(String id) {
        return "{\"status\":200,\"total\":3,\"list\":[{\"id\":\"" + id + "\",\"title\":\"" + id + "\"}]}";
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        // Requests are answered in queue order: page 1, then a failure, then page 2.
        rule.server.enqueue(new MockResponse().setBody(page("v1")));
        rule.server.enqueue(new MockResponse().setResponseCode(500));
        rule.server.enqueue(new MockResponse().setBody(page("v2")));
        rule.routes();
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Host host = controller.setup().get();
        fragment = new RftProgramVodListFragment();
        Bundle args = new Bundle();
        args.putString("channelId", "p5");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // This view is gone while episodes are shown and visible after the failed page.
        View emptyArea = fragment.getView().findViewById(R.id.nestedScrollView);

        // Hidden means page 1 was loaded, so the next load-more asks for page 2.
        rule.await(() -> emptyArea.getVisibility() == View.GONE);
        fragment.onLoadMore();
        // Visible again means the request that got the 500 has been handled.
        rule.await(() -> emptyArea.getVisibility() == View.VISIBLE);
        fragment.onLoadMore();
        // The third request is the retry made by the second load-more.
        rule.await(() -> rule.server.getRequestCount() == 3);

        // The first request, for page 1, is taken and discarded.
        rule.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("2", rule.server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("pageNum"));
        // the next load-more asks for the page that failed, not the one after it
        RecordedRequest request = rule.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("2", request.getRequestUrl().queryParameter("pageNum"));
    }

    @Test
    public void aProgrammePageThatFailedInTheRowIsAskedForAgain() throws Exception {
        rule.server.enqueue(new MockResponse().setBody(page("v1")));
        rule.server.enqueue(new MockResponse().setResponseCode(500));
        rule.server.enqueue(new MockResponse().setBody(page("v2")));
        rule.routes();
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Host host = controller.setup().get();
        // The row fragment is made for programme p5 with an empty second argument and 1 as the
        // third.
        rowFragment = RftProgramVodListFragment2.newInstance("p5", "", 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rowFragment).commitNow();
        SmoothRefreshLayout programs = rowFragment.getView().findViewById(R.id.refresh_layout_whole);
        RecyclerView row = rowFragment.getView().findViewById(R.id.program_recyclerview);

        // One row item means the first page arrived.
        rule.await(() -> row.getAdapter().getItemCount() == 1);
        programs.autoRefresh();
        // The refresh must have ended after the failed request before the next refresh can start.
        rule.await(() -> rule.server.getRequestCount() == 2 && !programs.isRefreshing());
        programs.autoRefresh();
        rule.await(() -> rule.server.getRequestCount() == 3);

        rule.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("2", rule.server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("pageNum"));
        // After the failure, the retry again asks for page 2.
        assertEquals("2", rule.server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("pageNum"));
    }
}
