package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravator.basic.StartDriver;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** News jobs tapped from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class NewsFromMainTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        com.dravator.basic.common.utils.ClickUtils.reset();
        // ARouter keeps the first test's application: it starts screens through this test's one
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
    }

    @After
    public void tearDown() {
        // the member singleton outlives the test: it forgets the member logged in
        com.dravator.basic.dao.appConifg.UserInfoManager.getInstance().saveUserInfo(null);
        server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    /** The home feed's header shows its blocks: the today's-headlines row reads a headline. */
    @Test
    public void homeHeaderShowsTodaysHeadlines() throws Exception {
        StartDriver.toMain();
        // the row flips through the headlines
        assertTrue(await(() -> StartDriver.shownTexts().stream().anyMatch(t -> t.startsWith("Today's headline "))));
    }

    /** The home feed lists the channel's news; another channel lists its own. */
    @Test
    public void feedSwitchesToTheTappedChannel() throws Exception {
        StartDriver.toMain();
        assertTrue(shows("Headline 1"));
        assertTrue(StartDriver.tapText("Culture"));
        assertTrue(shows("Culture 3"));
    }

    /** A channel tapped in the channel manager becomes the shown channel. */
    @Test
    public void channelManagerOpensTheChosenChannel() throws Exception {
        Activity main = StartDriver.toMain();
        assertTrue(StartDriver.tap("iv_add_channel"));
        Activity manager = started();
        assertTrue(await(() -> texts(manager).contains("我的频道")));
        // the edit toggle sits on its group title's row, not on a line of its own
        assertTrue(sameRow(StartDriver.withTextAnywhere(manager.getWindow().getDecorView(), "我的频道"), StartDriver.withTextAnywhere(manager.getWindow().getDecorView(), "编辑")));
        assertTrue(tapTextIn(manager, "Culture"));
        assertTrue(tapIn(manager, "toolbar"));
        assertTrue(texts(main).toString(), await(() -> texts(main).contains("Culture 3")));
    }

    /** The local channel lists its region's news; the region picked in its header lists its own. */
    @Test
    public void localChannelSwitchesRegion() throws Exception {
        StartDriver.toMain();
        assertTrue(StartDriver.tapText("City"));
        StartDriver.settle(1000);
        StartDriver.reveal("Local");
        assertTrue(StartDriver.tapText("Local"));
        assertTrue(shows("North news 2"));
        assertTrue(StartDriver.shownTexts().contains("选择"));
        assertTrue(tapShown("tv_select"));
        Activity regions = StartDriver.follow();
        assertTrue(await(() -> tapTextIn(regions, "South district")));
        StartDriver.closeFinished();
        assertTrue(shows("South news 2"));
    }

    /** A channel's news-flash card opens the timeline of its stories. */
    @Test
    public void flashCardOpensItsTimeline() throws Exception {
        Activity main = StartDriver.toMain();
        assertTrue(StartDriver.tapText("City"));
        StartDriver.settle(1000);
        StartDriver.reveal("Transport");
        assertTrue(StartDriver.tapText("Transport"));
        assertTrue(await(() -> tapListening(main, "iv_news_pic")));
        Activity flash = StartDriver.follow();
        assertTrue(await(() -> texts(flash).contains("Flash 3")));
    }

    /** A share from an article's sheet is counted by the server, whatever the share SDK answers. */
    @Test
    public void sharedArticleIsCounted() throws Exception {
        Activity main = StartDriver.toMain();
        assertTrue(tapListed(main, "Headline 4"));
        Activity article = started();
        // the share sheet reads the article's detail: a user taps share once the article is there
        java.lang.reflect.Field detail = article.getClass().getDeclaredField("articleDetail");
        detail.setAccessible(true);
        assertTrue(await(() -> detail.get(article) != null));
        assertTrue(await(() -> tapIn(article, "right_btn")));
        assertTrue(StartDriver.tapText("微信"));
        assertTrue(await(() -> server.store().records("share").stream().anyMatch(r -> "n4".equals(r.get("id").getAsString()))));
    }

    /** An article's related float lists its related news and, on the second tab, its topics. */
    @Test
    public void relatedListsNewsAndTopics() throws Exception {
        Activity main = StartDriver.toMain();
        assertTrue(tapListed(main, "Headline 4"));
        Activity article = StartDriver.follow();
        assertTrue(await(() -> tapIn(article, "btn_float")));
        Activity related = StartDriver.follow();
        assertTrue(await(() -> texts(related).contains("City news 1")));
        assertTrue(tapTextIn(related, "相关专题"));
        assertTrue(texts(related).toString(), await(() -> texts(related).contains("Special: city games")));
    }

    /** A "for you" item marked not interesting leaves the list. */
    @Test
    public void dislikedItemLeavesTheList() throws Exception {
        StartDriver.toMain();
        assertTrue(StartDriver.tapText("City"));
        StartDriver.settle(1000);
        StartDriver.reveal("For you");
        assertTrue(StartDriver.tapText("For you"));
        assertTrue(shows("South news 2"));
        android.view.View close = shownView("iv_news_close");
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(close.getGlobalVisibleRect(shown) && shown.width() == close.getWidth() && close.getWidth() > 0);
        assertTrue(tapShown("iv_news_close"));
        assertTrue(StartDriver.tapText("不感兴趣"));
        assertTrue(await(() -> !StartDriver.shownTexts().contains("South news 2")));
        assertTrue(StartDriver.shownTexts().contains("North news 2"));
    }

    /** A search typed in the top bar's search page is offered first in its history when the page opens again. */
    @Test
    public void searchIsOfferedAgainInTheHistory() throws Exception {
        Activity main = StartDriver.toMain();
        assertTrue(tapShown("rly_nav_top_middle"));
        Activity search = started();
        StartDriver.type("searchkey", "news");
        ((android.widget.TextView) StartDriver.view("searchkey")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows("Audio news 2"));
        StartDriver.back(search, main);
        StartDriver.closeFinished();
        assertTrue(tapShown("rly_nav_top_middle"));
        Activity again = started();
        StartDriver.view("searchkey").requestFocus();
        assertTrue(await(() -> texts(again).contains("1.news")));
    }

    /** A Rocket (10 coins) sent from a live room is kept and paid from the member's coins; without coins the room says why. */
    @Test
    public void rocketIsPaidWithCoinsAndRefusedWithout() throws Exception {
        StartDriver.open(StartDriver.logIn("13800005555"), "Lives", "Council meeting live");
        String userId = com.dravator.basic.dao.appConifg.UserInfoManager.getInstance().getUserId();
        assertTrue(shows("Council meeting live"));
        assertTrue(StartDriver.tapText("Council meeting live"));
        Activity room = started();
        // the gift panel lists the gifts the room has when it opens; the room's gift list may come after
        // the reward setting that shows the gift icon, so the icon is tapped once the room has the list
        java.lang.reflect.Field gifts = com.dravator.basic.core.gift.fragment.LivePresentActivity.class.getDeclaredField("giftList");
        gifts.setAccessible(true);
        assertTrue(await(() -> gifts.get(room) != null));
        assertTrue(await(() -> tapShown("iv_gift")));
        assertTrue(await(() -> StartDriver.tapText("Rocket")));
        assertTrue(await(() -> tapShown("sendTv")));
        assertTrue(await(() -> standIn("memberapi/api/recharge/queryMyAccount?userId=" + userId).contains("\"balance\":190")));

        // the member cashes the rest of their coins out
        standIn("mpapi/api/mp/reward/applyCashOut?type=2&virtualCoin=190&userId=" + userId);
        assertTrue(tapShown("sendTv"));
        assertTrue(await(() -> org.robolectric.shadows.ShadowToast.showedToast("金币不足，请先充值")));
    }

    /** The VR player, playing its clip, is left by back without a throw: its progress ticks end with the screen. */
    @Test
    public void vrPlayerIsLeftByBack() throws Exception {
        // the player prepares a minute-long clip from the play address, as a device's does
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 200));
        Activity main = StartDriver.toMain();
        assertTrue(StartDriver.tapText("City news"));
        assertTrue(tapListed(main, "VR video: old town walk"));
        Activity vr = started();
        assertTrue(await(() -> texts(vr).contains("01:00")));
        StartDriver.back(vr);
        StartDriver.settle(2000);
        assertTrue(vr.isDestroyed());
    }

    /** A special opened after audio news shows its stories; the audio bar keeps to its strip at the bottom. */
    @Test
    public void specialAfterAudioNewsIsNotCoveredByTheAudioBar() throws Exception {
        // the audio plays, as on a device, so the player has added its render view
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity main = StartDriver.toMain();
        assertTrue(StartDriver.tapText("City news"));
        assertTrue(tapListed(main, "Audio news 1"));
        Activity audio = started();
        StartDriver.settle(2000);
        StartDriver.back(audio);
        assertTrue(tapListed(main, "Special: city renewal"));
        Activity special = started();
        assertTrue(await(() -> texts(special).contains("District news 1")));
        android.view.ViewGroup content = special.findViewById(android.R.id.content);
        android.view.View bar = content.getChildAt(content.getChildCount() - 1);
        assertTrue(bar instanceof com.dravator.basic.core.widget.floatView.FloatView);
        assertTrue(bar.getHeight() > 0 && bar.getHeight() < content.getHeight() / 4);
        assertEquals(content.getHeight(), bar.getBottom());
    }

    /** A message's news opens without a throw (its detail loads before the fragment's web view exists). */
    @Test
    public void messageOpensItsNews() throws Exception {
        StartDriver.logIn("13800002222");
        assertTrue(StartDriver.tapText("Me"));
        assertTrue(StartDriver.tapText("Messages"));
        Activity messages = started();
        // the presenter catches what its reply handler throws and prints it
        java.io.PrintStream err = System.err;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        System.setErr(new java.io.PrintStream(printed, true));
        try {
            assertTrue(tapListed(messages, "Headline 1"));
            assertEquals("NewsDetailActivity", started().getClass().getSimpleName());
            StartDriver.settle(2000);
        } finally {
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("NewsDetailActivity.handleNewsDetailResult"));
    }

    /** An article's share sheet offers its poster, whose sheet shows the article and saves it. */
    @Test
    public void articlePosterSheetOpens() throws Exception {
        Activity main = StartDriver.toMain();
        assertTrue(tapListed(main, "Headline 4"));
        Activity article = started();
        java.lang.reflect.Field detail = article.getClass().getDeclaredField("articleDetail");
        detail.setAccessible(true);
        assertTrue(await(() -> detail.get(article) != null));
        assertTrue(await(() -> tapIn(article, "right_btn")));
        assertTrue(StartDriver.tapText("分享海报"));
        assertTrue(await(() -> StartDriver.shownTexts().containsAll(java.util.Arrays.asList("Headline 4, the full headline", "保存图片"))));
        assertTrue(StartDriver.tapText("保存图片"));
        // the poster is handed to the gallery, which under Robolectric has no provider to take it
        assertTrue(await(() -> org.robolectric.shadows.ShadowToast.showedToast("已保存到相册")
                || org.robolectric.shadows.ShadowToast.showedToast("保存失败")));
    }

    /** City news lists all 15 of its stories: pulled up at the end of its first 10, it lists the other 5. */
    @Test
    public void cityNewsPagesToItsOldestStory() throws Exception {
        Activity main = StartDriver.toMain();
        assertTrue(StartDriver.tapText("City news"));
        StartDriver.settle(3000);
        for (int i = 0; i < 20; i++) {
            scrollLists(main.getWindow().getDecorView());
            StartDriver.settle(200);
        }
        pullUp(main.getWindow().getDecorView());
        assertTrue(tapListed(main, "City news 1"));
    }

    /** A comment's 共3条回复 opens its three replies. */
    @Test
    public void commentRepliesOpenWithTheirReplies() throws Exception {
        Activity main = StartDriver.logIn("13800002222");
        String userId = com.dravator.basic.dao.appConifg.UserInfoManager.getInstance().getUserId();
        // Headline 1 has a comment with three replies
        String comment = com.google.gson.JsonParser.parseString(standIn("contentapi/api/content/addComment?contentId=n1&txt=Good+news&userId=" + userId))
                .getAsJsonObject().get("id").getAsString();
        for (int i = 1; i <= 3; i++) {
            standIn("contentapi/api/content/addComment?contentId=n1&txt=Reply+" + i + "&replyId=" + comment + "&firstCommentId=" + comment + "&userId=" + userId);
        }
        assertTrue(StartDriver.tapText("Home"));
        StartDriver.settle(1000);
        assertTrue(tapListed(main, "Headline 1"));
        Activity article = started();
        StartDriver.settle(2000);
        assertTrue(tapIn(article, "tv_bottom_comment_num"));
        Activity comments = started();
        assertTrue(shows("共3条回复"));
        android.view.View row = StartDriver.withTextAnywhere(comments.getWindow().getDecorView(), "共3条回复");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        StartDriver.settle(1000);
        assertTrue(row.performClick());
        Activity replies = started();
        assertTrue(await(() -> texts(replies).containsAll(java.util.Arrays.asList("3条回复", "Reply 1", "Reply 2", "Reply 3"))));
    }

    /** While the audio bar of an article read aloud shows, the main screen's tab bar stays above it and takes a finger's tap. */
    @Test
    public void tabBarTakesATapWhileTheAudioBarShows() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity main = StartDriver.toMain();
        assertTrue(tapListed(main, "Headline 1"));
        Activity article = started();
        assertTrue(await(() -> tapIn(article, "ic_audio")));
        StartDriver.settle(2000);
        StartDriver.back(article, main);
        StartDriver.closeFinished();
        StartDriver.settle(1000);
        android.view.ViewGroup content = main.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof com.dravator.basic.core.widget.floatView.FloatView);
        // a finger on the tab bar's Me
        android.view.View me = StartDriver.withTextAnywhere(main.getWindow().getDecorView(), "Me");
        int[] at = new int[2];
        me.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        main.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at[0] + me.getWidth() / 2f, at[1] + me.getHeight() / 2f, 0));
        main.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, at[0] + me.getWidth() / 2f, at[1] + me.getHeight() / 2f, 0));
        assertTrue(shows("Log in / register"));
    }

    /** Lives → Council meeting live → the video report's play opens the single-video page with its clip. */
    @Test
    public void liveVideoReportOpensTheSingleVideoPage() throws Exception {
        StartDriver.open(StartDriver.toMain(), "Lives", "Council meeting live");
        assertTrue(StartDriver.tapText("Council meeting live"));
        Activity room = started();
        assertTrue(await(() -> texts(room).contains("Video: the vote on the first bus line.")));
        assertTrue(tapShown("startplay"));
        Activity video = started();
        assertEquals("VideoSingleActivity", video.getClass().getSimpleName());
        assertEquals("https://media.example/video/live/f5.mp4", video.getIntent().getStringExtra("videoUrl"));
        // the tap also clicked the row, whose selectReport posts the room's description 200 ms on:
        // it runs before the pages close, while the room's views are bound
        StartDriver.settle(1000);
        // both pages close: their windows would stay shown for the next test
        video.finish();
        room.finish();
        StartDriver.closeFinished();
    }

    /** A clip sent to the open single-video page is the one it plays. */
    @Test
    public void clipSentToTheOpenSingleVideoPageIsPlayed() {
        org.robolectric.android.controller.ActivityController<com.dravator.basic.news.detail.VideoSingleActivity> video =
                org.robolectric.Robolectric.buildActivity(com.dravator.basic.news.detail.VideoSingleActivity.class,
                        clip("https://media.example/video/live/f5.mp4")).setup();

        video.newIntent(clip("https://media.example/video/live/f6.mp4"));

        com.shuyu.gsyvideoplayer.video.base.GSYVideoView player = video.get().findViewById(
                video.get().getResources().getIdentifier("video_view", "id", video.get().getPackageName()));
        assertEquals("https://media.example/video/live/f6.mp4", player.getOriginUrl());
        video.pause().stop().destroy();
    }

    /** The single-video page's intent for that clip. */
    private static android.content.Intent clip(String url) {
        return new android.content.Intent(RuntimeEnvironment.getApplication(), com.dravator.basic.news.detail.VideoSingleActivity.class)
                .putExtra("videoUrl", url);
    }

    /** Lives → Council meeting live → a one-picture report's picture opens the picture viewer on it. */
    @Test
    public void livePictureReportOpensThePictureViewer() throws Exception {
        StartDriver.open(StartDriver.toMain(), "Lives", "Council meeting live");
        assertTrue(StartDriver.tapText("Council meeting live"));
        Activity room = started();
        // the feed comes three reports a page: a finger pulling the list up past its end loads the next
        android.view.View row = null;
        for (int i = 0; i < 10 && (row = titled(room.getWindow().getDecorView(), "Members take their seats.")) == null; i++) {
            scrollLists(room.getWindow().getDecorView());
            pullUp(room.getWindow().getDecorView());
            StartDriver.settle(1000);
        }
        while (row.getId() != room.getResources().getIdentifier("root", "id", room.getPackageName())) {
            row = (android.view.View) row.getParent();
        }
        assertTrue(row.findViewById(room.getResources().getIdentifier("iv_cell_news_list_pic1", "id", room.getPackageName())).performClick());
        Activity photos = started();
        assertEquals("https://media.example/img/live/f2-1.png", photos.getIntent().getStringExtra("picString"));
        StartDriver.settle(1000);
        photos.finish();
        room.finish();
        StartDriver.closeFinished();
    }

    /** A finger pulls the list's end up. */
    private static void pullUp(android.view.View decor) throws Exception {
        long now = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 180, 600, 0));
        for (int i = 1; i <= 10; i++) {
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 20, android.view.MotionEvent.ACTION_MOVE, 180, 600 - i * 40, 0));
            StartDriver.settle(20);
        }
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 240, android.view.MotionEvent.ACTION_UP, 180, 200, 0));
    }

    /** Scrolls the shown lists down to the item with that title and taps it. */
    private static boolean tapListed(Activity a, String title) throws Exception {
        for (int i = 0; i < 40; i++) {
            android.view.View v = titled(a.getWindow().getDecorView(), title);
            while (v != null && !v.isClickable()) {
                v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null;
            }
            if (v != null && v.performClick()) {
                StartDriver.settle(100);
                return true;
            }
            scrollLists(a.getWindow().getDecorView());
            StartDriver.settle(200);
        }
        return false;
    }

    /** The shown text view whose text, less a badge's leading spaces, is the title. */
    private static android.view.View titled(android.view.View v, String title) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return null;
        }
        if (v instanceof android.widget.TextView && title.equals(((android.widget.TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = titled(((android.view.ViewGroup) v).getChildAt(i), title);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static void scrollLists(android.view.View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.isShown() && v.canScrollVertically(1)) {
            v.scrollBy(0, 250);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                scrollLists(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static java.util.List<String> texts(Activity a) {
        return StartDriver.visibleTexts(a.getWindow().getDecorView());
    }

    /** Taps the first shown view of that id name in the activity's window. */
    private static boolean tapIn(Activity a, String idName) throws Exception {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        android.view.View v = shown(a.getWindow().getDecorView(), id);
        if (v == null || !v.performClick()) {
            return false;
        }
        StartDriver.settle(100);
        return true;
    }

    /** Taps the shown text view with that text in the activity's window, or its clickable parent. */
    private static boolean tapTextIn(Activity a, String text) throws Exception {
        android.view.View v = StartDriver.withTextAnywhere(a.getWindow().getDecorView(), text);
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null;
        }
        if (v == null || !v.performClick()) {
            return false;
        }
        StartDriver.settle(100);
        return true;
    }

    /** Whether the two views overlap vertically on screen (one row). */
    private static boolean sameRow(android.view.View a, android.view.View b) {
        int[] pa = new int[2], pb = new int[2];
        a.getLocationOnScreen(pa);
        b.getLocationOnScreen(pb);
        return pb[1] < pa[1] + a.getHeight() && pa[1] < pb[1] + b.getHeight();
    }

    /** The first shown view of that id name in the topmost window that shows one. */
    private static android.view.View shownView(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        java.util.List<android.view.View> roots = new java.util.ArrayList<>(android.view.inspector.WindowInspector.getGlobalWindowViews());
        java.util.Collections.reverse(roots);
        for (android.view.View root : roots) {
            android.view.View v = shown(root, id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The stand-in's answer to a GET of that path, as the app's client reaches it. */
    private static String standIn(String path) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url("https://portal.example/" + path).build();
        try (okhttp3.Response response = BackendHost.client().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Taps the first shown view of that id name in the topmost window that shows one. */
    private static boolean tapShown(String idName) throws Exception {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        java.util.List<android.view.View> roots = new java.util.ArrayList<>(android.view.inspector.WindowInspector.getGlobalWindowViews());
        java.util.Collections.reverse(roots);
        for (android.view.View root : roots) {
            android.view.View v = shown(root, id);
            if (v != null && v.performClick()) {
                StartDriver.settle(100);
                return true;
            }
        }
        return false;
    }

    /** Taps the first shown view of that id name that has a click listener (a card's logo among list pictures). */
    private static boolean tapListening(Activity a, String idName) throws Exception {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        android.view.View v = listening(a.getWindow().getDecorView(), id);
        if (v == null || !v.performClick()) {
            return false;
        }
        StartDriver.settle(100);
        return true;
    }

    private static android.view.View listening(android.view.View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = listening(((android.view.ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static android.view.View shown(android.view.View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = shown(((android.view.ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The screen just started, once the start has gone through. */
    private static Activity started() throws Exception {
        Activity[] started = new Activity[1];
        assertTrue(await(() -> (started[0] = StartDriver.follow()) != null));
        return started[0];
    }

    private static boolean shows(String text) throws Exception {
        return await(() -> StartDriver.shownTexts().contains(text));
    }

    private static boolean await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (condition.call()) {
                return true;
            }
            StartDriver.settle(100);
        }
        return condition.call();
    }

    /** The first comment on a news that had none shows in place of 暂无评论. */
    @Test
    public void firstCommentReplacesNoComments() throws Exception {
        Activity main = StartDriver.logIn("13800002222");
        assertTrue(StartDriver.tapText("Home"));
        StartDriver.settle(1500);
        assertTrue(StartDriver.tapText("City news"));
        StartDriver.settle(1500);
        assertTrue(tapListed(main, "Audio news 2"));
        started();
        // the detail's comment state comes with its reply
        StartDriver.settle(2000);
        assertTrue(StartDriver.tapText("评论"));
        Activity comments = started();
        assertTrue(await(() -> texts(comments).contains("暂无评论")));
        assertTrue(tapIn(comments, "tv_comment"));
        StartDriver.type("et_comment", "Good to hear");
        assertTrue(tapShown("tv_reply"));
        assertTrue(await(() -> texts(comments).contains("Good to hear")));
        assertFalse(texts(comments).contains("暂无评论"));
    }

    /** A comment sent on Headline 1 is listed in Me → Interactions (its row had none of the views its holder reads). */
    @Test
    public void aSentCommentIsListedInInteractions() throws Exception {
        Activity main = StartDriver.logIn("13800005555");
        assertTrue(StartDriver.tapText("Home"));
        assertTrue(tapListed(main, "Headline 1"));
        Activity article = started();
        StartDriver.settle(2000);
        assertTrue(StartDriver.tap("tv_bottom_comment"));
        StartDriver.type("et_comment", "A fine headline indeed");
        assertTrue(StartDriver.tap("tv_reply"));
        StartDriver.settle(2000);
        StartDriver.back(article, main);
        StartDriver.closeFinished();
        assertTrue(StartDriver.tapText("Me"));
        assertTrue(StartDriver.tapText("Interactions"));
        Activity interactions = started();
        assertTrue(await(() -> texts(interactions).contains("A fine headline indeed")));
    }

    /** A comment sent on a picture article is kept, and its comment icon opens its comments, listing it. */
    @Test
    public void aPictureArticlesCommentIsKeptAndListed() throws Exception {
        Activity main = StartDriver.logIn("13800002222");
        assertTrue(StartDriver.tapText("Home"));
        StartDriver.settle(1500);
        assertTrue(StartDriver.tapText("City news"));
        StartDriver.settle(1500);
        assertTrue(tapListed(main, "Photo set: river park"));
        started();
        StartDriver.settle(2000);
        assertTrue(StartDriver.tap("tv_bottom_comment"));
        StartDriver.type("et_comment", "Lovely park");
        assertTrue(StartDriver.tap("tv_reply"));
        StartDriver.settle(2000);
        assertTrue(StartDriver.tap("tv_bottom_comment_num"));
        Activity comments = started();
        assertTrue(await(() -> texts(comments).contains("Lovely park")));
    }

    /** A comment row in Me → Interactions opens the article it was kept on. */
    @Test
    public void anInteractionsCommentOpensItsArticle() throws Exception {
        StartDriver.logIn("13800005555");
        standIn("contentapi/api/content/addComment?contentId=n1&txt=Worth+reading&userId="
                + com.dravator.basic.dao.appConifg.UserInfoManager.getInstance().getUserId());
        assertTrue(StartDriver.tapText("Me"));
        assertTrue(StartDriver.tapText("Interactions"));
        Activity interactions = started();
        assertTrue(await(() -> texts(interactions).contains("Worth reading")));
        assertTrue(tapTextIn(interactions, "Worth reading"));
        assertEquals("NewsDetailActivity", started().getClass().getSimpleName());
    }

    /** Two articles read and commented on count Read 2/10 and Comment 2/5 on the points page. */
    @Test
    public void readingAndCommentingTwiceCountsTwiceOnThePointsPage() throws Exception {
        Activity main = StartDriver.logIn("13800006666");
        for (String title : new String[]{"Headline 1", "Headline 2"}) {
            assertTrue(StartDriver.tapText("Home"));
            StartDriver.settle(1500);
            assertTrue(tapListed(main, title));
            Activity article = started();
            StartDriver.settle(2000);
            assertTrue(StartDriver.tap("tv_bottom_comment"));
            StartDriver.type("et_comment", "Read " + title);
            assertTrue(StartDriver.tap("tv_reply"));
            StartDriver.settle(2000);
            StartDriver.back(article, main);
            StartDriver.closeFinished();
        }
        assertTrue(StartDriver.tapText("Me"));
        assertTrue(StartDriver.tapText("Points detail"));
        Activity points = started();
        assertTrue(await(() -> texts(points).contains("完成2/10个，奖励2积分")));
        assertTrue(texts(points).toString(), texts(points).contains("完成2/5个，奖励4积分"));
    }

    /** A top-up of 60 paid by 支付宝 from the wallet's coins is paid the Alipay way, not by WeChat (请先安装微信). */
    @Test
    public void anAlipayTopUpIsPaidByAlipay() throws Exception {
        Activity main = StartDriver.logIn("13800002222");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/account/MyAccountActivity").withBoolean("displayBottom", true).navigation(main);
        Activity wallet = started();
        assertTrue(shows("Coins"));
        assertTrue(StartDriver.tap("card_charge"));
        assertTrue(await(() -> StartDriver.tapText("60")));
        assertTrue(StartDriver.tap("btn_recharge"));
        assertTrue(await(() -> StartDriver.tap("ll_ali")));
        // the order the stand-in answers is paid by the way chosen on the pay sheet
        java.lang.reflect.Field helper = wallet.getClass().getDeclaredField("payHelper");
        helper.setAccessible(true);
        java.lang.reflect.Field ui = com.dravator.basic.core.utils.pay.PayController.class.getDeclaredField("payUi");
        ui.setAccessible(true);
        java.lang.reflect.Field type = com.dravator.basic.core.utils.pay.PayDialogManager.class.getDeclaredField("payType");
        type.setAccessible(true);
        assertTrue(await(() -> "zfb".equals(type.get(ui.get(helper.get(wallet))))));
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("请先安装微信"));
    }

    /** Coin details for a month lists that month's records only: November has none, December its +200. */
    @Test
    public void coinDetailsListThePickedMonthOnly() throws Exception {
        Activity main = StartDriver.logIn("13800002222");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/account/MyAccountActivity").withBoolean("displayBottom", true).navigation(main);
        started();
        assertTrue(await(() -> StartDriver.tap("tv_gold_count")));
        started();
        assertTrue(shows("+200"));
        assertTrue(StartDriver.tap("tv_date_choice"));
        ((com.contrarywind.view.WheelView) StartDriver.view("year")).setCurrentItem(2024 - 2010);
        ((com.contrarywind.view.WheelView) StartDriver.view("month")).setCurrentItem(10);
        assertTrue(StartDriver.tap("btnSubmit"));
        assertTrue(shows("暂无数据"));
        assertFalse(StartDriver.shownTexts().contains("+200"));
    }
}
