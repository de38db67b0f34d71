/*
 * Robolectric end-to-end checks that drive the app from login or the main screen to particular
 * screens through StartDriver, with backend calls answered by a StubServer. Each test asserts on
 * visible texts, view geometry, selection state, started intents or drawn pixels. Most tests open
 * a screen by route through NewsRouter or ARouter, take the newly launched activity from
 * started(), and use settle to wait for asynchronous work. The fixed 360x760dp qualifier keeps
 * measured sizes the same from run to run, which the geometry checks rely on.
 */
package com.dravator.basic;

import static com.dravator.basic.StartDriver.logIn;
import static com.dravator.basic.StartDriver.shows;
import static com.dravator.basic.StartDriver.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.politics.gy.R;
import com.dravator.stub.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Screens whose layouts hid what their code shows, reached from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class LayoutsFromMainTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own StubServer,
     * wrapped by the rule below.
     */
    private final StubServer server = new StubServer();

    @Rule
    public final ExternalResource standIn = StartDriver.standIn(server);

    /** A forum row's counts each follow their word, not run together as "000". */
    @Test
    public void forumRowCountsReadWithTheirWords() throws Exception {
        Activity main = StartDriver.open(logIn("13800002222"), "Forum", "Lost keys near the park");
        assertTrue(shows(main, "Lost keys near the park"));
        List<String> texts = StartDriver.visibleTexts(main.getWindow().getDecorView());
        int at = texts.indexOf("Lost keys near the park");
        // The two texts after the title are skipped. The next six must alternate a label and its
        // count, so counts laid out together, such as "000", would fail the comparison.
        assertEquals(java.util.Arrays.asList("评论", "0", "点赞", "0", "分享", "0"), texts.subList(at + 2, at + 8));
    }

    /** A snapshot's detail shows its text beside title, time and visits. */
    @Test
    public void snapshotDetailShowsItsText() throws Exception {
        Activity main = StartDriver.open(logIn("13800002222"), "Snapshots", "Morning at the river");
        assertTrue(shows(main, "Morning at the river"));
        assertTrue(StartDriver.tapText("Morning at the river"));
        // started() returns the activity the tap launched. That screen must show the snapshot's
        // body text and also carry the visits label.
        Activity detail = started();
        assertTrue(shows(detail, "The river at sunrise."));
        assertTrue(StartDriver.visibleTexts(detail.getWindow().getDecorView()).contains("浏览"));
    }

    /** The media permission the user picks shows its mark (the row's iv_selected, selected, draws a check). */
    @Test
    public void aPickedPermissionShowsItsMark() throws Exception {
        logIn("13800002222");
        Bundle extras = new Bundle();
        extras.putParcelable("ApplyMediaParams", new ApplyMediaParams());
        NewsRouter.navigate("/mc/activity/AuthPermissionListActivity", extras);
        Activity list = started();
        assertTrue(shows(list, "Publish videos"));
        ImageView mark = markOf(list, "Publish videos");
        // getCurrent returns the state-list entry being drawn now, so comparing it before and
        // after the tap shows that the selected state changed the image.
        android.graphics.drawable.Drawable unpicked = mark.getDrawable().getCurrent();
        assertTrue(StartDriver.tapText("Publish videos"));
        StartDriver.settle(500);
        mark = markOf(list, "Publish videos");
        assertTrue(mark.isSelected());
        assertNotEquals(unpicked, mark.getDrawable().getCurrent());
    }

    /** The report form's add-picture cell fills its grid column, and a tap anywhere on it opens the gallery. */
    @Test
    public void theReportsAddPictureCellOpensTheGallery() throws Exception {
        logIn("13800002222");
        NewsRouter.navigate("/main/LiveReportActivity", new Bundle());
        Activity report = started();
        View grid = StartDriver.view("rl_pics");
        View cell = (View) StartDriver.view("fiv").getParent();
        // a finger near the right end of the first of the grid's three columns
        float x = grid.getPaddingLeft() + (grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight()) / 3f - 2;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // With no padding and a 300px-wide grid, x is 98: two pixels inside the first column's
        // right edge, at the cell's vertical centre. A cell narrower than its column would miss
        // this down/up pair and start nothing.
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        StartDriver.settle(300);
        // getNextStartedActivityForResult returns null when nothing was started, so a missed tap
        // fails here with a NullPointerException.
        android.content.Intent gallery = org.robolectric.Shadows.shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, gallery.getAction());
    }

    /** A comment sent from an opened snapshot shows in its comment list. */
    @Test
    public void aCommentSentOnASnapshotShows() throws Exception {
        StartDriver.open(logIn("13800002222"), "Snapshots", "Morning at the river");
        assertTrue(StartDriver.tapText("Morning at the river"));
        Activity detail = started();
        // The empty-list text must show first, which proves the comment found later was added by
        // sending, not preloaded.
        assertTrue(shows(detail, "暂无评论"));
        assertTrue(StartDriver.tap("shot_detail_write_comment"));
        StartDriver.type("et_comment", "Lovely light");
        assertTrue(StartDriver.tap("tv_reply"));
        assertTrue(shows(detail, "Lovely light"));
    }

    /**
     * Takes the first view whose text contains the name and returns the iv_selected of its parent,
     * meaning the mark in the same row. It throws if no view has that text.
     */
    private static ImageView markOf(Activity a, String name) {
        List<View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, name, View.FIND_VIEWS_WITH_TEXT);
        return ((View) found.get(0).getParent()).findViewById(R.id.iv_selected);
    }

    /** A place of the civilization tree shows its place details, not a team's. */
    @Test
    public void aPlaceShowsItsPlaceDetails() throws Exception {
        logIn("13800002222");
        NewsRouter.navigate("/civilization/treeListActivity", new Bundle());
        assertTrue(shows(started(), "Community reading room"));
        assertTrue(StartDriver.tapText("Community reading room"));
        Activity place = started();
        // Type and address each appear as one label-plus-value text, so the whole strings are
        // matched to tell place fields from other field sets.
        assertTrue(shows(place, "场地类型：益民书屋"));
        assertTrue(StartDriver.visibleTexts(place.getWindow().getDecorView()).contains("场地地址：1 East Road, floor 2"));
    }

    /** A post comment's reply sheet lists its reply, and its 写评论 opens the reply box, whose reply is sent. */
    @Test
    public void theReplySheetListsItsReplyAndTakesOne() throws Exception {
        logIn("13800002222");
        Bundle extras = new Bundle();
        extras.putString("KEY_POST_ID", "sc1");
        extras.putBoolean("KEY_OPEN_COMMENT", true);
        NewsRouter.navigate("/topics/PostCommentActivity", extras);
        Activity comments = started();
        assertTrue(shows(comments, "How much a kilo?"));
        assertTrue(StartDriver.tap("sc_tv_reply_first"));
        // The reply sheet is read through shownTexts rather than the activity's decor view, after
        // a wait for its reply to load.
        StartDriver.settle(2000);
        assertTrue(StartDriver.shownTexts().contains("Two for a kilo."));
        assertTrue(StartDriver.tap("tv_bottom_comment"));
        StartDriver.settle(500);
        StartDriver.type("et_comment", "Three for two then?");
        assertTrue(StartDriver.tap("tv_reply"));
        StartDriver.settle(1500);
        // The reply box disappearing after sending is the only sign this test checks that the
        // reply went out.
        assertTrue(StartDriver.view("et_comment") == null);
    }

    /** A live room's vote (an activity of the room) opens its page at the vote's address. */
    @Test
    public void aLiveRoomsVoteOpensItsPage() throws Exception {
        StartDriver.open("Lives", "Council meeting live");
        assertTrue(StartDriver.tapText("Council meeting live"));
        // Both calls to started() only step past the live room and then the vote page. The
        // following waits let each page load before the next step.
        started();
        StartDriver.settle(2000);
        assertTrue(StartDriver.tap("tv_activity"));
        assertTrue(StartDriver.tapText("Vote: which bus line comes first?"));
        started();
        StartDriver.settle(2000);
        // The cast requires the page's webView to be the SDK WebView class the page uses. The URL
        // is passed as the assertion message so a failure prints the actual address.
        String url = ((com.tencent.smtt.sdk.WebView) StartDriver.view("webView")).getUrl();
        assertTrue(url, url.startsWith("https://portal.example/html/act1.html"));
    }

    /** The community page's back shows in its own bar above the list, and a tap on it closes the page. */
    @Test
    public void theCommunityPagesBackShowsAndCloses() throws Exception {
        Activity main = StartDriver.toMain();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/community/activity/CommunityActivity").navigation(main);
        Activity community = started();
        assertTrue(shows(community, "Lost keys near the park"));
        View back = StartDriver.view("iv_back");
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
        // A list top at or below the back button's bottom means the list sits under the bar and
        // does not cover the button.
        assertTrue(StartDriver.view("frameLayout").getTop() >= back.getBottom());
        assertTrue(StartDriver.tap("iv_back"));
        // isFinishing being true right after the tap shows the tap called finish on this activity.
        assertTrue(community.isFinishing());
    }

    /** A new private letter (City desk → 私信) asks for a letter, not for an answer. */
    @Test
    public void aNewLettersBoxAsksForALetter() throws Exception {
        logIn("13800002222");
        assertTrue(StartDriver.tapText("Media"));
        // The wait lets the Media tab's content appear before City desk is tapped.
        StartDriver.settle(3000);
        assertTrue(StartDriver.tapText("City desk"));
        assertTrue(shows(started(), "私信"));
        assertTrue(StartDriver.tap("qa_personal_letters"));
        started();
        // String.valueOf turns a missing hint into "null", so the assertion fails with a message
        // instead of throwing.
        assertEquals("写点什么吧", String.valueOf(((android.widget.TextView) StartDriver.view("et_qa_content")).getHint()));
    }

    /** The payment password takes digits only from the keys and draws each as the same dot. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePaymentPasswordTakesDigitsAsDots() throws Exception {
        logIn("13800002222");
        Bundle extras = new Bundle();
        extras.putBoolean("displayBottom", true);
        NewsRouter.navigate("/me/activity/account/MyAccountActivity", extras);
        started();
        assertTrue(StartDriver.tap("right_tv"));
        assertTrue(shows(started(), "Set payment password"));
        assertTrue(StartDriver.tapText("Set payment password"));
        started();
        android.widget.TextView field = (android.widget.TextView) StartDriver.view("pay_password_et");
        // The letter key must be dropped and the digit kept, leaving exactly "1".
        keys(field, android.view.KeyEvent.KEYCODE_A, android.view.KeyEvent.KEYCODE_1);
        assertEquals("1", field.getText().toString());
        // The NATIVE graphics mode on this test makes draw produce real pixels, so the later
        // sameAs compares what is actually shown.
        android.graphics.Bitmap one = drawn(field);
        // After clearing the field, a different digit is entered; identical pixels for "1" and "7"
        // prove each digit is drawn as the same dot.
        StartDriver.type("pay_password_et", "");
        keys(field, android.view.KeyEvent.KEYCODE_7);
        assertTrue(drawn(field).sameAs(one));
    }

    /**
     * Sends a down event and then an up event for each code in order, as a hardware key press
     * would.
     */
    private static void keys(View field, int... codes) {
        for (int code : codes) {
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
        }
    }

    /**
     * Renders the view at its laid-out size. An unmeasured view has width 0, and createBitmap then
     * throws.
     */
    private static android.graphics.Bitmap drawn(View view) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /** A pai opened from my pai shows one back arrow, the page's own, outside full screen. */
    @Test
    public void aPaiShowsOneBackArrow() throws Exception {
        Activity main = logIn("13900001111");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/MyPaiListActivity").navigation(main);
        assertTrue(shows(started(), "Street musicians at the market"));
        assertTrue(StartDriver.tapText("Street musicians at the market"));
        Activity pai = started();
        assertTrue(shows(pai, "@Culture desk"));
        // Exactly one visible view with the back id may exist; any other shown view with that id
        // raises the count above one.
        assertEquals(1, shownBacks(pai.getWindow().getDecorView()));
    }

    /**
     * Walks the tree depth-first, counting views whose id is the app's back id. A view that is not
     * shown, or has no visible area on screen, is skipped together with all its children, so
     * hidden arrows are never counted.
     */
    private static int shownBacks(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return 0;
        }
        int count = view.getId() == view.getResources().getIdentifier("back", "id", view.getContext().getPackageName()) ? 1 : 0;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            count += shownBacks(((android.view.ViewGroup) view).getChildAt(i));
        }
        return count;
    }
}
