/*
 * Checks that MaterialUploadPresenter sends a picked file as the multipart part named file to the
 * picture-upload endpoint, and that it gives the parsed answer to uploadPictureSuccess. The file
 * holds eight ASCII bytes, so its content can be found word for word in the body read as UTF-8.
 */
package com.dravator.basic.dao.presenter.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.material.UploadPictureParams;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.material.MaterialUploadWrapper;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A picked picture goes up as the multipart "file" and its file id comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MaterialUploadPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void pictureIsUploadedAsMultipartFile() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"fileId\":\"f1\",\"url\":\"p/f1.jpg\"}}"));
        // createTempFile adds a random part to the name, and that same name is set as fileName
        // below.
        File picture = File.createTempFile("material", ".jpg");
        Files.write(picture.toPath(), "JPEGDATA".getBytes());
        UploadPictureParams params = new UploadPictureParams();
        params.setFile(picture);
        params.setFileName(picture.getName());

        rule.keep(new MaterialUploadPresenter(rule.app, rule.view(MaterialUploadWrapper.View.class))).uploadPicture(params);
        UploadPictureResponse response = rule.arg("uploadPictureSuccess", 0);

        // The file id comes from the data object of the answer, not from the top level.
        assertEquals("f1", response.getData().getFileId());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/brainapi/third/upload/picture", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        // Both the part name and the file's bytes must be present in the body. The body text is
        // printed if the check fails.
        assertTrue(body, body.contains("name=\"file\"") && body.contains("JPEGDATA"));
    }
}
