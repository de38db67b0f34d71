/*
 * Checks that the SDK's licence request is sent to a server the test controls, and that the
 * answer's licence, lessee id and show name are kept along with the access id. Starting the
 * manager sends the request in the background. The test therefore polls until a licence shows up,
 * and only then checks the getters and the recorded request.
 */
package net.dravator.priralor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK licence request, answered by a server the test owns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class PriraLorAuthManagerTest {
    /**
     * Each test instance gets its own server, and tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void requestLicenseKeepsLicenceAndCredentials() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only a path ending in /sdk/init gets the licence body; any other call gets a
                // bare code 200, so later requests cannot change the kept licence.
                if (request.getPath().endsWith("/sdk/init")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"license\":\"LIC-1\","
                            + "\"lesseeId\":\"L7\",\"showName\":\"City\"}}");
                }
                return new MockResponse().setBody("{\"code\":200}");
            }
        });
        server.start();
        // The URL is set before initialize, so every request the manager sends should reach this
        // server.
        System.setProperty("backend.url", server.url("/").toString());
        Context context = ApplicationProvider.getApplicationContext();

        PriraLorAuthManager manager = PriraLorAuthManager.getInstance();
        manager.initialize(context, "acc-1", "key-1", "duid-1");
        // Polls at most 100 times, 50 ms apart (about 5 s). Each round drains the main looper so
        // that posted callbacks can store the licence, and the loop stops as soon as getLicense is
        // non-empty.
        for (int i = 0; i < 100 && manager.getLicense().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("LIC-1", manager.getLicense());
        assertEquals("L7", manager.getLesseeId());
        assertEquals("City", manager.getShowName());
        assertEquals("acc-1", manager.getStoredAccessId(context));
        // takeRequest returns the first recorded request, which the test expects to be the init
        // call. It has to carry a Signature header and the access id in its body.
        RecordedRequest init = server.takeRequest();
        assertTrue(init.getPath().endsWith("/rmwz-app/sdk/init"));
        assertNotNull(init.getHeader("Signature"));
        assertTrue(init.getBody().readUtf8().contains("acc-1"));
    }
}
