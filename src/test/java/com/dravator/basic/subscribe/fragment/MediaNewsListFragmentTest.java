/*
 * Hosts MediaNewsListFragment in an empty RxAppCompatActivity and serves it one list page that
 * reports three pages in total. It clicks the first row once bound, then reads the intent the host
 * recorded to check the short-video screen was opened with that page count.
 */
package com.dravator.basic.subscribe.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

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

/** A media account's short videos open in the short-video screen with the list's paging. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MediaNewsListFragmentTest {
    /**
     * Gives the fragment an RxAppCompatActivity to attach to; it adds nothing of its own.
     */
    public static class Host extends RxAppCompatActivity {
    }

    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /** The first of three pages shown, a short video opens knowing there are three pages. */
    @Test
    public void aShortVideoOpensWithTheListsPageCount() throws Exception {
        rule.routes();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the list request gets rows: one item of contentType 13, with pages 3. Every
                // other request gets a bare status 200.
                if (request.getPath().contains("getMediaNewsListByType")) {
                    return new MockResponse().setBody("{\"status\":200,\"total\":50,\"pageNum\":1,\"pageSize\":20,\"pages\":3,\"list\":["
                            + "{\"id\":\"pp1\",\"contentId\":\"pp1\",\"mediaId\":\"m2\",\"contentType\":13,\"title\":\"Street musicians\"}]}");
                }
                return new MockResponse().setBody("{\"status\":200}");
            }
        });
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // The theme is set before setup runs onCreate, since AppCompat views need an AppCompat
        // theme when they are inflated.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Host host = controller.setup().get();
        MediaNewsListFragment fragment = MediaNewsListFragment.newInstance(0, "m2", "13", 111, "Culture desk");
        // commitNow attaches the fragment at once, so its view exists for the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = listIn(fragment.getView());
        // Waits until the list has bound at least one row from the server's answer.
        rule.await(() -> list.getChildCount() > 0);

        list.getChildAt(0).performClick();

        // The started activity is recorded, not launched, so its intent is read from the host's
        // shadow.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MediaShortVideoListActivity.class.getName(), started.getComponent().getClassName());
        // The 3 comes from the pages field of the list answer.
        assertEquals(3, started.getIntExtra("pages", 0));
    }

    /**
     * Depth-first search that returns the first RecyclerView at or below the view, or null when
     * there is none, including for a null view.
     */
    private static RecyclerView listIn(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = listIn(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
