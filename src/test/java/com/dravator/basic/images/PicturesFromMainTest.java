/*
 * Runs the whole app through StartDriver against a StubServer and checks pictures by their pixels.
 * Each test logs in or opens the main screen, walks to a screen, and answers picker intents
 * through Robolectric's activity shadows. It then polls until an ImageView's drawable shows the
 * expected colour. The helpers split the work: picture writes solid-colour PNGs to pick, centre
 * samples a drawable's middle pixel, shown and collect find on-screen views of one id, and
 * scrollLists nudges lists until a row appears. Native graphics mode renders real pixels, so the
 * colour comparisons test actual drawing.
 */
package com.dravator.basic.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.StartDriver;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.stub.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The app's pictures come from the stand-in, and a picture grid shows the pictures a user sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class PicturesFromMainTest {

    /**
     * JUnit makes a new test object per test method, so each test gets its own server.
     */
    private final StubServer server = new StubServer();

    /**
     * This rule is built by StartDriver around the server, and JUnit runs its before and after
     * steps around every test.
     */
    @Rule
    public final ExternalResource standIn = StartDriver.standIn(server);

    /** The first Home row (Headline 1) shows its cover as the stand-in answers it. */
    @Test
    public void aHomeRowShowsTheStandInsPicture() throws Exception {
        Activity main = StartDriver.toMain();
        // the picture in Headline 1's row (the header's today-headlines logo shares the id)
        ImageView row = null;
        // For each shown iv_news_pic, the loop climbs to the view whose parent is the
        // RecyclerView, which is the whole row, so the row's texts can be searched.
        for (View picture : shown(main, "iv_news_pic")) {
            View item = picture;
            while (item.getParent() instanceof View && !(item.getParent() instanceof RecyclerView)) {
                item = (View) item.getParent();
            }
            // row == null keeps the first match if more than one row contains the text.
            if (row == null && StartDriver.visibleTexts(item).contains("Headline 1")) {
                row = (ImageView) picture;
            }
        }
        assertNotNull(row);
        Bitmap served;
        // The same image is fetched through the app's own BackendHost client. The expected colour
        // is therefore whatever the server serves, not a fixed value.
        try (Response answer = BackendHost.client().newCall(new Request.Builder().url("https://portal.example/img/n1.png").build()).execute()) {
            served = BitmapFactory.decodeStream(answer.body().byteStream());
        }
        // Polls at most 20 times with 300 ms settles, about 6 s in all, until the drawable's
        // centre equals the served image's top-left pixel. The assert below reports a timeout.
        for (int i = 0; i < 20 && centre(row.getDrawable()) != served.getPixel(0, 0); i++) {
            StartDriver.settle(300);
        }
        assertEquals(served.getPixel(0, 0), centre(row.getDrawable()));
    }

    /** A tip sent with two pictures shows both, as sent, in its detail's grid, each cell filled to its corners (not an oval). */
    @Test
    public void aTipsGridShowsThePicturesSent() throws Exception {
        Activity main = StartDriver.logIn("13900004444");
        assertTrue(StartDriver.tapText("City"));
        StartDriver.settle(2000);
        assertTrue(shown(main, "rly_nav_top_left_1").get(0).performClick());
        Activity tips = StartDriver.started();
        StartDriver.settle(1000);
        assertTrue(shown(tips, "btn_burst").get(0).performClick());
        Activity form = StartDriver.started();
        StartDriver.settle(1000);
        StartDriver.type("et_title", "Pothole");
        StartDriver.type("et_content", "A pothole on the bridge");
        assertTrue(shown(form, "btn_img").get(0).performClick());
        // Captures the picker intent the form started for a result, so the picked pictures can be
        // returned as that request's answer.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // Two solid pictures go in one ClipData, red first, so each grid cell can be matched
        // against sent[0] and sent[1] in order.
        ClipData picked = ClipData.newRawUri("pictures", Uri.fromFile(picture("tip-red.png", 0xffd02020)));
        picked.addItem(new ClipData.Item(Uri.fromFile(picture("tip-blue.png", 0xff2040d0))));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, result);
        assertTrue(StartDriver.tapText(form.getString(com.dravator.basic.me.R.string.string_submit)));
        StartDriver.settle(3000);
        StartDriver.deliverResult(form, tips);
        StartDriver.back(form);
        StartDriver.settle(2000);
        assertTrue(StartDriver.tapText("Pothole"));
        Activity detail = StartDriver.started();
        StartDriver.settle(2000);
        // The detail's picture grid is read from the first shown view with id img_burst.
        NineGridView grid = (NineGridView) shown(detail, "img_burst").get(0);
        int[] sent = {0xffd02020, 0xff2040d0};
        // Waits until the second cell's drawable centre matches sent[1]; the checks below need
        // both cells loaded.
        for (int i = 0; i < 20 && centre(((ImageView) grid.getChildAt(1)).getDrawable()) != sent[1]; i++) {
            StartDriver.settle(300);
        }
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(sent[i], centre(((ImageView) grid.getChildAt(i)).getDrawable()));
            View cell = grid.getChildAt(i);
            // The whole cell is drawn, not only its drawable, and a point a tenth of the way in
            // from the top-left is sampled. For a 100 by 100 cell that is (10, 10). An oval crop
            // would leave that corner unpainted.
            Bitmap drawn = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
            cell.draw(new Canvas(drawn));
            assertEquals(sent[i], drawn.getPixel(cell.getWidth() / 10, cell.getHeight() / 10));
        }
    }

    /** A material sent with a picture shows that picture in its detail. */
    @Test
    public void aMaterialShowsThePictureSent() throws Exception {
        Activity main = StartDriver.logIn("13800002222");
        // Opens the material screen by its ARouter path, with main as the context, instead of by
        // tapping.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/material/MaterialActivity").navigation(main);
        Activity material = StartDriver.started();
        assertTrue(StartDriver.tap("fl_add"));
        assertTrue(StartDriver.tap("iv_photo"));
        ShadowActivity.IntentForResult pick = shadowOf(material).getNextStartedActivityForResult();
        Intent result = new Intent();
        // A single picked picture is returned as ClipData, the same form as the tips test's
        // multi-pick.
        result.setClipData(ClipData.newRawUri("pictures", Uri.fromFile(picture("material-red.png", 0xffd02020))));
        shadowOf(material).receiveResult(pick.intent, Activity.RESULT_OK, result);
        Activity upload = StartDriver.started();
        StartDriver.type("et_title", "Red wall");
        assertTrue(StartDriver.tap("ll_choose_activity"));
        Activity choose = StartDriver.started();
        StartDriver.settle(1000);
        // The community is tapped first, then one of its activities. returnResult then takes the
        // chooser's answer back to the upload form.
        assertTrue(StartDriver.tapText("East Bank community"));
        assertTrue(StartDriver.tapText("Spring tree planting"));
        StartDriver.returnResult(upload, choose);
        StartDriver.type("et_introduce", "A red wall");
        assertTrue(StartDriver.tap("btn_upload"));
        StartDriver.settle(4000);
        // The upload screen's result goes back to the material list, which should then show "Red
        // wall" for the next tap.
        StartDriver.returnResult(material, upload);
        StartDriver.settle(2000);
        assertTrue(StartDriver.tapText("Red wall"));
        Activity detail = StartDriver.started();
        ImageView photo = (ImageView) shown(detail, "photo_view").get(0);
        for (int i = 0; i < 20 && centre(photo.getDrawable()) != 0xffd02020; i++) {
            StartDriver.settle(300);
        }
        assertEquals(0xffd02020, centre(photo.getDrawable()));
    }

    /**
     * Renders the drawable into a bitmap of its intrinsic size and returns the middle pixel's ARGB
     * value. A null drawable, or one with no intrinsic size (a ColorDrawable reports -1), gives 0.
     * That value differs from the opaque colours compared here, so the polling loops keep waiting.
     */
    private static int centre(Drawable d) {
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return 0;
        }
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * Writes a 40 by 40 bitmap of one colour as a PNG under target/ and returns its absolute path,
     * ready to be handed back as a picked Uri. Every pixel has the colour, so any crop or scale
     * still shows it at the centre.
     */
    private static File picture(String name, int colour) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        File f = new File("target/" + name).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The shown views of that id name on the screen (a pager keeps its other pages' views beside it). */
    private static List<View> shown(Activity a, String idName) {
        List<View> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), a.getResources().getIdentifier(idName, "id", a.getPackageName()), out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // A view counts only if it has the id, is shown with all its ancestors visible, and its
        // left edge lies within the root's width. Views on a pager's off-screen pages start at x
        // below 0 or past that width and are skipped. Children are searched either way.
        if (v.getId() == id && v.isShown() && at[0] >= 0 && at[0] < v.getRootView().getWidth()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** A head picture picked (with crop asked for) is uploaded and shows as the member's head picture. */
    @Test
    public void aPickedHeadPictureShows() throws Exception {
        StartDriver.logIn("13800006666");
        assertTrue(StartDriver.tapText("Me"));
        StartDriver.settle(1000);
        assertTrue(StartDriver.tapText("个人信息"));
        Activity info = StartDriver.started();
        assertTrue(StartDriver.tap("rl_head"));
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // The head picker's answer carries one Uri through setData, not ClipData as the other
        // pickers do.
        Intent result = new Intent().setData(Uri.fromFile(picture("head-green.png", 0xff20a040)));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, result);
        ImageView head = (ImageView) shown(info, "iv_head").get(0);
        for (int i = 0; i < 20 && centre(head.getDrawable()) != 0xff20a040; i++) {
            StartDriver.settle(300);
        }
        assertEquals(0xff20a040, centre(head.getDrawable()));
    }

    /** A live report's picture saved from the picture viewer is told once. */
    @Test
    public void aSavedPictureIsToldOnce() throws Exception {
        StartDriver.open(StartDriver.toMain(), "Lives", "Council meeting live");
        assertTrue(StartDriver.tapText("Council meeting live"));
        Activity room = StartDriver.started();
        View picture = null;
        // Up to 30 rounds. Each round settles, looks for the report's text anywhere in the window,
        // and scrolls every visible list one step if the text is not there yet.
        for (int i = 0; i < 30 && picture == null; i++) {
            StartDriver.settle(300);
            View row = StartDriver.withTextAnywhere(room.getWindow().getDecorView(), "The mayor presents the budget.");
            // Climbs to the list's direct child, which is the row, so the picture view is looked
            // up inside that row only.
            while (row != null && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            if (row != null) {
                picture = row.findViewById(room.getResources().getIdentifier("iv_cell_news_list_pic2", "id", room.getPackageName()));
            } else {
                scrollLists(room.getWindow().getDecorView());
            }
        }
        assertTrue(picture.performClick());
        StartDriver.started();
        // The toast count is cleared just before saving, so only the save's toasts are counted.
        org.robolectric.shadows.ShadowToast.reset();
        assertTrue(StartDriver.tap("tv_save"));
        for (int i = 0; i < 20 && org.robolectric.shadows.ShadowToast.shownToastCount() == 0; i++) {
            StartDriver.settle(300);
        }
        // An extra settle after the first toast gives a duplicate toast time to appear before the
        // count is checked for exactly one.
        StartDriver.settle(500);
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    /** While a forum post uploads the loading dialog shows; the post's answer closes it. */
    @Test
    public void aForumPostShowsLoadingUntilItsAnswer() throws Exception {
        StartDriver.open(StartDriver.logIn("13800002222"), "Forum", "Lost keys near the park");
        assertTrue(StartDriver.tap("public_img"));
        Activity form = StartDriver.started();
        StartDriver.type("public_title_et", "Broken lamp");
        StartDriver.type("public_content_et", "The lamp by block 3 is out");
        assertTrue(StartDriver.tapText("Help"));
        // The dialog shown before publishing is kept, so the next check can tell that publishing
        // showed a new dialog rather than an old one.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(StartDriver.tap("community_title_public"));
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(loading != null && loading != before);
        assertEquals("加载中...", ((android.widget.TextView) loading.findViewById(com.dravator.basic.common.R.id.id_tv_loading_dialog_text)).getText().toString());
        // The form finishing marks the post's answer as handled; up to 20 rounds of 300 ms are
        // allowed.
        for (int i = 0; i < 20 && !form.isFinishing(); i++) {
            StartDriver.settle(300);
        }
        assertTrue(form.isFinishing());
        // By the time the form finishes, the loading dialog must already be closed.
        assertFalse(loading.isShowing());
    }

    /**
     * Scrolls each shown RecyclerView that can still move down by 250 px, without searching inside
     * it. Other view groups are searched child by child, so one call nudges every list on screen.
     */
    private static void scrollLists(View v) {
        if (v instanceof RecyclerView && v.isShown() && v.canScrollVertically(1)) {
            v.scrollBy(0, 250);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrollLists(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
