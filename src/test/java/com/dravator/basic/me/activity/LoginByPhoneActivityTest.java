/*
 * Signs a member in against a local StubServer. The tests enter a phone number, ask for an SMS
 * code, enter the code and log in, then check the stored member, the finished screen and the
 * invite code. setUp points the backend host property at the server and binds the request service
 * into the shadow application; tearDown undoes each of these. waitFor idles the main looper while
 * polling, because results posted to it only run when it is idled.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.me.R;
import com.dravator.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The login screen signs a member in with the SMS code the member service sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginByPhoneActivityTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own server.
     */
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        // The port returned by start goes into the backend host property, which must be set before
        // any screen is built.
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
        // A stored (empty) app template of this version, as TopicManagerTest keeps one; the login
        // reads no style.
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, "{}");
        // Presenters bind ALogicService, which runs the request logic.
        ALogicService service = Robolectric.buildService(ALogicService.class).create().get();
        // The binder from onBind is registered for the ALogicService component, so a bindService
        // call for that component connects to this created service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ALogicService.class), service.onBind(new Intent()));
    }

    @After
    public void tearDown() {
        // the member singleton outlives the test: it forgets the member logged in
        UserInfoManager.getInstance().saveUserInfo(null);
        // The server is stopped and the property cleared so the next test sets its own host.
        server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void smsCodeSignsTheMemberIn() throws Exception {
        LoginByPhoneActivity activity = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_user_phone)).setText("13800001234");
        activity.findViewById(R.id.tv_send_code).performClick();
        String sent = activity.getString(R.string.string_code_send_success);
        // The code request counts as answered once the latest toast equals the success string.
        waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_user_code)).setText("123456");
        activity.findViewById(R.id.btn_login).performClick();

        waitFor(() -> UserInfoManager.getInstance().isLoggedIn());
        assertEquals("13800001234", UserInfoManager.getInstance().getPhone());
        // isFinishing shows the screen closed itself after a successful login.
        assertTrue(activity.isFinishing());
    }

    /** Right after a login the member carries their own invite code, which 推广 shows instead of the phone number. */
    @Test
    public void signedInMemberCarriesTheirInviteCode() throws Exception {
        LoginByPhoneActivity activity = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_user_phone)).setText("13800004444");
        activity.findViewById(R.id.tv_send_code).performClick();
        // Any toast is enough here, since this test checks only the invite code and not the send
        // result.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        ((EditText) activity.findViewById(R.id.et_user_code)).setText("123456");
        activity.findViewById(R.id.btn_login).performClick();

        waitFor(() -> UserInfoManager.getInstance().isLoggedIn());
        // The expected code is "INV" followed by the logged-in user id in upper case; for an id
        // "u1" that gives "INVU1".
        assertEquals("INV" + UserInfoManager.getInstance().getUserId().toUpperCase(), UserInfoManager.getInstance().getUserInfo().getMyInviteCode());
    }

    /**
     * Polls every 20 ms for at most 10000 ms, idling the main looper each round. On timeout it
     * just returns, so the caller's assertions report the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
