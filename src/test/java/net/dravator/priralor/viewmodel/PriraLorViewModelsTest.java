/*
 * Calls three view models directly against a mock server and checks both the parsed Success data
 * and the request each one sent. Each test puts its reply in a shared field before the call.
 * successOf waits for a final result from the LiveData. question() skips the SDK's own requests to
 * reach the one the view model made, and the teardown clears the SDK singleton's String fields.
 */
package net.dravator.priralor.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.dao.model.response.priralor.HSBaseListResponse;
import com.dravator.basic.dao.model.response.priralor.PriraLorCommentInfoData;
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import net.dravator.priralor.base.Resource2;
import net.dravator.priralor.core.PriraLorAuthManager;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriraLorViewModelsTest {
    private final MockWebServer server = new MockWebServer();

    /**
     * volatile because the test thread writes it and the server's dispatcher thread reads it.
     */
    private volatile String answer;

    @Before
    public void startSdkAgainstServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Init always gets a licence, and every other path gets whatever the current test
                // has put in answer.
                return new MockResponse().setBody(request.getPath().endsWith("/sdk/init")
                        ? "{\"code\":200,\"data\":{\"license\":\"LIC-1\"}}" : answer);
            }
        });
        server.start();
        System.setProperty(BackendHost.PROPERTY, server.url("/").toString());
        // requests are signed with the access key the SDK was started with
        PriraLorAuthManager.getInstance().initialize(ApplicationProvider.getApplicationContext(), "acc-1", "key-1", "duid-1");
    }

    // the SDK's own calls (licence, member sync) come before the screen's
    private RecordedRequest question() throws InterruptedException {
        RecordedRequest request = server.takeRequest();
        while (request.getPath().startsWith("/rmwz-app/sdk/")) {
            request = server.takeRequest();
        }
        return request;
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(BackendHost.PROPERTY);
        // the SDK singleton outlives the test: leave it unstarted for the next one
        for (Field field : PriraLorAuthManager.class.getDeclaredFields()) {
            if (field.getType() == String.class) {
                field.setAccessible(true);
                field.set(PriraLorAuthManager.getInstance(), null);
            }
        }
        // The server is shut down after the singleton has been reset.
        server.shutdown();
    }

    @SuppressWarnings("unchecked")
    private <T> T successOf(LiveData<? extends Resource2<?>> live) throws InterruptedException {
        Object[] got = new Object[1];
        live.observeForever(r -> {
            if (r instanceof Resource2.Success || r instanceof Resource2.Error) got[0] = r;
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (got[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(got[0]), got[0] instanceof Resource2.Success);
        return (T) ((Resource2.Success<?>) got[0]).getData();
    }

    // The public questions are paged from publishList.
    @Test
    public void publicQuestionsArePaged() throws Exception {
        answer = "{\"code\":200,\"data\":{\"list\":[{\"id\":\"e1\",\"content\":\"路灯不亮\"}]}}";

        // The page argument 2 is expected to go out as "pageNum":2.
        HSBaseListResponse<PriraLorEventListData> page = successOf(new QmpPoliticsMainViewModel().publishList(2));

        assertEquals("路灯不亮", page.getList().get(0).getContent());
        RecordedRequest request = question();
        assertEquals("/rmwz-app/question/publishList", request.getRequestUrl().encodedPath());
        assertTrue(request.getBody().readUtf8().contains("\"pageNum\":2"));
    }

    // An attached picture goes up as the multipart "file".
    @Test
    public void attachedPictureIsUploaded() throws Exception {
        answer = "{\"code\":200,\"data\":{}}";
        // The temp file's random name is checked as the multipart filename, and its five bytes,
        // PHOTO, as the content.
        File photo = File.createTempFile("question", ".jpg");
        Files.write(photo.toPath(), "PHOTO".getBytes());

        successOf(new PriraLorQuestionSubmitViewModel().uploadPhoto(photo.getPath()));

        RecordedRequest request = question();
        assertEquals("/rmwz-app/question/uploadFile", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("name=\"file\"; filename=\"" + photo.getName() + "\"") && body.contains("PHOTO"));
    }

    // The event's comments are asked for by its id.
    @Test
    public void eventCommentsAreListed() throws Exception {
        answer = "{\"code\":200,\"data\":{\"caseId\":\"c7\"}}";

        PriraLorCommentInfoData info = successOf(new PriraLorDetailViewModel().requestCommentList("e1"));

        assertEquals("c7", info.getCaseId());
        RecordedRequest request = question();
        assertEquals("/rmwz-app/myQuestion/commentList", request.getRequestUrl().encodedPath());
        // The quoted "e1" only shows that the id is somewhere in the body, not which key it is
        // under.
        assertTrue(request.getBody().readUtf8().contains("\"e1\""));
    }
}
