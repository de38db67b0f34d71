package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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

/** Take part in a vote: the vote page opens and its bridge signs with the server's time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VoteDetailActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void voteOpensAndThePageSignsWithTheServerTime() throws Exception {
        Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                requests.put(path, request);
                if (path.endsWith("/vote/getVote")) {
                    return new MockResponse().setBody("{\"status\":200,\"id\":\"v1\",\"title\":\"最美街巷\","
                            + "\"url\":\"https://activity.example/vote/v1.html\",\"isShare\":1}");
                }
                if (path.endsWith("/func/getTimestamp")) {
                    return new MockResponse().setBody("{\"status\":200,\"timestamp\":\"1765870000000\"}");
                }
                return new MockResponse().setBody("{\"status\":200}");
            }
        });
        // the template and a signed-in user, whose name the page's signature carries
        AppThemeInstance.getInstance().setAppTheme(JsonParser.fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/apptpl.json")), StandardCharsets.UTF_8), AppTheme.class));
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"usernameAudited\":\"居民\"}", UserInfoBean.class));
        RouteIndex.register();
        ARouter.init(rule.app);
        Intent intent = new Intent(rule.app, VoteDetailActivity.class)
                .putExtra("contentId", "v1").putExtra("contentType", 8);
        ActivityController<VoteDetailActivity> controller =
                Robolectric.buildActivity(VoteDetailActivity.class, intent).setup();
        BaseWebViewFragment page = (BaseWebViewFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        View share = page.getView().findViewById(R.id.right_btn);
        Field bridgeField = BaseWebViewFragment.class.getDeclaredField("webJsInterface");
        bridgeField.setAccessible(true);
        JsAudioBridge bridge = (JsAudioBridge) bridgeField.get(page);

        rule.await(() -> share.getVisibility() == View.VISIBLE && bridge.getApiSign("{}").contains("1765870000000"));
        assertEquals(View.VISIBLE, share.getVisibility());
        assertTrue(bridge.getApiSign("{}").contains("\"timestamp\":\"1765870000000\""));
        assertEquals("v1", requests.get("/voteapi/api/vote/getVote").getRequestUrl().queryParameter("voteId"));
        controller.pause().stop().destroy();
    }
}
