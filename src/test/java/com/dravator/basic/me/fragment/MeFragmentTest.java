/*
 * Robolectric tests of the personal tab fragments, for a member, a guest and the HZ page style. A
 * MockWebServer dispatcher answers by request path: the member info call, the points query, and a
 * bare status-200 body for anything else. Each fragment is built from its ARouter path and added
 * to a plain AppCompatActivity. The tap helper clicks a view and returns the next activity the app
 * starts. tearDown clears the member saved in the UserInfoManager singleton, so each test starts
 * as a guest unless it saves one.
 */
package com.dravator.basic.me.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.me.activity.MyCollectActivity;

import java.time.Duration;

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
public class MeFragmentTest {
    /**
     * One JSON for both uses. It is parsed and saved as the logged-in member. With its first brace
     * cut off by substring(1) and a status prepended, it becomes the member/getInfo reply
     * {"status":200,"id":"u1",...}.
     */
    private static final String MEMBER = "{\"id\":\"u1\",\"phone\":\"13800000000\",\"username\":\"zhang\"}";

    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Before
    public void setUp() throws Exception {
        // Replies are chosen by path rather than queued, so they match no matter in which order
        // the fragment sends its requests.
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("member/getInfo")) {
                    return new MockResponse().setBody("{\"status\":200," + MEMBER.substring(1));
                }
                if (request.getPath().contains("integral/user/query")) {
                    // The availableIntegral of 120 is the text the member test waits for in the
                    // points view.
                    return new MockResponse().setBody("{\"status\":200,\"availableIntegral\":120,\"grade\":2}");
                }
                // Any other path gets status 200 with no data.
                return new MockResponse().setBody("{\"status\":200}");
            }
        });
        rule.routes();
    }

    @After
    public void tearDown() {
        // The singleton outlives the test. Without this reset, a member saved here would still be
        // logged in when the guest test runs.
        UserInfoManager.getInstance().saveUserInfo(null);
    }

    /** The personal tab as MainFragment builds it: the route's fragment in a host. */
    private Fragment openPersonalTab(String path) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, while the activity has not yet inflated anything, because
        // AppCompat views need an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        // For a fragment route, ARouter's navigation returns a new fragment instance, hence the
        // cast.
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        // commitNow runs the add at once, so getView is already non-null when this method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private Intent tap(Fragment fragment, int id) throws InterruptedException {
        // a tap comes later than the fast-click guard's half second after the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.getView().findViewById(id).performClick();
        // runs the click debouncer's re-enable, which later tests' clicks need
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent in place, so the next line can still take it once the wait ends.
        rule.await(() -> shadowOf(rule.app).peekNextStartedActivity() != null);
        return shadowOf(rule.app).getNextStartedActivity();
    }

    // a member sees name and points, and collect opens the collections
    @Test
    public void memberSeesNameAndPointsAndOpensCollections() throws Exception {
        // The member is saved before the fragment exists, so it builds its logged-in view.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson(MEMBER, UserInfoBean.class));
        Fragment fragment = openPersonalTab("/me/meFragment");
        TextView points = fragment.getView().findViewById(R.id.tv_use_integral);
        // The points arrive through the server reply, after the fragment is shown, so the test
        // waits for "120".
        rule.await(() -> "120".contentEquals(points.getText()));

        assertEquals("120", points.getText().toString());
        assertEquals("zhang", ((TextView) fragment.getView().findViewById(R.id.tv_username)).getText().toString());
        assertEquals(MyCollectActivity.class.getName(), tap(fragment, R.id.barrier_ll_collect).getComponent().getClassName());
    }

    // the header leaves room for the shortcuts and the function list (it took the whole page)
    @Test
    public void pageShowsShortcutsAndFunctionsUnderTheHeader() {
        Fragment fragment = openPersonalTab("/me/meFragment");
        // Idling runs pending layout so the heights below are measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView functions = fragment.getView().findViewById(R.id.me_recycle_other_function);

        assertTrue(fragment.getView().findViewById(R.id.barrier_ll_collect).getHeight() > 0);
        // At least one function row is laid out with a height, and the first row's label is the
        // ck_person_info string.
        assertTrue(functions.getChildCount() > 0 && functions.getChildAt(0).getHeight() > 0);
        assertEquals(fragment.getString(R.string.ck_person_info),
                ((TextView) functions.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    // a guest is asked to log in from the name line
    @Test
    public void guestTapOnNameOpensLogin() throws Exception {
        Fragment fragment = openPersonalTab("/me/meFragment");
        TextView name = fragment.getView().findViewById(R.id.tv_username);
        // With no saved member, the name line shows the login prompt string.
        assertEquals(fragment.getString(R.string.me_login_account), name.getText().toString());

        assertEquals(LoginByPhoneActivity.class.getName(), tap(fragment, R.id.tv_username).getComponent().getClassName());
    }

    // sites of the HZ style get their own personal page, with the member's name
    @Test
    public void hzStylePageShowsMemberName() {
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson(MEMBER, UserInfoBean.class));
        // Same member and setup, but the HZ style route builds a different fragment.
        Fragment fragment = openPersonalTab("/me/meStyleHZFragment");

        assertEquals("zhang", ((TextView) fragment.getView().findViewById(R.id.tv_username)).getText().toString());
    }
}
