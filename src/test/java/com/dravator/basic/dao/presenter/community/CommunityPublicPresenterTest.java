/*
 * Checks that CommunityPublicPresenter sends a post with one picture as a single request to the
 * save-content endpoint, and that it hands the server's answer to the view exactly once. A
 * three-byte temporary file is the picture and its path goes into the params. The recorded
 * multipart body must then carry the title and a part named files whose filename is that file's
 * name.
 */
package com.dravator.basic.dao.presenter.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.community.NeighborPublicParams;
import com.dravator.basic.dao.wrapper.community.CommunityPublicWrapper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Publish a community post: title, text, board and a picture go up in one multipart body. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommunityPublicPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void postWithPictureIsSaved() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"msg\":\"ok\"}"));
        // createTempFile adds a random part to the name, so the assertion builds the expected
        // filename from picture.getName() rather than from a literal.
        File picture = File.createTempFile("street", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        List<CommonResponse> results = new ArrayList<>();
        // Only handleSubmitBurstResult records anything. A failure sent to handleError keeps
        // results empty, so the await condition below stays false.
        CommunityPublicWrapper.View view = new CommunityPublicWrapper.View() {
            @Override
            public void handleSubmitBurstResult(CommonResponse response) {
                results.add(response);
            }

            @Override
            public void setPresenter(CommunityPublicWrapper.Presenter presenter) {
            }

            @Override
            public void handleError(boolean isNetworkError, String logic, int code, String msg) {
            }
        };
        NeighborPublicParams params = new NeighborPublicParams();
        params.setTitle("路灯坏了");
        params.setContent("三号楼前的路灯不亮");
        params.setPlateId("b1");
        // The params carry a path, not a File. The multipart filename checked below is the name
        // part of this path, so the file must exist before the call.
        params.setFiles(Collections.singletonList(picture.getPath()));

        rule.keep(new CommunityPublicPresenter(rule.app, view)).setCommunityPublicData(params);
        rule.await(() -> !results.isEmpty());

        // Exactly one result is expected, because one queued answer meets one request.
        assertEquals(1, results.size());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/bbsapi/api/content/savePlateContent", request.getRequestUrl().encodedPath());
        // The body is decoded as UTF-8, so the title's characters must appear as sent inside their
        // part.
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("路灯坏了"));
        assertTrue(body.contains("name=\"files\"; filename=\"" + picture.getName() + "\""));
    }
}
