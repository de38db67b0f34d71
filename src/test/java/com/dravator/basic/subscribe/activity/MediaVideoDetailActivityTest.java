package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.subscribe.R;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A media account's video page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class MediaVideoDetailActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /** A video sent to the open video page is the one it shows next. */
    @Test
    public void videoSentToTheOpenPageIsShown() throws Exception {
        rule.routes();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String id = request.getRequestUrl().queryParameter("contentId");
                return new MockResponse().setBody("{\"status\":200,\"id\":\"" + id + "\",\"longTitle\":\"" + id + "\"}");
            }
        });
        ActivityController<MediaVideoDetailActivity> controller = Robolectric.buildActivity(
                MediaVideoDetailActivity.class, video("mc2")).setup();
        TextView title = controller.get().findViewById(R.id.tv_title);
        rule.await(() -> "mc2".contentEquals(title.getText()));

        controller.newIntent(video("mc5"));

        rule.await(() -> "mc5".contentEquals(title.getText()));
        assertEquals("mc5", title.getText().toString());
        controller.pause().stop().destroy();
    }

    private Intent video(String id) {
        MediaBean bean = new MediaBean();
        bean.setId(id);
        return new Intent(rule.app, MediaVideoDetailActivity.class).putExtra("live_media_bean", bean);
    }
}
