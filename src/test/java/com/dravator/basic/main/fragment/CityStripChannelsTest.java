package com.dravator.basic.main.fragment;

import static com.dravator.basic.StartDriver.open;
import static com.dravator.basic.StartDriver.shows;
import static com.dravator.basic.StartDriver.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.StartDriver;
import com.dravator.stub.server.StubServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Channels of the City strip, from the start, against the stand-in (party, another site's story, substations, a media card). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CityStripChannelsTest {

    private final StubServer server = new StubServer();

    @Rule
    public final ExternalResource standIn = StartDriver.standIn(server);

    /** The channel lists the recommended stories, newest first. */
    @Test
    public void listsTheRecommendedStoriesNewestFirst() throws Exception {
        Activity main = open("Party", "Audio news 1");
        List<String> texts = StartDriver.visibleTexts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.indexOf("Audio news 2") >= 0
                && texts.indexOf("Audio news 2") < texts.indexOf("Audio news 1"));
    }

    /** A paid story of another site opens that site's page, named from its config. */
    @Test
    public void aPaidStoryOfAnotherSiteShowsThatSite() throws Exception {
        Activity main = open("Party", "Audio news 1");
        assertTrue(scrollTo(main, "Members only: the hill town budget explained"));
        Activity pay = started();
        assertEquals("OtherSitePayActivity", pay.getClass().getSimpleName());
        assertTrue(shows(pay, "Hill town news"));
        // the site's name and the note under it, not drawn over each other
        View name = withText(pay.getWindow().getDecorView(), "Hill town news");
        View note = withText(pay.getWindow().getDecorView(), "该文章暂不公开");
        int[] at = new int[2], noteAt = new int[2];
        name.getLocationOnScreen(at);
        note.getLocationOnScreen(noteAt);
        assertTrue(at[1] + name.getHeight() <= noteAt[1]);
    }

    /** A substation of the hall opens with its channels and its news. */
    @Test
    public void aSubstationOpensWithItsChannelsAndNews() throws Exception {
        open("Substations", "Hill town");
        assertTrue(StartDriver.tapText("Hill town"));
        Activity station = started();
        assertTrue(shows(station, "District news 1"));
        assertTrue(StartDriver.visibleTexts(station.getWindow().getDecorView()).contains("Hill town culture"));
        // the channel tabs read dark on the light bar, not white on it
        int tab = ((android.widget.TextView) withText(station.getWindow().getDecorView(), "Hill town culture")).getCurrentTextColor();
        assertTrue(Integer.toHexString(tab), android.graphics.Color.alpha(tab) == 0xff && android.graphics.Color.red(tab) < 0x80);
    }

    /** A channel's media card opens its own page: the media it names, narrowed by a searched keyword. */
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

    /** The snapshots (Home's shortcut to the Snapshots list) searched by a word list only those whose title holds it. */
    @Test
    public void snapshotsSearchedByAWordListOnlyTheirMatches() throws Exception {
        StartDriver.toMain();
        assertTrue(StartDriver.tapText("Snapshots"));
        started();
        assertTrue(StartDriver.tap("right_btn"));
        Activity search = started();
        EditText box = (EditText) StartDriver.view("searchkey");
        box.setText("Market");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(search, "Market day"));
        assertTrue(!StartDriver.visibleTexts(search.getWindow().getDecorView()).contains("Morning at the river"));
    }

    /** Leaders' City government opens on its first unit, whose chip alone has the selected look (red on pink). */
    @Test
    public void aLeaderUnitOpensWithOnlyItsChipSelected() throws Exception {
        Activity main = open("Leaders", "City government");
        assertTrue(StartDriver.tapText("City government"));
        StartDriver.endPagerScrolls(main.getWindow().getDecorView());
        assertTrue(shows(main, "Eva Falk"));
        int selected = com.dravator.basic.dao.appConifg.AppThemeInstance.getInstance().getThemeColorRes();
        int normal = androidx.core.content.ContextCompat.getColor(main, com.dravator.basic.main.R.color.day_black_night_white);
        assertEquals(java.util.Arrays.asList(pixel(main.getDrawable(com.dravator.basic.main.R.drawable.shape_leader_type_selected)), selected,
                pixel(main.getDrawable(com.dravator.basic.main.R.drawable.shape_leader_type_normal)), normal),
                java.util.Arrays.asList(pixel(withText(main.getWindow().getDecorView(), "Mayor's office").getBackground()),
                        ((android.widget.TextView) withText(main.getWindow().getDecorView(), "Mayor's office")).getCurrentTextColor(),
                        pixel(withText(main.getWindow().getDecorView(), "Deputy mayors").getBackground()),
                        ((android.widget.TextView) withText(main.getWindow().getDecorView(), "Deputy mayors")).getCurrentTextColor()));
    }

    private static int pixel(android.graphics.drawable.Drawable d) {
        return ((android.graphics.drawable.BitmapDrawable) d).getBitmap().getPixel(0, 0);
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

    private static View withText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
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
