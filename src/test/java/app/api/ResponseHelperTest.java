/*
 * Robolectric tests that point the Retrofit client at a local MockWebServer through a system
 * property, then check how ResponseHelper.parse turns failures into a PaperPeriodResult. setUp
 * starts the server before setting the property, because the URL includes the port the server
 * bound. tearDown clears the property so it does not carry into other tests.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravator.basic.common.base.ApiResponse;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;

import android.app.Application;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** ResponseHelper's failure paths: an HTTP error reply and a call that throws. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class ResponseHelperTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(BackendHost.PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(BackendHost.PROPERTY);
        server.shutdown();
    }

    private PaperPeriodResult periodInfo() {
        PaperApi api = RetrofitClient.getInstance().createService(PaperApi.class);
        // Each call builds a fresh PaperApi call with an empty parameter map and passes it
        // straight to parse, so the tests see only what parse returns.
        return ResponseHelper.parse(PaperPeriodResult.class, api.getPeriodInfo(new HashMap<>()));
    }

    @Test
    public void httpErrorKeepsCodeAndErrorBody() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("no such period"));

        PaperPeriodResult result = periodInfo();

        // takeRequest first confirms the call reached the server on the period-info path. The HTTP
        // status and the raw error body must then both be copied into the result.
        assertEquals("/newspaper/api/newspaper/getPeriodInfo", server.takeRequest().getPath());
        assertFalse(result._success);
        assertEquals(404, result._responseCode);
        assertEquals("no such period", result._response);
    }

    @Test
    public void failedCallGivesServerFailed() throws Exception {
        // Shutting the server down before the call makes the connection fail, so there is no HTTP
        // status and parse has to report SERVER_FAILED.
        server.shutdown();

        PaperPeriodResult result = periodInfo();

        assertFalse(result._success);
        assertEquals(ApiResponse.SERVER_FAILED, result._responseCode);
    }
}
