/*
 * Checks the logo upload of CollectMediaInfoPresenter against the MockWebServer held by
 * LogicServiceRule. A canned JSON reply is queued and a small temp file is uploaded. The test then
 * checks what the view received and what request the server recorded.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The picked logo is uploaded and the URL the server gives back reaches the form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CollectMediaInfoPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void uploadedLogoUrlReachesView() throws Exception {
        // The queued body is served to the next request the server receives; its url field is the
        // value the view must get back.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"url\":\"logo/m1.png\"}"));
        File logo = File.createTempFile("logo", ".png");
        // Writing known bytes into the file lets the body check at the end find them in the
        // uploaded request.
        Files.write(logo.toPath(), "PNGDATA".getBytes());
        UploadMissiveParams params = new UploadMissiveParams();
        params.setFile(logo);

        rule.keep(new CollectMediaInfoPresenter(rule.app, rule.view(CollectMediaInfoWrapper.View.class))).requestUploadMediaIcon(params);
        String url = rule.arg("handleUploadMediaIcon", 0);

        assertEquals("logo/m1.png", url);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/media/uploadMediaIconUrl", request.getRequestUrl().encodedPath());
        // readUtf8 consumes the recorded body, so this test can read the body only once.
        assertTrue(request.getBody().readUtf8().contains("PNGDATA"));
    }
}
