package com.dravator.basic.rft;

import static com.dravator.basic.StartDriver.endPagerScrolls;
import static com.dravator.basic.StartDriver.open;
import static com.dravator.basic.StartDriver.shows;
import static com.dravator.basic.StartDriver.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.basic.StartDriver;
import com.dravator.stub.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** Radio and TV from the City strip, against the stand-in: a TV programme on demand, a programme chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RadioTvFromMainTest {

    private final StubServer server = new StubServer();

    @Rule
    public final ExternalResource standIn = StartDriver.standIn(server);

    /** A TV episode of the home list opens the programme page with all its episodes, newest first. */
    @Test
    public void aTvEpisodeOpensItsProgrammeWithItsEpisodes() throws Exception {
        open("TV", "Evening news, part 1");
        assertTrue(StartDriver.tapText("Evening news, part 1"));
        Activity page = started();
        assertTrue(shows(page, "Evening news, part 3"));
        String texts = StartDriver.visibleTexts(page.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.indexOf("Evening news, part 3") < texts.lastIndexOf("Evening news, part 1"));
    }

    /** A listener signs in from the chat, posts, and the chat's next poll shows the post. */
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

    /** Back from a programme on demand, the chat shows each message once. */
    @Test
    public void theChatShowsEachMessageOnceAfterAProgramme() throws Exception {
        open("TV", "Evening news, part 1");
        assertTrue(StartDriver.tapText("节目单"));
        Activity live = started();
        assertTrue(StartDriver.tapText("聊天室"));
        endPagerScrolls(live.getWindow().getDecorView());
        assertTrue(shows(live, "Thanks for the news"));
        assertTrue(StartDriver.tapText("点播"));
        endPagerScrolls(live.getWindow().getDecorView());
        StartDriver.settle(1000);
        assertTrue(StartDriver.tapText("Evening news"));
        StartDriver.back(started());
        StartDriver.closeFinished();
        assertTrue(StartDriver.tapText("聊天室"));
        endPagerScrolls(live.getWindow().getDecorView());
        StartDriver.settle(2000);
        java.util.List<String> texts = StartDriver.visibleTexts(live.getWindow().getDecorView());
        assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, "Thanks for the news"));
    }

    /** A picture sent from the chat shows at its own proportions (80 × 40: half as high as wide), not 0 px high. */
    @Test
    public void aPictureSentInTheChatKeepsItsProportions() throws Exception {
        open(StartDriver.logIn("13800001234"), "Radio", "City Radio FM 91.5");
        assertTrue(StartDriver.tapText("City Radio FM 91.5"));
        Activity live = started();
        assertTrue(StartDriver.tapText("聊天室"));
        endPagerScrolls(live.getWindow().getDecorView());
        assertTrue(StartDriver.tap("iv_send_pic"));
        File file = new File("target/chat-picture.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(live).getNextStartedActivityForResult().intent;
        shadowOf(live).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // the chat polls every 15 s
        View sent = null;
        for (int i = 0; i < 25 && sent == null; i++) {
            Thread.sleep(1000);
            StartDriver.settle(100);
            sent = shown(live.getWindow().getDecorView(), live.getResources().getIdentifier("iv_right_comment", "id", live.getPackageName()));
        }
        assertTrue(sent.getHeight() > 0);
        assertEquals(sent.getWidth(), 2 * sent.getHeight());
    }

    /** A TV channel's activity (节目单 → 活动) opens its page at its address. */
    @Test
    public void aChannelsActivityOpensItsPage() throws Exception {
        open("TV", "Evening news, part 1");
        assertTrue(StartDriver.tapText("节目单"));
        started();
        // 活动 shows once the channel's activities have arrived
        for (int i = 0; i < 20 && StartDriver.view("tv_activity") == null; i++) {
            StartDriver.settle(300);
        }
        assertTrue(StartDriver.tap("tv_activity"));
        assertTrue(StartDriver.tapText("Vote for the best programme"));
        started();
        StartDriver.settle(2000);
        String url = ((com.tencent.smtt.sdk.WebView) StartDriver.view("webView")).getUrl();
        assertTrue(url, url.startsWith("https://portal.example/html/ra1.html"));
    }

    /** After a jump over a tab (节目单 → 聊天室 and back) only the selected title reads in the selected colour, the others in the normal one. */
    @Test
    public void aJumpLeavesOnlyTheSelectedTitleTinted() throws Exception {
        open("TV", "Evening news, part 1");
        assertTrue(StartDriver.tapText("节目单"));
        Activity live = started();
        int normal = androidx.core.content.ContextCompat.getColor(live, com.dravator.basic.rft.R.color.theme_black);
        int selected = com.dravator.basic.dao.appConifg.AppThemeInstance.getInstance().getThemeColorRes();
        assertTrue(StartDriver.tapText("聊天室"));
        endPagerScrolls(live.getWindow().getDecorView());
        assertEquals(java.util.Arrays.asList(normal, normal, selected), colours(live, "节目单", "点播", "聊天室"));
        assertTrue(StartDriver.tapText("节目单"));
        endPagerScrolls(live.getWindow().getDecorView());
        assertEquals(java.util.Arrays.asList(selected, normal, normal), colours(live, "节目单", "点播", "聊天室"));
    }

    /** The text colours of the shown titles. */
    private static java.util.List<Integer> colours(Activity a, String... titles) {
        java.util.List<Integer> colours = new java.util.ArrayList<>();
        for (String title : titles) {
            colours.add(((android.widget.TextView) StartDriver.withTextAnywhere(a.getWindow().getDecorView(), title)).getCurrentTextColor());
        }
        return colours;
    }

    /** The shown view of that id under the view, or null. */
    private static View shown(View view, int id) {
        if (!view.isShown() || view.getId() == id) {
            return view.isShown() ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
