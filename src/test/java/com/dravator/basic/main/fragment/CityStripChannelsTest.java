package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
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
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Channels of the City strip, from the start, against the stand-in (party, another site's story, substations, a media card). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CityStripChannelsTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
        // the theme and the router are singletons made with the first test's application: they read this
        // one's, and a first start shows the bundled template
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
        // an earlier test may have started the router before the route index was there: its
        // interceptor service (looked up once, after the first start) is looked up again
        Method afterInit = router.getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    /** B22: the channel lists the recommended stories, newest first. */
    @Test
    public void listsTheRecommendedStoriesNewestFirst() throws Exception {
        Activity main = open("Party", "Audio news 1");
        List<String> texts = StartDriver.visibleTexts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.indexOf("Audio news 2") >= 0
                && texts.indexOf("Audio news 2") < texts.indexOf("Audio news 1"));
    }

    /** B18: a paid story of another site opens that site's page, named from its config. */
    @Test
    public void aPaidStoryOfAnotherSiteShowsThatSite() throws Exception {
        Activity main = open("Party", "Audio news 1");
        assertTrue(scrollTo(main, "Members only: the hill town budget explained"));
        Activity pay = started();
        assertEquals("OtherSitePayActivity", pay.getClass().getSimpleName());
        assertTrue(shows(pay, "Hill town news"));
    }

    /** B16: a substation of the hall opens with its channels and its news. */
    @Test
    public void aSubstationOpensWithItsChannelsAndNews() throws Exception {
        open("Substations", "Hill town");
        assertTrue(StartDriver.tapText("Hill town"));
        Activity station = started();
        assertTrue(shows(station, "District news 1"));
        assertTrue(StartDriver.visibleTexts(station.getWindow().getDecorView()).contains("Hill town culture"));
    }

    /** E1: a channel's media card opens its own page: the media it names, narrowed by a searched keyword. */
    @Test
    public void aMediaCardListsItsMediaAndSearchesThem() throws Exception {
        Activity main = open("Transport", "Transport news 2");
        assertTrue(scrollTo(main, "Media picks"));
        Activity media = started();
        assertTrue(shows(media, "Parks office"));
        EditText search = (EditText) StartDriver.view("searchkey");
        search.setText("DESK");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 20 && StartDriver.visibleTexts(media.getWindow().getDecorView()).contains("Parks office"); i++) {
            StartDriver.settle(300);
        }
        List<String> texts = StartDriver.visibleTexts(media.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("City desk") && texts.contains("Transport desk") && !texts.contains("Parks office"));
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
        shows(main, text);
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

    /** Scrolls the shown lists down until the text shows, and taps it. */
    private static boolean scrollTo(Activity a, String text) throws Exception {
        for (int i = 0; i < 16; i++) {
            if (StartDriver.tapText(text)) {
                return true;
            }
            scrollLists(a.getWindow().getDecorView());
            StartDriver.settle(300);
        }
        return false;
    }

    private static void scrollLists(View v) {
        if (v instanceof RecyclerView && v.isShown()) {
            v.scrollBy(0, 500);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrollLists(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
