/*
 * Checks that MediaContentDetailPresenter fetches one piece of content by id and hands it to the
 * view as a MediaBean. The queued reply supplies the title. The recorded request shows the content
 * id sent as a query parameter on the detail path.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Read media content: the content detail reaches the detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MediaContentDetailPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void contentDetailArrives() throws Exception {
        // The reply's fields sit at the top level beside status; the title is the one asserted
        // below, and id and isComment are not checked.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"id\":\"c5\",\"title\":\"夜市开张\",\"isComment\":1}"));
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId("c5");

        rule.keep(new MediaContentDetailPresenter(rule.app, rule.view(MediaContentDetailWrapper.View.class))).requestContentDetail(params);
        // The detail arrives as a MediaBean, the same type GetMediaInfoPresenterTest receives for
        // a media profile.
        MediaBean content = rule.arg("handleContentDetail", 0);

        assertEquals("夜市开张", content.getTitle());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/media/requestMediaContentDetail", request.getRequestUrl().encodedPath());
        assertEquals("c5", request.getRequestUrl().queryParameter("contentId"));
    }
}
