/*
 * Covers two calls on PrivateLettersPresenter, each in its own test with its own presenter and one
 * queued reply. The first sends a letter to a media account and checks the request path and body.
 * The second uploads a voice recording and checks the id passed to handleRecord and the upload
 * path.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.wrapper.subscribe.PrivateLettersWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Private letters: a message to a media account is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PrivateLettersPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void letterIsSent() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"msg\":\"ok\"}"));
        CreateMessageParams params = new CreateMessageParams();
        params.mediaId = "m1";
        params.content = "路口的红绿灯坏了";

        rule.keep(new PrivateLettersPresenter(rule.app, rule.view(PrivateLettersWrapper.View.class))).createMessage(params);
        // The handleCreateMessage argument is fetched but not checked; the assertions below rest
        // on the recorded request.
        rule.arg("handleCreateMessage", 0);

        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/message/createMessage", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        // Only mediaId is checked in the body; the content text is not searched for, so how it is
        // encoded in the body stays outside this check.
        assertEquals(true, body.contains("mediaId=m1"));
    }

    @Test
    public void uploadedRecordingComesBackForTheAnswer() throws Exception {
        // a voice answer is sent with the id of its uploaded recording (ReplyQuestionActivity.handleRecord)
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"id\":\"f9\"}"));
        InputQuestionUploadFileParams params = new InputQuestionUploadFileParams();
        // An empty temp file is enough here, since the test checks only the id in the reply and
        // the request path, not the uploaded bytes.
        params.file = File.createTempFile("answer", ".mp3");

        rule.keep(new PrivateLettersPresenter(rule.app, rule.view(PrivateLettersWrapper.View.class))).upLoadRecord(params);
        InputQuestionResponse uploaded = rule.arg("handleRecord", 0);

        assertEquals("f9", uploaded.getId());
        assertEquals("/mpapi/api/mp/question/inputQuestionUploadFile", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
