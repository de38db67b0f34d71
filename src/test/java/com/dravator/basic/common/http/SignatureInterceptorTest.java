/*
 * Checks how RetrofitClient signs a request sent to a mock server. Before each test the backend
 * property points the client at the server. After each test the property is cleared and the server
 * is stopped. One call with siteId, page and apiSign is made. The test then checks the recorded
 * request for the original-host header, the absence of apiSign and the computed signature
 * parameter.
 */
package com.dravator.basic.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class SignatureInterceptorTest {

    /**
     * A throwaway Retrofit interface: one GET with three query values, one of which is apiSign.
     */
    interface ContentApi {
        @GET("contentapi/api/content/list")
        Call<ResponseBody> list(@Query("siteId") String siteId, @Query("page") String page,
                                @Query("apiSign") String apiSign);
    }

    private final MockWebServer server = new MockWebServer();

    /**
     * The property has to be set before RetrofitClient.getInstance() is first used in a test, so
     * the client picks up the server's address.
     */
    @Before
    public void pointBackendAtServer() throws Exception {
        server.start();
        System.setProperty(BackendHost.PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        // Cleared so later tests in the same JVM do not reach a server that has stopped.
        System.clearProperty(BackendHost.PROPERTY);
        server.shutdown();
    }

    @Test
    public void requestIsSignedWithSortedValuesAndApiSignStripped() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));

        // execute() is synchronous, so the request has been recorded by the time it returns.
        RetrofitClient.getInstance().createService(ContentApi.class).list("2", "10", "key").execute();

        RecordedRequest request = server.takeRequest();
        HttpUrl url = request.getRequestUrl();
        // The request goes to the mock server, but this header carries the host name the backend
        // normally has.
        assertEquals("portal.example", request.getHeader(BackendHost.HEADER_ORIGINAL_HOST));
        // The apiSign value "key" takes part in the signature, yet it must not be sent as a query
        // parameter.
        assertNull(url.queryParameter("apiSign"));
        // values sort as strings: "10" < "2" < "key"
        assertEquals("4b08ed19faaebecce6df706c41234299", url.queryParameter("signature")); // md5("102key")
    }
}
