/*
 * Drives VoteDetailActivity, whose page is a BaseWebViewFragment placed in R.id.contentFrame. The
 * first test answers the vote lookup and the timestamp call by path and saves a signed-in user. It
 * then checks that the share button shows and that the fragment's JavaScript bridge, read by
 * reflection, signs with the server's timestamp. The helper open installs one fixed answer for
 * every request and builds the screen for a given contentType and webUrl. The remaining tests use
 * open to check the user agent after a pause and resume with a changed user, and that back with
 * web history keeps the screen open.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.js.JsAudioBridge;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.news.R;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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
import org.robolectric.shadows.ShadowWebView;

/** Take part in a vote or survey: the page opens, its bridge signs with the server's time, and back and returns behave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VoteDetailActivityTest {
    /**
     * The rule provides the server, the application and the await polling helper.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void voteOpensAndThePageSignsWithTheServerTime() throws Exception {
        // The dispatcher runs on the server's thread while the test reads this map, so a
        // concurrent map is used. Each path keeps only its latest request.
        Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                requests.put(path, request);
                // The vote answer carries isShare 1 and a page URL.
                if (path.endsWith("/vote/getVote")) {
                    return new MockResponse().setBody("{\"status\":200,\"id\":\"v1\",\"title\":\"最美街巷\","
                            + "\"url\":\"https://activity.example/vote/v1.html\",\"isShare\":1}");
                }
                // The timestamp is returned as a string, and the signature check below looks for
                // it in that form.
                if (path.endsWith("/func/getTimestamp")) {
                    return new MockResponse().setBody("{\"status\":200,\"timestamp\":\"1765870000000\"}");
                }
                return new MockResponse().setBody("{\"status\":200}");
            }
        });
        // the template and a signed-in user, whose name the page's signature carries
        AppThemeInstance.getInstance().setAppTheme(JsonParser.fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/apptpl.json")), StandardCharsets.UTF_8), AppTheme.class));
        // The saved user has only usernameAudited set.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"usernameAudited\":\"居民\"}", UserInfoBean.class));
        RouteIndex.register();
        ARouter.init(rule.app);
        Intent intent = new Intent(rule.app, VoteDetailActivity.class)
                .putExtra("contentId", "v1").putExtra("contentType", 8);
        ActivityController<VoteDetailActivity> controller =
                Robolectric.buildActivity(VoteDetailActivity.class, intent).setup();
        // The web page fragment sits in contentFrame of the activity's support fragment manager.
        BaseWebViewFragment page = (BaseWebViewFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        View share = page.getView().findViewById(R.id.right_btn);
        // webJsInterface is read by reflection from the field declared on BaseWebViewFragment,
        // then cast to JsAudioBridge.
        Field bridgeField = BaseWebViewFragment.class.getDeclaredField("webJsInterface");
        bridgeField.setAccessible(true);
        JsAudioBridge bridge = (JsAudioBridge) bridgeField.get(page);

        // Waits for both the share button and a signature that carries the server's timestamp,
        // because each depends on a different request.
        rule.await(() -> share.getVisibility() == View.VISIBLE && bridge.getApiSign("{}").contains("1765870000000"));
        assertEquals(View.VISIBLE, share.getVisibility());
        // The signature is JSON text whose "timestamp" field holds the value the server returned.
        assertTrue(bridge.getApiSign("{}").contains("\"timestamp\":\"1765870000000\""));
        // The getVote request carried the activity's contentId as its voteId query parameter.
        assertEquals("v1", requests.get("/voteapi/api/vote/getVote").getRequestUrl().queryParameter("voteId"));
        controller.pause().stop().destroy();
    }

    /**
     * Answers every request with the same vote body, installs the routes, and builds the screen
     * with contentId v1, the given contentType and the given webUrl.
     */
    private ActivityController<VoteDetailActivity> open(int contentType, String webUrl) throws Exception {
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"status\":200,\"id\":\"v1\",\"url\":\"https://activity.example/v1.html\"}");
            }
        });
        rule.routes();
        Intent intent = new Intent(rule.app, VoteDetailActivity.class).putExtra("contentId", "v1")
                .putExtra("contentType", contentType).putExtra("webUrl", webUrl);
        return Robolectric.buildActivity(VoteDetailActivity.class, intent).setup();
    }

    /**
     * Returns the fragment in contentFrame. It assumes a BaseWebViewFragment is there.
     */
    private static BaseWebViewFragment page(ActivityController<VoteDetailActivity> controller) {
        return (BaseWebViewFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    @Test
    public void returningToTheVoteSendsOneSetOfMarkersWithTheCurrentUser() throws Exception {
        // User u1 is saved before the screen opens.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\",\"us\":\"t\"}", UserInfoBean.class));
        ActivityController<VoteDetailActivity> controller = open(8, "");
        // The user is swapped while the screen is paused, so resume must pick up u2.
        controller.pause();
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u2\",\"us\":\"t\"}", UserInfoBean.class));
        controller.resume();

        // The agent is read from the fragment's webView settings.
        String agent = page(controller).webView.getSettings().getUserAgentString();
        // Counts the marker by splitting with limit -1, which keeps trailing empty strings. For
        // example, "X newsapp MediaHub" splits into ["X ", ""], giving a count of 1, where a plain
        // split would give a count of 0. Exactly one marker must be present after the resume.
        assertEquals(agent, 1, agent.split("newsapp MediaHub", -1).length - 1);
        // The agent ends with the id of the user saved before the resume, u2.
        assertTrue(agent, agent.endsWith(" userId/u2 newsapp"));
        // Clears the shared user singleton so later tests start without a user.
        UserInfoManager.getInstance().saveUserInfo(null);
        controller.pause().stop().destroy();
    }

    @Test
    public void backFromASurveysSecondPageStaysOnTheSurvey() throws Exception {
        // Starts with no signed-in user.
        UserInfoManager.getInstance().saveUserInfo(null);
        // Opens with contentType 3 and a page URL.
        ActivityController<VoteDetailActivity> controller = open(3, "https://activity.example/s1.html");
        // the page's own link opened a second page: one entry to go back to
        ShadowWebView history = shadowOf((WebView) page(controller).webView.getView());
        // Two history entries give the web view one page to go back to.
        history.pushEntryToHistory("https://activity.example/s1.html");
        history.pushEntryToHistory("https://activity.example/s1-2.html");

        controller.get().onBackPressed();

        // Back went into the web history, so the activity is not finishing.
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
