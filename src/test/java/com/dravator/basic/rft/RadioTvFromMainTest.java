package com.dravator.basic.rft;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.StartDriver;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.stub.server.StubServer;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Radio and TV from the City strip, against the stand-in: a TV programme on demand (D4), a programme chat (D5). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RadioTvFromMainTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
        // the theme and the router are singletons made with the first test's application (see CityStripChannelsTest)
        Field themeContext = AppThemeInstance.class.getDeclaredField("mContext");
        themeContext.setAccessible(true);
        themeContext.set(null, RuntimeEnvironment.getApplication());
        try (Reader theme = new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("apptpl.json"), StandardCharsets.UTF_8)) {
            AppThemeInstance.getInstance().setAppTheme(new Gson().fromJson(theme, AppTheme.class));
        }
        RouteIndex.register();
        ARouter.init(RuntimeEnvironment.getApplication());
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field routerContext = router.getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        Method afterInit = router.getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    /** D4: a TV episode of the home list opens the programme page with all its episodes, newest first. */
    @Test
    public void aTvEpisodeOpensItsProgrammeWithItsEpisodes() throws Exception {
        open("TV", "Evening news, part 1");
        assertTrue(StartDriver.tapText("Evening news, part 1"));
        Activity page = started();
        assertTrue(shows(page, "Evening news, part 3"));
        String texts = StartDriver.visibleTexts(page.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.indexOf("Evening news, part 3") < texts.lastIndexOf("Evening news, part 1"));
    }

    /** D5: a listener signs in from the chat, posts, and the chat's next poll shows the post. */
    @Test
    public void aPostedChatMessageShowsAtTheNextPoll() throws Exception {
        open("Radio", "City Radio FM 91.5");
        assertTrue(StartDriver.tapText("City Radio FM 91.5"));
        Activity live = started();
        assertTrue(StartDriver.tapText("聊天室"));
        endPagerScrolls(live.getWindow().getDecorView());
        assertTrue(shows(live, "Please play more jazz"));
        // a guest is sent to sign in
        assertTrue(StartDriver.tap("tv_comment"));
        StartDriver.type("et_comment", "Jazz on Friday, please");
        assertTrue(StartDriver.tap("tv_reply"));
        Activity login = started();
        StartDriver.type("et_user_phone", "13800001234");
        assertTrue(StartDriver.tap("tv_send_code"));
        StartDriver.settle(1500);
        StartDriver.type("et_user_code", "123456");
        assertTrue(StartDriver.tap("btn_login"));
        StartDriver.settle(1500);
        StartDriver.back(login, live);
        StartDriver.closeFinished();
        // an empty message can't be sent
        assertTrue(StartDriver.tap("tv_comment"));
        assertTrue(!StartDriver.view("tv_reply").isEnabled());
        StartDriver.type("et_comment", "Jazz on Friday, please");
        assertTrue(StartDriver.tap("tv_reply"));
        // the chat polls every 15 s
        for (int i = 0; i < 25 && !StartDriver.visibleTexts(live.getWindow().getDecorView()).contains("Jazz on Friday, please"); i++) {
            Thread.sleep(1000);
            StartDriver.settle(100);
        }
        assertTrue(StartDriver.visibleTexts(live.getWindow().getDecorView()).contains("Jazz on Friday, please"));
    }

    private static Activity started() throws Exception {
        Activity started = null;
        for (int i = 0; i < 20 && started == null; i++) {
            StartDriver.settle(300);
            started = StartDriver.follow();
        }
        assertNotNull(started);
        return started;
    }

    private static boolean shows(Activity a, String text) throws Exception {
        for (int i = 0; i < 20 && !StartDriver.visibleTexts(a.getWindow().getDecorView()).contains(text); i++) {
            StartDriver.settle(300);
        }
        return StartDriver.visibleTexts(a.getWindow().getDecorView()).contains(text);
    }

    /** The main screen with the City strip's channel open, once it shows the text. */
    private static Activity open(String channel, String text) throws Exception {
        Activity main = StartDriver.toMain();
        assertTrue(StartDriver.tapText("City"));
        StartDriver.settle(2000);
        assertTrue(StartDriver.reveal(channel));
        assertTrue(StartDriver.tapText(channel));
        endPagerScrolls(main.getWindow().getDecorView());
        assertTrue(shows(main, text));
        return main;
    }

    /** Robolectric draws nothing, so a pager's smooth scroll (driven from computeScroll) is run here. */
    private static void endPagerScrolls(View v) {
        if (v instanceof ViewPager) {
            for (int i = 0; i < 60; i++) {
                v.computeScroll();
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                endPagerScrolls(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
