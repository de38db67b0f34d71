/*
 * A StubServer is started on a free port and BackendHost is pointed at it through a system
 * property. A request for the home tab's channel JSON then goes through BackendHost's OkHttp
 * client. The app's JsonParser reads the reply into a ChannelListResult, and the test checks the
 * success flag, the id, the number of entries, the first entry's name and the second entry's JSON
 * path. Teardown stops the server and clears the property so later tests use the normal host.
 */
package com.dravator.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.model.response.ChannelListResult;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The backend stand-in answers the first tab's channel strip at the address the app names, sent
 * there by the app's BackendHost and read into the app's ChannelListResult.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class StubServerTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        // The request below names a public portal host, but this property makes the call land on
        // the local server.
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
    }

    @After
    public void tearDown() {
        // The server is stopped before the property is cleared; neither step depends on the other.
        server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void channelStripOfTheHomeTabComesFromTheStandInsData() throws Exception {
        Request request = new Request.Builder().url("https://portal.example/json/channel/home.channeljson").build();
        // try-with-resources closes the Response, and with it the body stream that string() reads.
        try (Response response = BackendHost.client().newCall(request).execute()) {
            ChannelListResult result = JsonParser.fromJson(response.body().string(), ChannelListResult.class);

            assertTrue(result.isSuccess());
            assertEquals("ch-home", result.getId());
            // The id, the count of 3, the name and the path all mirror the stub's canned channel
            // data, so a change to that data needs the same change here.
            assertEquals(3, result.getList().size());
            assertEquals("Headlines", result.getList().get(0).getName());
            assertEquals("https://portal.example/json/channel/citynews/list.json", result.getList().get(1).getJsonPath());
        }
    }
}
