package com.dravator.basic.main.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.StartDriver;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.stub.server.StubServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** A5: the stand-in's tabs open their pages, and a tab left far behind opens again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MainTabsTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
        // a first start shows the bundled template (the theme singleton outlives earlier tests)
        try (Reader theme = new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("apptpl.json"), StandardCharsets.UTF_8)) {
            AppThemeInstance.getInstance().setAppTheme(new Gson().fromJson(theme, AppTheme.class));
        }
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void mediaTabShowsItsSubscriptionTabsAndHomeComesBackFromMe() throws Exception {
        StartDriver.toMain();
        // the site is in colour: no screen takes the solemn styles (grey buttons, black indicator)
        assertFalse(com.dravator.basic.dao.appConifg.AppThemeInstance.getInstance().isServiceReady());

        // the wemedia tab of type 1: one subscription page per title of main_wemedia_type
        assertTrue(StartDriver.tapText("Media"));
        StartDriver.settle(1500);
        List<String> media = StartDriver.shownTexts();
        assertTrue(media.toString(), media.contains("推荐") && media.contains("关注"));

        // Me lies beyond the pager's offscreen limit from Home: Home's page is hidden, not replaced
        assertTrue(StartDriver.tapText("Me"));
        StartDriver.settle(1000);
        assertTrue(StartDriver.tapText("Home"));
        StartDriver.settle(1500);
        assertTrue(StartDriver.shownTexts().contains("Headline 1"));
    }
}
