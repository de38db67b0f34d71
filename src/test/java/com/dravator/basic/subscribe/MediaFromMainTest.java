package com.dravator.basic.subscribe;

import static com.dravator.basic.StartDriver.logIn;
import static com.dravator.basic.StartDriver.shows;
import static com.dravator.basic.StartDriver.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravator.basic.StartDriver;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.stub.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Media accounts from the start, against the stand-in: a media's page and its follow, a question's detail, the media identity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MediaFromMainTest {

    private final StubServer server = new StubServer();

    @Rule
    public final ExternalResource standIn = StartDriver.standIn(server);

    /** The Media tab's recommended City desk opens its page; following it counts one more fan. */
    @Test
    public void followingAMediaFromItsPageCountsOneFan() throws Exception {
        Activity page = cityDeskPage();
        assertTrue(shows(page, "12粉丝"));

        assertTrue(StartDriver.tap("media_focus_icon"));
        assertTrue(shows(page, "已关注"));
        assertTrue(StartDriver.visibleTexts(page.getWindow().getDecorView()).contains("13粉丝"));
    }

    /** A media followed from its pai's player lists under Media → 关注, and its video opened from there offers no follow. */
    @Test
    public void aFollowedMediasVideoOffersNoFollow() throws Exception {
        Activity main = StartDriver.open(logIn("13800002222"), "Pai", "Ducks in the east park");
        assertTrue(StartDriver.tapText("Ducks in the east park"));
        Activity player = started();
        StartDriver.settle(3000);
        assertTrue(StartDriver.tap("iv_follow_add"));
        StartDriver.back(player, main);
        StartDriver.closeFinished();
        assertTrue(StartDriver.tapText("Media"));
        assertTrue(StartDriver.tapText("关注"));
        StartDriver.endPagerScrolls(main.getWindow().getDecorView());
        assertTrue(shows(main, "Ducks in the east park"));
        assertTrue(StartDriver.tapText("Ducks in the east park"));
        assertTrue(shows(started(), "@Parks office"));
        assertEquals(null, StartDriver.view("iv_follow_add"));
    }

    /** A question with neither recording nor reply opens as its text alone: no empty recording (0"), no empty reply block. */
    @Test
    public void aTextQuestionWithoutReplyShowsItsTextAlone() throws Exception {
        Activity main = logIn("13800002222");
        // as a question item (type 42) opens it
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/QuestionDetailActivity")
                .withString("id", "q-2").withInt("questionFrom", 2).navigation(main);
        Activity question = started();
        assertTrue(shows(question, "Will the library open on Sundays?"));
        assertFalse(question.findViewById(com.dravator.basic.subscribe.R.id.rpv_question).isShown());
        assertFalse(question.findViewById(com.dravator.basic.subscribe.R.id.ll_replay_parent).isShown());
    }

    /** A member owning two media accounts picks the second in the Me page's popup and acts as it. */
    @Test
    public void theChosenMediaBecomesTheActingOne() throws Exception {
        Activity main = logIn("13900001111");
        // the Me page refreshes the member at most every 10 s: the user comes back to it later
        Thread.sleep(10500);
        assertTrue(StartDriver.tapText("Collections"));
        StartDriver.back(started(), main);
        StartDriver.closeFinished();
        assertEquals("m2", UserInfoManager.getInstance().getCachedUserKey());

        assertTrue(StartDriver.tap("iv_change_media_id"));
        assertTrue(StartDriver.tapText("Parks..."));
        assertEquals("m4", UserInfoManager.getInstance().getCachedUserKey());
    }

    /** The recommend card's follow under Transport desk follows Transport desk alone; its header opens the more page. */
    @Test
    public void recommendCardFollowsItsMediaAndOpensMore() throws Exception {
        Activity main = logIn("13800002222");
        assertTrue(StartDriver.tapText("Media"));
        StartDriver.settle(3000);
        android.view.View decor = main.getWindow().getDecorView();
        assertTrue(cellOf(decor, "Transport desk").findViewById(com.dravator.basic.core.R.id.follow_btn).performClick());
        StartDriver.settle(2000);
        assertTrue(StartDriver.visibleTexts(cellOf(decor, "Transport desk")).contains("已关注"));
        assertTrue(StartDriver.visibleTexts(cellOf(decor, "City desk")).contains("+ 关注"));
        assertTrue(StartDriver.tapText("推荐关注"));
        assertEquals("SubscribeMoreActivity", started().getClass().getSimpleName());
    }

    /** The recommend card's cell whose name reads name. */
    private static android.view.View cellOf(android.view.View v, String name) {
        if (v.getId() == com.dravator.basic.core.R.id.tv_name && v.isShown() && name.contentEquals(((android.widget.TextView) v).getText())) {
            return (android.view.View) v.getParent();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View cell = cellOf(((android.view.ViewGroup) v).getChildAt(i), name);
                if (cell != null) {
                    return cell;
                }
            }
        }
        return null;
    }

    /** A comment sent on a media's video shows in its list, with no throw from the comment row. */
    @Test
    public void aCommentOnAMediaVideoShows() throws Exception {
        Activity page = cityDeskPage();
        assertTrue(shows(page, "Video: city council meets"));
        assertTrue(StartDriver.tapText("Video: city council meets"));
        Activity video = started();
        StartDriver.settle(2000);
        assertTrue(StartDriver.tap("tv_bottom_comment"));
        StartDriver.type("et_comment", "Good to see the council at work");
        assertTrue(StartDriver.tap("tv_reply"));
        assertTrue(shows(video, "Good to see the council at work"));
    }

    /** My pai's search lists only the pai-pai whose title holds the word: none for "zzz". */
    @Test
    public void myPaiSearchNarrowsToTheWord() throws Exception {
        Activity main = logIn("13900001111");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/MyPaiListActivity").navigation(main);
        Activity mine = started();
        assertTrue(shows(mine, "Street musicians at the market"));
        assertTrue(StartDriver.tap("right_btn"));
        Activity search = started();
        StartDriver.type("cet_search", "zzz");
        StartDriver.view("cet_search").dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // the answer has come
        StartDriver.settle(2000);
        assertTrue(shows(search, "暂无数据"));
        assertFalse(StartDriver.visibleTexts(search.getWindow().getDecorView()).contains("Street musicians at the market"));
    }

    /** A member logged in, the Media tab's recommended City desk opened on its page. */
    private static Activity cityDeskPage() throws Exception {
        logIn("13800002222");
        assertTrue(StartDriver.tapText("Media"));
        StartDriver.settle(3000);
        assertTrue(StartDriver.tapText("City desk"));
        return started();
    }

    /** City → Media accounts → 已订阅: the shown tab's title takes the theme colour, the one left the normal colour. */
    @Test
    public void theShownMediaTabsTitleIsTheHighlightedOne() throws Exception {
        Activity main = StartDriver.open(StartDriver.toMain(), "Media accounts", "已订阅");
        assertTrue(StartDriver.tapText("已订阅"));
        StartDriver.endPagerScrolls(main.getWindow().getDecorView());
        int theme = com.dravator.basic.dao.appConifg.AppThemeInstance.getInstance().getThemeColorRes();
        assertEquals(theme, ((android.widget.TextView) StartDriver.withTextAnywhere(main.getWindow().getDecorView(), "已订阅")).getCurrentTextColor());
        assertFalse(theme == ((android.widget.TextView) StartDriver.withTextAnywhere(main.getWindow().getDecorView(), "最新")).getCurrentTextColor());
    }

    /** The followed City desk's 已关注 unfollows it, and its fans count goes back. */
    @Test
    public void aFollowedMediaUnfollowsFromItsPage() throws Exception {
        Activity page = cityDeskPage();
        assertTrue(shows(page, "12粉丝"));
        assertTrue(StartDriver.tap("media_focus_icon"));
        assertTrue(shows(page, "13粉丝"));
        assertTrue(StartDriver.tap("media_focus_icon"));
        assertTrue(shows(page, "12粉丝"));
        assertTrue(shows(page, "+ 关注"));
    }

    /** City desk's page opens with its first tab's title in the selected colour and the next in the normal one, before any tap. */
    @Test
    public void theFirstTabsTitleIsHighlightedBeforeAnyTap() throws Exception {
        Activity page = cityDeskPage();
        assertTrue(shows(page, "Videos"));
        android.view.View decor = page.getWindow().getDecorView();
        assertEquals(androidx.core.content.ContextCompat.getColor(page, com.dravator.basic.subscribe.R.color.color_theme_red),
                ((android.widget.TextView) StartDriver.withTextAnywhere(decor, "Latest")).getCurrentTextColor());
        assertEquals(androidx.core.content.ContextCompat.getColor(page, com.dravator.basic.subscribe.R.color.common_title),
                ((android.widget.TextView) StartDriver.withTextAnywhere(decor, "Videos")).getCurrentTextColor());
    }

    /** 我的回答 lists the answers of the media the member runs (Culture desk's reply), then its end. */
    @Test
    public void myAnswersListTheRunMediasReplies() throws Exception {
        Activity main = logIn("13900001111");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/AnswerActivity").navigation(main);
        Activity answers = started();
        assertTrue(shows(answers, "Yes, with a student card."));
        assertTrue(shows(answers, "已经到底了"));
    }
}
