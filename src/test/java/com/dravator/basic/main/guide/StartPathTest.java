package com.dravator.basic.main.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dravator.basic.StartDriver;
import com.dravator.basic.main.R;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.main.activity.BasicFunctionsActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start as a user meets it, from the manifest's launcher against the backend stand-in: consent
 * on the first run, refusal into basic mode, and a later start straight into the main screen, on a
 * phone-sized screen as the README's start (StartRunner) has it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StartPathTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = StartDriver.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        StartDriver.settle(1000);
        return splash;
    }

    /** Agrees, passes the guide and returns the main screen. */
    private static Activity firstRun() throws Exception {
        Activity splash = launch();
        assertTrue(StartDriver.press(splash, "btn_ok"));
        StartDriver.settle(500);
        Activity guide = StartDriver.next(splash);
        assertTrue(String.valueOf(guide), guide instanceof GuideActivity);
        assertTrue(StartDriver.leaveGuide(guide));
        StartDriver.settle(500);
        return StartDriver.next(guide);
    }

    // consent, guide, then the stand-in's tabs, channel strip and news list
    @Test
    public void firstRunWithConsentShowsTheMainScreenWithTheStandInsTabsAndNews() throws Exception {
        Activity main = firstRun();
        StartDriver.settle(3000);

        assertTrue(String.valueOf(main), main instanceof MainActivity);
        List<String> texts = StartDriver.visibleTexts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Home") && texts.contains("Me")
                && texts.contains("Headlines") && texts.contains("Headline 1"));
    }

    // refusing, then refusing again in the basic-functions dialog, opens the basic mode with
    // the first tab's first channel
    @Test
    public void refusingConsentLeadsIntoBasicFunctionsMode() throws Exception {
        Activity splash = launch();
        assertTrue(StartDriver.press(splash, "tv_cancel"));
        assertTrue(StartDriver.press(splash, "tv_cancel"));
        StartDriver.settle(500);

        Activity basic = StartDriver.next(splash);
        assertTrue(String.valueOf(basic), basic instanceof BasicFunctionsActivity);
        StartDriver.settle(2000);
        List<String> texts = StartDriver.visibleTexts(basic.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Headline 1"));
        // the exit bar reads its label, not the exit dialog's question
        assertTrue(texts.toString(), texts.contains(basic.getString(R.string.exit_basic_functions)));
    }

    // consent and guide are asked once; the next start goes to the main screen; the
    // first start reports the installation, the next none
    @Test
    public void secondStartGoesStraightToTheMainScreen() throws Exception {
        firstRun();
        for (int i = 0; i < 100 && installReports() == 0; i++) {
            StartDriver.settle(50);
        }
        assertEquals(1, installReports());
        Activity splash = launch();
        StartDriver.settle(8000);

        Activity next = StartDriver.next(splash);
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        assertEquals(1, installReports());
    }

    /**
     * The first-install reports the stand-in got, each told by its request time: under Robolectric
     * the logic service is never listed as running, so a presenter sends the requests it holds
     * again on its next request.
     */
    private long installReports() {
        return server.store().records("firstInstallation").stream().map(r -> r.get("currentTimeMillis")).distinct().count();
    }

    // two open-screen pictures, downloaded on a start, show as the next start's carousel
    @Test
    public void twoSplashPicturesShowAsACarouselOnTheNextStart() throws Exception {
        java.lang.reflect.Field adverts = com.dravator.stub.server.Store.class.getDeclaredField("adverts");
        adverts.setAccessible(true);
        com.google.gson.JsonArray open = ((com.google.gson.JsonObject) adverts.get(server.store()))
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("advertList");
        com.google.gson.JsonObject second = open.get(0).getAsJsonObject().deepCopy();
        second.addProperty("sort", 2);
        second.getAsJsonArray("picList").get(0).getAsJsonObject().addProperty("url", "https://portal.example/img/a4.png");
        open.add(second);
        firstRun();
        StartDriver.settle(3000);
        android.view.View pager = launch().findViewById(R.id.view_pager);
        assertTrue(pager != null && pager.isShown());
    }
}
