/*
 * Calls FeedBackPresent.submitFeedback with a text and an empty file list against one queued
 * reply. It checks the request path, that the text appears in the raw body, and that the
 * CommonResponse given to handleFeedback has status 200.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.dao.wrapper.user.FeedBackWrapper;

import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Feedback: the text is uploaded as a multipart form to the feedback call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FeedBackPresentTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void submitsText() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        FeedBackPresent presenter = rule.keep(new FeedBackPresent(rule.app, rule.view(FeedBackWrapper.View.class)));
        FeedBackParams params = new FeedBackParams();
        params.setContent("页面打不开");
        // The file list is set to an empty list, so the request carries the text with no
        // attachments.
        params.setFiles(new ArrayList<>());
        presenter.submitFeedback(params);

        CommonResponse result = rule.arg("handleFeedback", 0);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/operationapi/api/operation/feedback/doFeedback", request.getRequestUrl().encodedPath());
        // The text is matched without escaping. Multipart parts carry field values as they are,
        // whereas ModifyUserInfoPresenterTest has to match a percent-escaped form value.
        assertTrue(request.getBody().readUtf8().contains("页面打不开"));
        // status is read as a public field of CommonResponse.
        assertEquals(200, result.status);
    }
}
