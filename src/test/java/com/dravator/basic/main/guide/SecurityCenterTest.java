/*
 * Follows the personal centre's route into the security centre and then through an account
 * cancellation. It loads the app theme from stubs/server/data/apptpl.json, saves a user with id
 * u1, opens /main/url with a WebBean for the safe-centre URL, and builds UrlActivity from the
 * intent that navigation started. Through reflection it reaches the page fragment's viewClient and
 * webJsInterface. The client must take over the cancellation URL and load it in the same web view,
 * starting no screen. The bridge's nativeLogOff must sign the user out and start MainActivity with
 * the cancellation flag.
 */
package com.dravator.basic.main.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.js.JsAudioBridge;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.MainActivity;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SecurityCenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    // the security centre keeps its cancellation page in place; after cancellation the member is out and home opens
    @Test
    public void cancellationInTheSecurityCentreLogsOutAndReturnsHome() throws Exception {
        // The theme must be set first, because both the safe-centre URL and the base URL used
        // below are read from it.
        AppThemeInstance.getInstance().setAppTheme(JsonParser.fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/apptpl.json")), StandardCharsets.UTF_8), AppTheme.class));
        // A user with id u1 is saved, so the later assertFalse on isLoggedIn shows a change made
        // by nativeLogOff.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\"}", UserInfoBean.class));
        RouteIndex.register();
        ARouter.init(rule.app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // as the personal centre's security-centre item opens it
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(4, "安全中心", AppThemeInstance.getInstance().getSafeCenterUrl()))
                .withBoolean("getHtmlTitle", true).navigation(host);
        // ARouter started an intent from host; building UrlActivity from that intent keeps the
        // route's web_bean and getHtmlTitle extras.
        UrlActivity screen = Robolectric.buildActivity(UrlActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The web page is the fragment held in UrlActivity's contentFrame.
        BaseWebViewFragment page = (BaseWebViewFragment) screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // viewClient and webJsInterface are private fields of BaseWebViewFragment, so they are
        // read by reflection.
        Field clientField = BaseWebViewFragment.class.getDeclaredField("viewClient");
        clientField.setAccessible(true);
        // The cancellation URL is built from the theme's base URL plus the page path.
        String cancelUrl = AppThemeInstance.getInstance().getAppTheme().getBaseUrl() + "/html/safeCenter/cancellationAccount.html";

        // A true result from shouldOverrideUrlLoading means the client handled the URL itself; the
        // next two checks show it loaded the URL in the same web view and started no activity.
        assertTrue(((WebViewClient) clientField.get(page)).shouldOverrideUrlLoading(page.webView, cancelUrl));
        assertTrue(page.webView.getUrl().startsWith(cancelUrl));
        assertNull(shadowOf(rule.app).getNextStartedActivity());

        // the cancellation page reports the account closed
        Field bridgeField = BaseWebViewFragment.class.getDeclaredField("webJsInterface");
        bridgeField.setAccessible(true);
        ((JsAudioBridge) bridgeField.get(page)).nativeLogOff("{}");
        // idleFor runs the main-looper tasks due within one second, so any work nativeLogOff posts
        // has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(UserInfoManager.getInstance().isLoggedIn());
        // The home intent is read from screen, the UrlActivity, and must carry cancellation set to
        // true.
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("cancellation", false));
    }
}
