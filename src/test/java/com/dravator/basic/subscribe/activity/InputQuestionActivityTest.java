package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.subscribe.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E6: a question typed on the media page's ask screen is created, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class InputQuestionActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void questionIsCreated() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"id\":\"q1\"}"));
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\"}", UserInfoBean.class));
        RouteIndex.register();
        ARouter.init(rule.app);
        Activity media = Robolectric.buildActivity(Activity.class).setup().get();
        // as MediaDetailActivity opens it for a media that asks no price
        Bundle bundle = new Bundle();
        bundle.putString("questionPrice", "0");
        bundle.putString("mediaId", "m1");
        bundle.putInt("questionFrom", 111);
        NewsRouter.navigateWithBundle("/subscribe/InputQuestionActivity", media, bundle);
        InputQuestionActivity screen = Robolectric.buildActivity(InputQuestionActivity.class,
                shadowOf(media).getNextStartedActivity()).setup().get();

        ((EditText) screen.findViewById(R.id.et_qa_content)).setText("周末开放吗");
        screen.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rule.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/question/createQuestion", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("mediaId=m1"));
        assertTrue(body.contains("content=%E5%91%A8%E6%9C%AB%E5%BC%80%E6%94%BE%E5%90%97"));
        UserInfoManager.getInstance().saveUserInfo(null);
    }
}
