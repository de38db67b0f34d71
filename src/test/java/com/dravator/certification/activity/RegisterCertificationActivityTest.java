/*
 * Drives the certification page from the router's entry to its form. The mock server reports one
 * refused personal record, R9, and answers R9's application with a media name. The test saves a
 * user, opens the page through NewsRouter and waits until the personal entry shows the refused
 * text. It then clicks the entry and checks that the form was opened with the record's status and
 * the application it fetched.
 */
package com.dravator.certification.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.modle_media_certification.R;

import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The certification page shows a refused record, whose button reopens the form with that application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RegisterCertificationActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /**
     * Clears the saved user so it does not carry into other tests.
     */
    @After
    public void tearDown() {
        UserInfoManager.getInstance().saveUserInfo(null);
    }

    @Test
    public void refusedRecordReopensTheFormWithTheApplication() throws Exception {
        // The audit status lists a single record, R9, of mediaType 2 and auditStatus 2. The
        // application answer is given only when the query asks for R9. Any other path gets a bare
        // status 200.
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/mpapi/api/mp/media/getAuditStatus")) {
                    return new MockResponse().setBody("{\"status\":200,\"recordList\":[{\"id\":\"R9\",\"mediaType\":2,\"auditStatus\":2}]}");
                }
                if (request.getPath().startsWith("/mpapi/api/mp/media/getApplyRecord") && request.getPath().contains("applyRecordId=R9")) {
                    return new MockResponse().setBody("{\"status\":200,\"list\":[{\"mediaType\":2,\"mediaName\":\"城市早报\",\"realName\":\"张三\"}]}");
                }
                return new MockResponse().setBody("{\"status\":200}");
            }
        });
        rule.routes();
        // A logged-in user with no media of its own, saved before the page is opened.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\",\"phone\":\"13800000000\",\"mediaList\":[]}", UserInfoBean.class));

        NewsRouter.routeTo("/mc/activity/RegisterCertificationActivity"); // the me page's apply item
        // The router only records the start, so the recorded intent is taken and the activity is
        // built from it.
        Intent open = shadowOf(rule.app).getNextStartedActivity();
        RegisterCertificationActivity activity = Robolectric.buildActivity(RegisterCertificationActivity.class, open).setup().get();
        TextView personal = activity.findViewById(R.id.tv_personal_auth);
        // Waits for the audit answer to turn the personal entry into the refused label.
        rule.await(() -> activity.getString(R.string.mc_auth_refuse).contentEquals(personal.getText()));
        assertEquals(activity.getString(R.string.mc_auth_refuse), personal.getText().toString());

        // Runs main-thread work due within the next second before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        personal.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Polls because the form's start is not necessarily recorded by the time the click
        // returns.
        rule.await(() -> shadowOf(rule.app).peekNextStartedActivity() != null);
        Intent form = shadowOf(rule.app).getNextStartedActivity();
        assertEquals(MCertificationActivity.class.getName(), form.getComponent().getClassName());
        // 2 matches the record's auditStatus in the audit answer.
        assertEquals(2, form.getIntExtra("authenticate_status", -1));
        // The name comes from mediaName in R9's application, carried as a MediaDetailBean.
        assertEquals("城市早报", form.<MediaDetailBean>getParcelableExtra("authenticate_response").getName());
    }
}
