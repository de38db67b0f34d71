package com.dravator.basic.main.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.StartDriver;
import com.dravator.stub.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A5: the stand-in's tabs open their pages, and a tab left far behind opens again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MainTabsTest {

    private final StubServer server = new StubServer();

    @Rule
    public final ExternalResource standIn = StartDriver.standIn(server);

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
