/*
 * Shows LeaderListFragment for classification 5 in a plain AppCompat activity and checks both
 * sides of its first load. The adapter must end up holding the single leader from the queued body.
 * The request rule.server recorded must carry the leader-list path, pageNum 1 and classificationId
 * 5.
 */
package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The leaders page of a classification asks for its first page and lists the leaders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LeaderListFragmentTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void leadersOfTheClassAreListed() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"L3\",\"leaderName\":\"王某\"}]}"));
        // ARouter is initialised on rule.app directly; this test calls neither rule.routes() nor
        // RouteIndex.register().
        ARouter.init(rule.app);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        // getInstance(5) supplies the id that the request must carry as classificationId=5.
        LeaderListFragment fragment = LeaderListFragment.getInstance(5);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // leaderAdapter is read straight from the fragment; a count of 1 matches the one-entry
        // list queued above.
        rule.await(() -> fragment.leaderAdapter.getItemCount() == 1);
        assertEquals("王某", ((LeaderBean) fragment.leaderAdapter.getItem(0)).getLeaderName());
        // takeRequest waits up to five seconds and returns null on timeout; it is read after the
        // list appears, so the request has already been recorded.
        HttpUrl url = rule.server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/auxiliaryapi/api/leader/getLeaderList", url.encodedPath());
        assertEquals("1", url.queryParameter("pageNum"));
        assertEquals("5", url.queryParameter("classificationId"));
    }
}
