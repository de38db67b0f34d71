/*
 * Each test opens InputQuestionActivity through the router with a question price, types a question
 * and taps submit, all inside ask. A price of "0" sends the question straight to createQuestion
 * and closes the screen. A price of "5" shows the pay dialog first, and that dialog's confirm
 * sends createQuestionByCharge. Every test queues its server reply before calling ask, because
 * submit fires the request inside ask. A member is saved into the UserInfoManager singleton for
 * each test and cleared in logOut.
 */
package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A question typed on the media page's ask screen is created, or paid for first when priced. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class InputQuestionActivityTest {
    /**
     * Supplies the app context, the MockWebServer the requests reach, and await for polling until
     * a condition holds.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /** Opens the ask screen as MediaDetailActivity does, types the question and taps submit. */
    private InputQuestionActivity ask(String price) {
        // Stores a member with id u1 before the screen opens; logOut sets it back to null after
        // each test.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\"}", UserInfoBean.class));
        // The route table must be registered and ARouter initialised before navigateWithBundle can
        // resolve the path.
        RouteIndex.register();
        ARouter.init(rule.app);
        // This bare activity stands as the media page; its shadow records the intent the router
        // starts instead of launching it.
        Activity media = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("questionPrice", price);
        bundle.putString("mediaId", "m1");
        bundle.putInt("questionFrom", 111);
        NewsRouter.navigateWithBundle("/subscribe/InputQuestionActivity", media, bundle);
        // The recorded intent, with the price, mediaId and questionFrom extras, builds the real
        // screen.
        InputQuestionActivity screen = Robolectric.buildActivity(InputQuestionActivity.class,
                shadowOf(media).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.et_qa_content)).setText("周末开放吗");
        screen.findViewById(R.id.tv_confirm).performClick();
        // Runs the work the click posted to the main looper, such as showing the pay dialog,
        // before ask returns.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().saveUserInfo(null);
    }

    @Test
    public void questionIsCreated() throws Exception {
        // MockWebServer hands out queued replies in order, so this one answers the submit fired
        // inside ask.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"id\":\"q1\"}"));
        InputQuestionActivity screen = ask("0");
        // Polls until the reply has been handled and the screen has called finish.
        rule.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/question/createQuestion", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("mediaId=m1"));
        // The typed question arrives form-encoded in the body.
        assertTrue(body.contains("content=%E5%91%A8%E6%9C%AB%E5%BC%80%E6%94%BE%E5%90%97"));
    }

    @Test
    public void pricedQuestionIsOrderedThroughThePayDialog() throws Exception {
        // The orderSn reply answers the charge request that the dialog's pay button sends.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"orderSn\":\"o1\"}"));
        InputQuestionActivity screen = ask("5");
        // the question-fee mode is served by the normal pay dialog, whose confirm orders the question
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_btn).performClick();
        // This toast appears only after the order call has returned, so the request can be taken
        // safely afterwards.
        rule.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));

        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/question/createQuestionByCharge", request.getRequestUrl().encodedPath());
        assertTrue(request.getBody().readUtf8().contains("channel=wx"));
        // WeChat's stand-in pays nothing, so the question waits
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // With no payment made, the screen stays open.
        assertFalse(screen.isFinishing());
    }
}
