package com.dravator.basic.dao.presenter.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.params.material.UploadPictureParams;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.material.MaterialUploadWrapper;
import com.dravator.basic.dao.wrapper.material.MaterialWrapper;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MaterialPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    // M1: the uploader's materials are paged from the brain API.
    @Test
    public void materialsOfTheUploaderArePaged() throws Exception {
        rule.server.enqueue(new MockResponse().setBody(
                "{\"code\":200,\"data\":{\"total\":21,\"records\":[{\"activityTitle\":\"植树节\",\"type\":1,\"url\":\"a.jpg\"}]}}"));
        MaterialListParams params = new MaterialListParams();
        params.setPageNum(2);
        params.setPageSize(20);
        params.setUploaderId("u9");

        rule.keep(new MaterialPresenter(rule.app, rule.view(MaterialWrapper.View.class))).requestMaterialList(params);
        MaterialListResponse response = rule.arg("handleList", 0);

        assertEquals(21, response.getData().getTotal());
        assertEquals("植树节", response.getData().getRecords().get(0).getActivityTitle());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/brainapi/activity/attach/list", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"uploaderId\":\"u9\"") && body.contains("\"pageNum\":2"));
    }

    // M2: a picked picture goes up as the multipart "file" and its file id comes back.
    @Test
    public void pictureIsUploadedAsMultipartFile() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"fileId\":\"f1\",\"url\":\"p/f1.jpg\"}}"));
        File picture = File.createTempFile("material", ".jpg");
        Files.write(picture.toPath(), "JPEGDATA".getBytes());
        UploadPictureParams params = new UploadPictureParams();
        params.setFile(picture);
        params.setFileName(picture.getName());

        rule.keep(new MaterialUploadPresenter(rule.app, rule.view(MaterialUploadWrapper.View.class))).uploadPicture(params);
        UploadPictureResponse response = rule.arg("uploadPictureSuccess", 0);

        assertEquals("f1", response.getData().getFileId());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/brainapi/third/upload/picture", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("name=\"file\"") && body.contains("JPEGDATA"));
    }
}
