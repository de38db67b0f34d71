/*
 * Drives SearchKeywordFragment against a MockWebServer whose URL is put in the
 * BackendHost.PROPERTY system property for each test and cleared afterwards. One test checks that
 * the keyword request goes to the search path with the key as a query parameter. It also checks
 * that the two returned suggestions fill the list and that tapping the second one passes its text
 * to the click listener. The other test answers with HTTP 500 and expects the empty layout to end
 * in its network-error state. Both tests load the bundled apptpl.json theme first and host the
 * fragment in Host, which other tests in the package reuse.
 */
package com.dravator.basic.main.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.google.gson.Gson;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The city-card search shows the server's suggestions for the typed key; a tap hands one on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SearchKeywordFragmentTest {

    /** The search screens are Rx lifecycle activities. */
    public static class Host extends RxAppCompatActivity {
    }

    /**
     * Each test gets its own server, with its own response queue and request log, because JUnit
     * builds a new test instance per test.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // This is set before any fragment is created, so the fragment's requests reach the mock
        // server.
        System.setProperty(BackendHost.PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // The property is cleared before shutdown so that later tests in the same JVM do not point
        // at the closed port.
        System.clearProperty(BackendHost.PROPERTY);
        server.shutdown();
    }

    @Test
    public void suggestionsForTheKeyAreListedAndATapIsForwarded() throws Exception {
        // One queued body: status 200 and a data array of two suggestion strings.
        server.enqueue(new MockResponse().setBody("{\"status\":200,\"data\":[\"社保查询\",\"社保卡补办\"]}"));
        // the app's bundled theme, which the request params and the highlight colour read
        Application app = RuntimeEnvironment.getApplication();
        try (Reader theme = new InputStreamReader(app.getAssets().open("apptpl.json"), StandardCharsets.UTF_8)) {
            // The theme must be in place before the fragment is added, because the fragment sends
            // its first request as it attaches.
            AppThemeInstance.getInstance().setAppTheme(new Gson().fromJson(theme, AppTheme.class));
        }
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        RxAppCompatActivity host = controller.setup().get();
        SearchKeywordFragment fragment = SearchKeywordFragment.newInstance("社保");
        List<String> picked = new ArrayList<>();
        // The listener is set before the commit; picked collects each keyword the fragment
        // forwards.
        fragment.setOnKeywordClickListener(picked::add);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Blocking here, before polling the list, proves the request was sent; the test then
        // checks its path and its decoded keyword query parameter.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/citycardapi/assist/search/keyword/search", request.getRequestUrl().encodedPath());
        assertEquals("社保", request.getRequestUrl().queryParameter("keyword"));
        RecyclerView list = fragment.getView().findViewById(com.dravator.xinhuasdk.R.id.recyclerView);
        // This polls up to 100 times, 20 ms apart (about 2 s), idling the paused main looper each
        // time. The response is handled off the test thread, and the list update runs only when
        // the looper runs it.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());

        // Without a measure and layout pass (here 480×800) no view holders exist, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Position 1 is the second suggestion, so the listener must receive the second string of
        // the response.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("社保卡补办", picked.get(0));
    }

    @Test
    public void aFailedRequestShowsTheNetworkErrorNotNoResults() throws Exception {
        // Only a 500 status is set, so the request fails at the HTTP level instead of returning a
        // body to parse.
        server.enqueue(new MockResponse().setResponseCode(500));
        Application app = RuntimeEnvironment.getApplication();
        try (Reader theme = new InputStreamReader(app.getAssets().open("apptpl.json"), StandardCharsets.UTF_8)) {
            AppThemeInstance.getInstance().setAppTheme(new Gson().fromJson(theme, AppTheme.class));
        }
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        RxAppCompatActivity host = controller.setup().get();
        SearchKeywordFragment fragment = SearchKeywordFragment.newInstance("社保");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // This only confirms the request went out before polling; its content is not checked.
        server.takeRequest(5, TimeUnit.SECONDS);
        EmptyLayout empty = fragment.getView().findViewById(com.dravator.xinhuasdk.R.id.empty_layout);
        // The loop polls while the layout is still NETWORK_LOADING, for up to about 2 s. The
        // assertion then requires NETWORK_ERROR and not a no-results state.
        for (int i = 0; i < 100 && empty.getErrorState() == EmptyLayout.NETWORK_LOADING; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(EmptyLayout.NETWORK_ERROR, empty.getErrorState());
    }
}
