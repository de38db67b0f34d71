/*
 * Starts each government Q&A screen or fragment against one mock server, run by the dispatcher
 * installed in answerByPath. That dispatcher answers each request by its path from the answers
 * map, or with an empty one-page list by default, and records the request body in posted. Each
 * test puts its answers first, opens a screen, and polls with shows for a text visible somewhere
 * in the window. Some tests then check what was sent. A few call the screens' own result handlers
 * directly to test paging and the empty state without a second request.
 */
package com.dravator.module_politics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.module_politics.activity.NewPoliticActivity;
import com.dravator.module_politics.activity.PoliticAddQaActivity;
import com.dravator.module_politics.activity.PoliticDetailActivity;
import com.dravator.module_politics.activity.PoliticMoreActivity;
import com.dravator.module_politics.activity.PoliticsQuestionSearchActivity;
import com.dravator.module_politics.activity.PoliticsRankListActivity;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.module_politics.fragment.MyPoliticsFragment;
import com.dravator.module_politics.fragment.PoliticFragment;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The government Q&A screens with the views their code binds and casts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PoliticsScreensTest {
    /**
     * Supplies the mock server, the application context and the polling await used by every test.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /**
     * Each test fills this before starting its screen; paths it does not fill get the default
     * empty page.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Keeps the latest body sent to each path, read and written on the server's thread as well as
     * the test's.
     */
    private final Map<String, String> posted = new ConcurrentHashMap<>();

    /**
     * Five questions on a single page, served to every content-list request that uses it.
     */
    private static final String CONTENTS = "{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":["
            + "{\"id\":\"c1\",\"title\":\"Parking permits\"},{\"id\":\"c2\",\"title\":\"Street lamps\"},"
            + "{\"id\":\"c3\",\"title\":\"Bulky waste\"},{\"id\":\"c4\",\"title\":\"School places\"},"
            + "{\"id\":\"c5\",\"title\":\"Water leaks\"}]}";

    @Before
    public void answerByPath() throws Exception {
        // Installed before each test, so every screen built in a test is served by it.
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Reads each body as UTF-8 and overwrites any earlier body for the same path.
                posted.put(path, request.getBody().readUtf8());
                return new MockResponse().setBody(answers.getOrDefault(path, "{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":[]}"));
            }
        });
        rule.routes();
    }

    /**
     * Builds an activity from the intent and runs it through setup.
     */
    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private boolean shows(Activity screen, String text) {
        // Runs queued main-thread work first, so answers already delivered are on screen before
        // the search.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shows(screen.getWindow().getDecorView(), text);
    }

    /**
     * A view that is not shown ends the search down that branch, so hidden text never counts. Only
     * an exact text match counts.
     */
    private static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    // the activity puts the home in fl_body; the home's app bar sits in its CoordinatorLayout
    @Test
    public void homeShowsInItsActivity() throws Exception {
        answers.put("/politicapi/api/qaIndex/getQaIndexList", "{\"status\":200,\"pageNum\":1,\"list\":["
                + "{\"unitName\":\"Roads Office\",\"qaIndex\":\"98\"},{\"unitName\":\"Water Board\",\"qaIndex\":\"95\"},"
                + "{\"unitName\":\"Parks Office\",\"qaIndex\":\"90\"}]}");
        // The home screen loads the office ranking served above.
        NewPoliticActivity home = start(NewPoliticActivity.class, new Intent());

        rule.await(() -> shows(home, "Roads Office"));
        assertTrue(shows(home, "Roads Office"));
        assertTrue(shows(home, "95"));
    }

    // a consultation has no complaint type, so its submit sends the question
    @Test
    public void consultationIsSentWithoutAComplaintType() throws Exception {
        // The screen is opened with type 1 in its intent.
        PoliticAddQaActivity add = start(PoliticAddQaActivity.class, new Intent().putExtra("type", 1));
        ((EditText) add.findViewById(R.id.et_title)).setText("Bus shelter");
        ((EditText) add.findViewById(R.id.et_content)).setText("The glass of the bus shelter is broken.");
        ((EditText) add.findViewById(R.id.et_name)).setText("Tester");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000001");
        // right_tv is the submit action.
        add.findViewById(R.id.right_tv).performClick();

        rule.await(() -> posted.containsKey("/politicapi/api/politic/addQa"));
        String body = posted.get("/politicapi/api/politic/addQa");
        // The body is multipart, so the check looks for the politicType part with a length of 1
        // and the value 1, along with the title.
        assertTrue(body, body.contains("Bus shelter") && body.contains("name=\"politicType\"\r\nContent-Length: 1\r\n\r\n1"));
    }

    // a recording picked for the question is previewed through a content uri, which the player app may open
    @Test
    public void pickedRecordingIsPreviewedThroughAContentUri() throws Exception {
        PoliticAddQaActivity add = start(PoliticAddQaActivity.class, new Intent().putExtra("type", 1));
        // An empty file in the cache is enough to stand as a picked recording.
        File clip = new File(add.getCacheDir(), "clip.mp3");
        assertTrue(clip.createNewFile());
        PictureSelector.create(add).externalPictureAudio(clip.getPath());

        // The preview is started with a content uri, not the file path.
        assertEquals("content", shadowOf(add).getNextStartedActivity().getData().getScheme());
    }

    // a thread's reply row binds (its follow-up button's background is a shape)
    @Test
    public void threadShowsItsReply() throws Exception {
        // Two entries of the thread, distinguished by qaType 1 and 2; the test waits for the text
        // of the second.
        answers.put("/politicapi/api/politic/getQaDetail", "{\"status\":200,\"pageNum\":1,\"pages\":1,\"total\":2,\"list\":["
                + "{\"id\":\"q1-1\",\"qaType\":1,\"politicType\":1,\"title\":\"Lamp\",\"content\":\"The lamp is out.\",\"handleState\":2},"
                + "{\"id\":\"q1-2\",\"qaType\":2,\"politicType\":1,\"content\":\"The lamp was replaced.\",\"handleState\":2}]}");
        PoliticDetailActivity detail = start(PoliticDetailActivity.class, new Intent().putExtra("contentId", "q1"));

        rule.await(() -> shows(detail, "The lamp was replaced."));
        assertTrue(shows(detail, "The lamp was replaced."));
        // The detail request carries the intent's contentId as qaId.
        assertTrue(posted.get("/politicapi/api/politic/getQaDetail").contains("qaId=q1"));
    }

    // the "more" of the common questions opens the content list of the type, in its activity's container
    @Test
    public void moreOfTheCommonQuestionsListsThem() throws Exception {
        answers.put("/politicapi/api/politic/getContentList", CONTENTS);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment page = PoliticFragment.newInstance(1);
        // The arguments from newInstance are replaced with a fresh bundle holding type 1, set
        // before the fragment is added.
        page.setArguments(new android.os.Bundle());
        page.getArguments().putInt("type", 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        rule.await(() -> shows(host, "Water leaks"));

        // tv_more_content is the more link of the common questions.
        host.findViewById(R.id.tv_more_content).performClick();
        Intent more = shadowOf(rule.app).getNextStartedActivity();
        assertEquals(2, more.getIntExtra(PoliticMoreActivity.CONTENT_TYPE, 0));
        assertEquals(1, more.getIntExtra(PoliticMoreActivity.POLITIC_TYPE, 0));
        // Cleared so the check below sees only the request of the screen opened next.
        posted.clear();
        PoliticMoreActivity list = start(PoliticMoreActivity.class, more);
        rule.await(() -> shows(list, "School places"));
        assertTrue(posted.get("/politicapi/api/politic/getContentList").contains("contentType=1"));
    }

    // the found questions show in the search's refresh layout
    @Test
    public void searchListsTheFoundQuestions() throws Exception {
        answers.put("/politicapi/api/politic/getContentList", CONTENTS);
        PoliticsQuestionSearchActivity search = start(PoliticsQuestionSearchActivity.class, new Intent().putExtra("type", 1));
        EditText key = search.findViewById(R.id.searchkey);
        key.setText("lamp");
        // Acts as the keyboard's search key after the keyword is typed.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        rule.await(() -> shows(search, "Street lamps"));
        assertTrue(shows(search, "Street lamps"));
        // The server ignores the keyword and returns all five questions; only the request is
        // checked for it.
        assertTrue(posted.get("/politicapi/api/politic/getContentList").contains("keyword=lamp"));
    }

    // a second page of found questions is added below the first
    @Test
    public void searchKeepsTheFirstPageWhenTheSecondArrives() throws Exception {
        answers.put("/politicapi/api/politic/getContentList", CONTENTS);
        PoliticsQuestionSearchActivity search = start(PoliticsQuestionSearchActivity.class, new Intent().putExtra("type", 1));
        EditText key = search.findViewById(R.id.searchkey);
        key.setText("lamp");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        rule.await(() -> shows(search, "Street lamps"));

        // Delivers page 2 of 2 with one question directly to the screen's handler, without a
        // second request.
        search.handleQuestionList(com.dravator.basic.common.http.client.JsonParser.fromJson("{\"status\":200,\"pageNum\":2,\"pages\":2,\"list\":["
                + "{\"id\":\"c6\",\"title\":\"Noisy bars\"}]}", com.dravator.basic.dao.model.response.politics.GetContentListResponse.class));
        // 5 from the first page plus 1 from the second makes 6, so the second page was added
        // rather than replacing the first.
        assertEquals(6, ((androidx.recyclerview.widget.RecyclerView) search.findViewById(R.id.rl_questions)).getAdapter().getItemCount());
        assertTrue(shows(search, "Street lamps"));
    }

    // the ranking's toolbar sits in its collapsing bar over the ranked offices
    @Test
    public void rankingListsTheOffices() throws Exception {
        answers.put("/politicapi/api/qaIndex/getQaIndexList", "{\"status\":200,\"pageNum\":1,\"list\":["
                + "{\"unitName\":\"Roads Office\",\"qaIndex\":\"98\"},{\"unitName\":\"Water Board\",\"qaIndex\":\"95\"}]}");
        PoliticsRankListActivity rank = start(PoliticsRankListActivity.class, new Intent());

        rule.await(() -> shows(rank, "Water Board"));
        assertTrue(shows(rank, "Water Board"));
    }

    // a pull-to-refresh that returns an empty first page shows the empty view, not a blank list
    @Test
    public void myQuestionsShowTheEmptyViewWhenARefreshFindsNone() throws Exception {
        // The first request for my questions returns one question.
        answers.put("/politicapi/api/politic/getQaList", "{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":["
                + "{\"id\":\"q1\",\"title\":\"Lamp\"}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyPoliticsFragment mine = new MyPoliticsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        rule.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // Delivers an empty first page with zero pages directly to the handler, as a refresh that
        // found nothing would.
        mine.handleGetQaList(new com.google.gson.Gson().fromJson("{\"status\":200,\"pageNum\":1,\"pages\":0,\"list\":[]}", GetQaListResponse.class));
        // The refresh layout is hidden, so the list is not left on screen empty.
        assertEquals(View.GONE, host.findViewById(R.id.refresh_layout).getVisibility());
    }
}
