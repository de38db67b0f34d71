package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dravator.basic.StartDriver;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.main.R;
import com.dravator.stub.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The stand-in's tabs open their pages, and a tab left far behind opens again. */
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

    /** At a first start Home's title bar shows its news-flash and scan icons, and each opens its page. */
    @Test
    public void homeTitleBarIconsShowAndOpenTheirPages() throws Exception {
        StartDriver.toMain();
        ViewGroup right = (ViewGroup) StartDriver.view("rly_nav_top_right_2");
        ViewGroup middle = (ViewGroup) StartDriver.view("llyNavTopMiddle");
        View flash = right.getChildAt(right.getChildCount() - 1);
        View scan = middle.getChildAt(middle.getChildCount() - 1);
        for (int i = 0; i < 20 && (flash.getWidth() == 0 || scan.getWidth() == 0); i++) {
            StartDriver.settle(300);
        }
        assertTrue(flash.getWidth() > 0 && scan.getWidth() > 0);
        // the search words keep their room beside the scan icon
        assertTrue(StartDriver.view("search_nav_top_middle").getWidth() > 0);
        assertTrue(scan.performClick());
        assertEquals("ScanStyleAActivity", StartDriver.started().getClass().getSimpleName());
        assertTrue(flash.performClick());
        StartDriver.settle(2000);
        assertTrue(StartDriver.shownTexts().contains("Flash 1, the full headline"));
    }

    /** Q&A's question search after one with hits says 暂无数据 for one with none. */
    @Test
    public void aSearchWithNoHitsAfterHitsSaysNoData() throws Exception {
        StartDriver.toMain();
        assertTrue(StartDriver.tapText("Q&A"));
        StartDriver.settle(1500);
        assertTrue(StartDriver.tap("iv_question"));
        StartDriver.started();
        assertTrue(StartDriver.tapText("搜索问题"));
        StartDriver.started();
        for (String keyword : new String[]{"waste", "zebra"}) {
            StartDriver.type("searchkey", keyword);
            ((EditText) StartDriver.view("searchkey")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            StartDriver.settle(1500);
        }
        assertTrue(StartDriver.shownTexts().contains("暂无数据"));
    }

    /** A service deleted from the manage screen's header shows its add mark in its group again. */
    @Test
    public void aServiceDeletedFromTheHeaderCanBeAddedAgain() throws Exception {
        StartDriver.logIn("13800002222");
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("serviceGroupList", ServiceManageActivityTest.busAndWaterGroup());
        NewsRouter.navigate("/main/ServiceManageActivity", extras);
        View screen = StartDriver.started().getWindow().getDecorView();
        // add Water bill to the header, then delete it there (the header's cell comes first)
        assertTrue(addMark(screen).performClick());
        StartDriver.settle(300);
        assertTrue(StartDriver.tap("iv_add_img"));
        StartDriver.settle(300);
        assertEquals(View.VISIBLE, addMark(screen).getVisibility());
    }

    /** The add mark of the first shown Water bill cell. */
    private static View addMark(View screen) {
        return ((View) StartDriver.withTextAnywhere(screen, "Water bill").getParent()).findViewById(R.id.iv_add_img);
    }

    /** After log in, log out and log in again, the Me menu's rows sit one 1 px divider apart. */
    @Test
    public void meMenuRowsKeepOneDividerAfterLoggingOutAndIn() throws Exception {
        android.app.Activity main = StartDriver.logIn("13800002222");
        assertTrue(StartDriver.tapText("个人信息"));
        StartDriver.started();
        assertTrue(StartDriver.tapText("Log out"));
        android.app.Activity login = StartDriver.started();
        StartDriver.type("et_user_phone", "13800002222");
        assertTrue(StartDriver.tap("tv_send_code"));
        StartDriver.settle(1500);
        StartDriver.type("et_user_code", "123456");
        assertTrue(StartDriver.tap("btn_login"));
        StartDriver.settle(3000);
        StartDriver.back(login, main);
        StartDriver.closeFinished();
        assertTrue(StartDriver.shownTexts().contains("User 2222"));
        ViewGroup rows = (ViewGroup) StartDriver.view("me_recycle_other_function");
        for (int i = 1; i < rows.getChildCount(); i++) {
            assertEquals(rows.getChildAt(i - 1).getBottom() + 1, rows.getChildAt(i).getTop());
        }
    }

    /** Home's shortcut 更多 shows the Services tab in the same main screen (MainActivity is singleTask). */
    @Test
    public void homeMoreShowsServicesInTheSameMainScreen() throws Exception {
        android.app.Activity main = StartDriver.toMain();
        assertTrue(StartDriver.tapText("更多"));
        assertSame(main, StartDriver.started());
        assertTrue(StartDriver.shows(main, "Popular services"));
    }

    /** A guest's Me → Points detail → log in opens the points page once the login is done. */
    @Test
    public void pointsDetailOpensAfterAGuestLogsIn() throws Exception {
        android.app.Activity main = StartDriver.toMain();
        assertTrue(StartDriver.tapText("Me"));
        assertTrue(StartDriver.shows(main, "Points detail"));
        assertTrue(StartDriver.tapText("Points detail"));
        android.app.Activity login = StartDriver.started();
        StartDriver.type("et_user_phone", "13800002222");
        assertTrue(StartDriver.tap("tv_send_code"));
        StartDriver.settle(1500);
        StartDriver.type("et_user_code", "123456");
        assertTrue(StartDriver.tap("btn_login"));
        for (int i = 0; i < 20 && !login.isFinishing(); i++) {
            StartDriver.settle(300);
        }
        StartDriver.deliverResult(login, main);
        assertTrue(StartDriver.shows(StartDriver.started(), "My points"));
    }

    /** The news-flash sheet shows one dot a page side by side, and the marked one follows a swipe. */
    @Test
    public void newsFlashDotsFollowThePages() throws Exception {
        StartDriver.toMain();
        ViewGroup right = (ViewGroup) StartDriver.view("rly_nav_top_right_2");
        View flash = right.getChildAt(right.getChildCount() - 1);
        for (int i = 0; i < 20 && flash.getWidth() == 0; i++) {
            StartDriver.settle(300);
        }
        assertTrue(flash.performClick());
        for (int i = 0; i < 20 && (StartDriver.view("rv_indicator") == null || dotsLeft().size() < 3); i++) {
            StartDriver.settle(300);
        }
        StartDriver.settle(500);
        assertEquals("[0, 16, 32]", dotsLeft().toString());
        assertEquals(0, markedDot());
        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) StartDriver.view("viewPager2_carousel");
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        StartDriver.settle(1000);
        assertEquals(1, markedDot());
    }

    /** The shown news-flash dots' left edges in the indicator. */
    private static List<Integer> dotsLeft() {
        ViewGroup dots = (ViewGroup) StartDriver.view("rv_indicator");
        List<Integer> left = new java.util.ArrayList<>();
        for (int i = 0; i < dots.getChildCount(); i++) {
            left.add(dots.getChildAt(i).getLeft());
        }
        return left;
    }

    /** The index of the news-flash dot showing the selected picture. */
    private static int markedDot() {
        ViewGroup dots = (ViewGroup) StartDriver.view("rv_indicator");
        for (int i = 0; i < dots.getChildCount(); i++) {
            android.widget.ImageView dot = dots.getChildAt(i).findViewById(com.dravator.carousel.R.id.iv_carousel_indicator);
            if (org.robolectric.Shadows.shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.ic_dialog_carousel_indicator_selected) {
                return i;
            }
        }
        return -1;
    }
}
