/*
 * Checks that MaterialPresenter posts its list params as a JSON body to the attachment-list
 * endpoint, and that the paged response reaches handleList on the recording view. The answer nests
 * the records under data, next to the page and total counts. The test reads the first record's
 * title.
 */
package com.dravator.basic.dao.presenter.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.material.MaterialWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The uploader's attachment list is posted as JSON and its records reach the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MaterialPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void uploadersMaterialsArrive() throws Exception {
        rule.server.enqueue(new MockResponse().setBody(
                "{\"code\":200,\"data\":{\"pages\":1,\"total\":1,\"records\":[{\"title\":\"夜景\",\"type\":1}]}}"));
        MaterialListParams params = new MaterialListParams();
        params.setPageNum(1);
        // The page values are set but not asserted; only the uploader id is looked for in the
        // body.
        params.setPageSize(20);
        params.setUploaderId("u9");

        rule.keep(new MaterialPresenter(rule.app, rule.view(MaterialWrapper.View.class))).requestMaterialList(params);
        MaterialListResponse result = rule.arg("handleList", 0);

        assertEquals("夜景", result.getData().getRecords().get(0).getTitle());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/brainapi/activity/attach/list", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        // In a JSON body the uploader id appears as a quoted key and value. The body itself is the
        // failure message, so a mismatch prints what was sent.
        assertTrue(body, body.contains("\"uploaderId\":\"u9\""));
    }
}
