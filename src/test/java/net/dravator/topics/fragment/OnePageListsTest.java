/*
 * Puts six list fragments through one helper. Each fragment gets one queued response holding a
 * single row shaped for its adapter. It is hosted in a bare AppCompatActivity and must then show
 * the classic footer's no-more-data text. The response marks page 1 of 1, so the footer's state is
 * decided by the paging fields rather than by the number of rows.
 */
package net.dravator.topics.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.dravator.topics.R;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The topics lists that fit on one page say there is nothing more to load once their request has finished. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OnePageListsTest {
    /**
     * One post row, shared by four of the six lists.
     */
    private static final String POST = "{\"id\":\"p1\",\"userId\":\"u2\",\"userName\":\"海峡\",\"content\":\"两岸一家亲\",\"itemType\":0}";

    /**
     * The rule supplies the mock server and the polling await; each test queues exactly one
     * response.
     */
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void aOnePageFeedShowsNothingMoreToLoad() throws Exception {
        assertShowsNothingMoreToLoad(new SideFragment(), POST);
    }

    @Test
    public void aOnePageFollowedUsersListShowsNothingMoreToLoad() throws Exception {
        assertShowsNothingMoreToLoad(new FollowUserListFragment(), "{\"id\":\"u5\",\"username\":\"阿明\"}");
    }

    @Test
    public void aOnePageQuestionTopicsListShowsNothingMoreToLoad() throws Exception {
        assertShowsNothingMoreToLoad(new QuestionAskFragment(), "{\"id\":\"t1\",\"title\":\"两岸\"}");
    }

    @Test
    public void aOnePageTopicPostListShowsNothingMoreToLoad() throws Exception {
        assertShowsNothingMoreToLoad(new TopicPostFragment().newInstance("t1", 0), POST);
    }

    @Test
    public void aOnePageUserPostListShowsNothingMoreToLoad() throws Exception {
        assertShowsNothingMoreToLoad(new UserPostListFragment(), POST);
    }

    @Test
    public void aOnePageUserQuestionListShowsNothingMoreToLoad() throws Exception {
        assertShowsNothingMoreToLoad(new UserQuestionFragment(), POST);
    }

    /**
     * Each call serves one response, so a fragment that makes a second request before the footer
     * is read would get no answer.
     */
    private void assertShowsNothingMoreToLoad(Fragment fragment, String row) throws Exception {
        // Site id and api sign for the request come from this theme, which must be in place before
        // the fragment is added.
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        AppThemeInstance.getInstance().setAppTheme(theme);
        UserInfoManager.getInstance().saveUserInfo(null); // the singleton outlives earlier tests
        // pageNum equals pages (1 of 1), so the loaded page is also the last one. The row string
        // is spliced straight into the list array.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pages\":1,\"pageNum\":1,\"list\":[" + row + "]}"));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The list is looked up once, because commitNow has already created the view.
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // A bound first row means the response has been parsed and delivered to the adapter.
        rule.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Work still posted on the main looper after the rows are bound runs here, so the footer
        // reflects the finished load before its text is read.
        shadowOf(Looper.getMainLooper()).idle();

        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.refreshLayout);
        // The classic footer's title text view holds the state text that the assertion compares.
        TextView footer = refresh.getRefreshFooter().getView()
                .findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
        assertEquals(ClassicsFooter.REFRESH_FOOTER_NOTHING, footer.getText().toString());
    }
}
