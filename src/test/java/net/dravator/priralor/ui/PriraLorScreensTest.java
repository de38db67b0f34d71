/*
 * Drives the SDK's screens through a rule's mock server and checks what they show and what they
 * post. Before each test the SDK is started against the rule's server. A shared dispatcher records
 * every request body by path and answers from a per-test map. After each test the singleton's
 * String fields are cleared. Tests wait with rule.await until the screen or the server has what
 * they need. They read private screen state and the web bridge by reflection, and feed results
 * back in through Robolectric's shadows.
 */
package net.dravator.priralor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData;
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.politics.gy.R;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.dravator.priralor.core.PriraLorAuthManager;
import net.dravator.priralor.ui.activity.PriraLorDetailActivity;
import net.dravator.priralor.ui.activity.PriraLorMyPoliticsActivity;
import net.dravator.priralor.ui.activity.PriraLorPictureDetailActivity;
import net.dravator.priralor.ui.activity.PriraLorQuestionSubmitActivity;
import net.dravator.priralor.ui.activity.PriraLorSelectValueActivity;
import net.dravator.priralor.ui.adapter.SelectedPictureAdapter;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PriraLorScreensTest {
    /**
     * The rule provides the server, the application, route registration and the await helper used
     * by every test.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /**
     * Maps a path to the body to answer with. It is concurrent because the dispatcher runs on the
     * server's thread.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Holds the last body posted to each path; a second request to the same path overwrites the
     * first.
     */
    private final Map<String, String> posted = new ConcurrentHashMap<>();

    @Before
    public void startSdkAgainstServer() {
        // Records the body before it answers, so every request, init included, can be inspected
        // later. A path with no entry in answers gets {"code":200,"data":{}}.
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                posted.put(path, request.getBody().readUtf8());
                if (path.endsWith("/sdk/init")) return new MockResponse().setBody("{\"code\":200,\"data\":{\"license\":\"LIC-1\"}}");
                return new MockResponse().setBody(answers.getOrDefault(path, "{\"code\":200,\"data\":{}}"));
            }
        });
        PriraLorAuthManager.getInstance().initialize(rule.app, "acc-1", "key-1", "duid-1");
    }

    @After
    public void resetSdk() throws Exception {
        // the SDK singleton outlives the test: leave it unstarted for the next one
        for (Field field : PriraLorAuthManager.class.getDeclaredFields()) {
            if (field.getType() == String.class) {
                field.setAccessible(true);
                field.set(PriraLorAuthManager.getInstance(), null);
            }
        }
    }

    /**
     * A list with one event whose content is the text the list tests look for.
     */
    private static final String ONE_EVENT = "{\"code\":200,\"data\":{\"list\":[{\"id\":\"e1\",\"content\":\"路灯不亮\"}]}}";

    /**
     * The AppCompat theme is set before setup because AppCompatActivity refuses to create its
     * views without one.
     */
    private static AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    // an event row whose content is the text, once the list has laid its rows out
    private static boolean rowShows(RecyclerView list, String text) {
        // A RecyclerView creates no rows until it has been measured and laid out, so without these
        // two calls getChildCount stays 0. A 1080×1920 size leaves room for the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row that lacks tv_content is skipped instead of failing the check.
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null && text.contentEquals(content.getText())) return true;
        }
        return false;
    }

    // the qmp tab's page, made by the channel factory through its route, lists the published events
    @Test
    public void publicEventsAreListed() throws Exception {
        answers.put("/rmwz-app/question/publishList", ONE_EVENT);
        rule.routes();
        AppCompatActivity host = host();
        ChannelBean channel = new ChannelBean();
        // The alias is the key the channel factory uses to choose the page that is built.
        channel.setAlias("xinhua_priralor");

        Fragment page = ChannelFragmentFactory.createAliasFragment(host, channel);
        // commitNow creates the page's view at once, so getView below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // The test waits until the row appears and then asserts again, so a timeout ends in a
        // readable assertion failure.
        rule.await(() -> rowShows(list, "路灯不亮"));
        assertTrue(rowShows(list, "路灯不亮"));
    }

    // "my politics" opens on the member's own questions
    @Test
    public void myQuestionsAreListed() throws Exception {
        answers.put("/rmwz-app/myQuestion/list", ONE_EVENT);

        PriraLorMyPoliticsActivity screen = start(PriraLorMyPoliticsActivity.class, new Intent());

        rule.await(() -> {
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            return list != null && rowShows(list, "路灯不亮");
        });
        assertTrue(rowShows(screen.findViewById(R.id.recyclerView), "路灯不亮"));
    }

    // a question with its picked type, area and department is posted
    @Test
    public void questionIsPosted() throws Exception {
        // Each dictionary answer holds one entry, because pick and tapFirstDept always take the
        // first one.
        answers.put("/rmwz-app/sys/questionDictType", "{\"code\":200,\"data\":{\"questionTypeList\":[{\"id\":\"t1\",\"name\":\"咨询\"}]}}");
        answers.put("/rmwz-app/sys/areaTree", "{\"code\":200,\"data\":[{\"id\":\"a1\",\"name\":\"城区\"}]}");
        answers.put("/rmwz-app/sys/getDeptTree", "{\"code\":200,\"data\":[{\"id\":\"d1\",\"name\":\"住建局\"}]}");
        PriraLorQuestionSubmitActivity screen = start(PriraLorQuestionSubmitActivity.class, new Intent());
        // the three lists have reached the screen (not only the server), or the picks find them empty
        rule.await(() -> loaded(screen, "typeList") && loaded(screen, "areaList") && loaded(screen, "deptTree"));

        // Type and area are chosen through the separate value screen, while the department is
        // chosen in a picker inside the same screen.
        pick(screen, R.id.tv_type);
        pick(screen, R.id.tv_area);
        screen.findViewById(R.id.tv_dept).performClick();
        // tapFirstDept returns false until the picker's list has a row, so await keeps retrying
        // until one can be tapped.
        rule.await(() -> tapFirstDept(screen));
        ((EditText) screen.findViewById(R.id.et_content)).setText("路灯不亮");
        screen.findViewById(R.id.tv_submit).performClick();

        rule.await(() -> posted.containsKey("/rmwz-app/question/addQuestion"));
        String body = posted.get("/rmwz-app/question/addQuestion");
        // Passing the body as the message puts the actual JSON in the failure report.
        assertTrue(body, body.contains("\"questionType\":\"t1\"") && body.contains("\"areaId\":\"a1\"")
                && body.contains("\"deptId\":\"d1\"") && body.contains("\"content\":\"路灯不亮\""));
    }

    // the department tree comes back empty: tapping the department leaves it unpicked and the picker closed
    @Test
    public void emptyDeptTreeLeavesThePickerClosed() throws Exception {
        answers.put("/rmwz-app/sys/getDeptTree", "{\"code\":200,\"data\":[]}");
        PriraLorQuestionSubmitActivity screen = start(PriraLorQuestionSubmitActivity.class, new Intent());
        // An empty tree still arrives as a non-null list, so this waits for the answer and not for
        // any departments.
        rule.await(() -> deptTree(screen) != null);
        TextView dept = screen.findViewById(R.id.tv_dept);

        dept.performClick();
        // Draining the looper runs any work the click posted before the test checks the state.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", dept.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.dept_picker).getVisibility());
        assertFalse(screen.isFinishing());
    }

    // the question's add tile opens the platform gallery; the picture it returns joins the question's pictures
    @Test
    public void pickedPictureJoinsTheQuestion() throws Exception {
        // CAMERA is granted before the screen starts, and the test expects the tile click to lead
        // directly to the gallery intent.
        shadowOf(rule.app).grantPermissions(android.Manifest.permission.CAMERA);
        PriraLorQuestionSubmitActivity screen = start(PriraLorQuestionSubmitActivity.class, new Intent());
        RecyclerView pictures = screen.findViewById(R.id.rv_pictures);
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The grid has to be laid out before child 0, the add tile, exists to be clicked.
        pictures.layout(0, 0, 1080, 1920);

        pictures.getChildAt(0).findViewById(R.id.iv_video_cover).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        // The result is delivered as if the gallery had returned this picture's URI.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));

        SelectedPictureAdapter adapter = (SelectedPictureAdapter) pictures.getAdapter();
        // Two items means the picture plus the add tile. The picture sits at index 0, ahead of the
        // tile.
        assertEquals(2, adapter.getData().size());
        assertEquals("content://media/external/images/media/7", adapter.getData().get(0).getPath());
    }

    /**
     * Reads the screen's private list by field name and counts it as loaded only when it is
     * non-null and non-empty. A renamed field fails as an AssertionError, and a field that is not
     * a List fails with a ClassCastException.
     */
    private static boolean loaded(PriraLorQuestionSubmitActivity screen, String list) {
        try {
            Field field = PriraLorQuestionSubmitActivity.class.getDeclaredField(list);
            field.setAccessible(true);
            return field.get(screen) != null && !((java.util.List<?>) field.get(screen)).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // the department tree the screen holds, null until the server's answer reaches it
    private static Object deptTree(PriraLorQuestionSubmitActivity screen) {
        try {
            Field field = PriraLorQuestionSubmitActivity.class.getDeclaredField("deptTree");
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // opens the value list and answers with its first value, as the list screen does on a tap
    private static void pick(PriraLorQuestionSubmitActivity screen, int field) {
        screen.findViewById(field).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(PriraLorSelectValueActivity.class.getName(), asked.getComponent().getClassName());
        ArrayList<PriraLorValueData> values = asked.getParcelableArrayListExtra(PriraLorSelectValueActivity.KEY_LIST);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra(PriraLorSelectValueActivity.KEY_SELECT_DATA, values.get(0)));
    }

    /**
     * Reports false instead of throwing while the list or its rows are missing, so the caller's
     * await can retry. Only the first row is ever tapped.
     */
    private static boolean tapFirstDept(PriraLorQuestionSubmitActivity screen) {
        ViewGroup picker = screen.findViewById(R.id.dept_picker);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        if (list == null) return false;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        if (list.getChildCount() == 0) return false;
        list.getChildAt(0).performClick();
        return true;
    }

    // a comment written in the detail's comment dialog is posted for the case the page shows
    @Test
    public void commentIsPosted() throws Exception {
        answers.put("/rmwz-app/question/addComment", "{\"code\":200}");
        // An event built from JSON with only its id set, e1, is enough for the detail screen's
        // intent.
        PriraLorEventListData event = new com.google.gson.Gson().fromJson("{\"id\":\"e1\"}", PriraLorEventListData.class);
        PriraLorDetailActivity screen = start(PriraLorDetailActivity.class, new Intent().putExtra("KEY_DATA", event));
        View page = screen.findViewById(R.id.webView);
        // the H5 page reports the case shown, already rated, open to comments
        Object bridge = shadowOf((android.webkit.WebView) page).getJavascriptInterface("xyJSBridge");
        Method select = bridge.getClass().getDeclaredMethod("currentSelectChildEvent", String.class);
        select.setAccessible(true);
        // Stands in for the page's report of case c1, with its comment and satisfaction statuses
        // both set to 1.
        select.invoke(bridge, "{\"caseId\":\"c1\",\"commentStatus\":1,\"satisfiedStatus\":1}");

        screen.findViewById(R.id.ll_comment_input_layout).performClick();
        // Waits until dialogView finds the comment dialog and its view.
        rule.await(() -> screen.getWindow().getDecorView().getRootView() != null && dialogView(screen) != null);
        View dialog = dialogView(screen);
        ((EditText) dialog.findViewById(R.id.et_content)).setText("还没修好");
        dialog.findViewById(R.id.tv_submit).performClick();

        rule.await(() -> posted.containsKey("/rmwz-app/question/addComment"));
        String body = posted.get("/rmwz-app/question/addComment");
        // The posted comment joins two sources: the event id e1 from the intent and the case id c1
        // from the bridge.
        assertTrue(body, body.contains("\"mainQuestionId\":\"e1\"") && body.contains("\"caseId\":\"c1\"")
                && body.contains("\"content\":\"还没修好\""));
    }

    // the detail's page is in the assets; a case's comments are handed to it, and its picture opens the viewer
    @Test
    public void thePageGetsTheCommentsAndOpensThePictures() throws Exception {
        // The answer is a comment list for case c1 with one comment, whose text the page's
        // JavaScript must later receive.
        answers.put("/rmwz-app/myQuestion/commentList",
                "{\"code\":200,\"data\":{\"caseId\":\"c1\",\"commentList\":[{\"userName\":\"B\",\"content\":\"修好了\"}]}}");
        PriraLorEventListData event = new com.google.gson.Gson().fromJson("{\"id\":\"e1\"}", PriraLorEventListData.class);
        PriraLorDetailActivity screen = start(PriraLorDetailActivity.class, new Intent().putExtra("KEY_DATA", event));
        android.webkit.WebView page = screen.findViewById(R.id.webView);
        try (InputStream html = screen.getAssets().open("priralor/h5/index.html")) {
            // The \A delimiter makes Scanner return the whole stream as a single token.
            String text = new java.util.Scanner(html, "UTF-8").useDelimiter("\\A").next();
            assertTrue(text.contains("xyJSBridge") && text.contains("loadFinished()") && text.contains("getCommentList"));
        }
        Object bridge = shadowOf(page).getJavascriptInterface("xyJSBridge");
        Method comments = bridge.getClass().getDeclaredMethod("getChildEventComment", String.class);
        comments.setAccessible(true);
        comments.invoke(bridge, "{\"caseId\":\"c1\"}");
        // String.valueOf turns a null script into "null", so the check keeps polling instead of
        // throwing before any JavaScript has run.
        rule.await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("修好了"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith("javascript:window.xyJSBridgeIn.getCommentList({"));

        Method preview = bridge.getClass().getDeclaredMethod("previewFiles", String.class);
        preview.setAccessible(true);
        // Asks to preview the first of one file; the viewer should then show page 1 of 1.
        preview.invoke(bridge, "{\"selectIndex\":0,\"data\":[{\"fileType\":1,\"url\":\"https://service.example/p.jpg\"}]}");
        rule.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The viewer is built from the intent the detail screen started, so it gets whatever
        // extras the bridge put into that intent.
        PriraLorPictureDetailActivity viewer = start(PriraLorPictureDetailActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tvPageNumLeft)).getText().toString());
    }

    /**
     * Looks one level down only, in the child managers of the activity's fragments, for a fragment
     * tagged PriraLorCommentDialog that has a view. It returns the first match, or null if there
     * is none.
     */
    private static View dialogView(AppCompatActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            Fragment dialog = fragment.getChildFragmentManager().findFragmentByTag("PriraLorCommentDialog");
            if (dialog != null && dialog.getView() != null) return dialog.getView();
        }
        return null;
    }
}
