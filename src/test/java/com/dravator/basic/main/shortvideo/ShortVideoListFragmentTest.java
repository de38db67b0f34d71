/*
 * Runs the app end to end through StartDriver, with a StubServer handed to the rule that
 * StartDriver.standIn builds, on a 360×760 dp screen. The first test opens the main screen,
 * switches to the City tab and then the Short video channel, and waits for a video's title. It
 * then taps the praise button and waits for the count to read 1. The second test signs in, opens
 * the same channel, opens a video's comment sheet, posts a comment and waits for its text to
 * appear. Each wait polls StartDriver.settle in 250 ms steps, at most 40 times, before a final
 * assert.
 */
package com.dravator.basic.main.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dravator.basic.StartDriver;
import com.dravator.stub.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** The City tab's short-video channel pages the stand-in's videos, a praise tap counts, a comment shows in its sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ShortVideoListFragmentTest {

    /**
     * The server is handed to StartDriver.standIn, which wraps it in a JUnit rule; the tests never
     * call the server directly.
     */
    private final StubServer server = new StubServer();

    @Rule
    public final ExternalResource standIn = StartDriver.standIn(server);

    @Test
    public void videoShowsItsTitleAndPraiseTapCounts() throws Exception {
        StartDriver.toMain();
        // tapText's result is asserted, so a tab that cannot be tapped fails here rather than
        // later.
        assertTrue(StartDriver.tapText("City"));
        StartDriver.settle(1500);
        // reveal is called before the tap so that the channel label can be reached by tapText.
        StartDriver.reveal("Short video");
        assertTrue(StartDriver.tapText("Short video"));
        // 40 rounds of 250 ms give the list about 10 s to show the second video's title.
        for (int i = 0; i < 40 && !StartDriver.shownTexts().contains("Short video 2, the night bus line"); i++) {
            StartDriver.settle(250);
        }
        // The failure message is the list of shown texts, so a timeout reports what the screen
        // held.
        assertTrue(StartDriver.shownTexts().toString(), StartDriver.shownTexts().contains("Short video 2, the night bus line"));

        // the praise button shows once the video's detail (open praise) is in; a tap reaches the list
        View like = StartDriver.view("likeBtn");
        // like stays null until a lookup finds it; the loop queries again each round so that the
        // later text check uses the found view.
        for (int i = 0; i < 40 && like == null; i++) {
            StartDriver.settle(250);
            like = StartDriver.view("likeBtn");
        }
        assertTrue(StartDriver.tap("likeBtn"));
        List<String> one = Collections.singletonList("1");
        // The button's visible texts are compared with a one-element list, so the button must show
        // exactly the count 1 and nothing else.
        for (int i = 0; i < 40 && !one.equals(StartDriver.visibleTexts(like)); i++) {
            StartDriver.settle(250);
        }
        assertEquals(one, StartDriver.visibleTexts(like));
    }

    @Test
    public void commentPostedShowsInTheOpenSheet() throws Exception {
        // Posting needs a signed-in member; no toMain call follows, so logIn must leave the app
        // where the City tab can be tapped.
        StartDriver.logIn("13800002222");
        assertTrue(StartDriver.tapText("City"));
        StartDriver.settle(1500);
        StartDriver.reveal("Short video");
        assertTrue(StartDriver.tapText("Short video"));
        // The loop waits for a video's comment-count view, which is the entry point to the comment
        // sheet.
        for (int i = 0; i < 40 && StartDriver.view("tv_comment_num") == null; i++) {
            StartDriver.settle(250);
        }
        assertTrue(StartDriver.tap("tv_comment_num"));
        // A fixed second lets the sheet open before its comment field is tapped.
        StartDriver.settle(1000);
        assertTrue(StartDriver.tap("tv_comment"));
        StartDriver.type("et_comment", "Nice bus line");
        // tv_reply sends the typed text; the loop after it gives the comment up to about 10 s to
        // show in the open sheet.
        assertTrue(StartDriver.tap("tv_reply"));
        for (int i = 0; i < 40 && !StartDriver.shownTexts().contains("Nice bus line"); i++) {
            StartDriver.settle(250);
        }
        assertTrue(StartDriver.shownTexts().toString(), StartDriver.shownTexts().contains("Nice bus line"));
    }
}
