/*
 * Checks two service halls, ServiceListFragment and LjServiceListFragment, each shown through
 * show(). show() registers the app's routes, initialises ARouter and adds the fragment with
 * commitNow to a themed AppCompat activity. Most tests queue a body and wait until the fragment's
 * service_viewpager has an adapter, then compare its page count with the number of top groups. Two
 * tests read the first recorded request with takeRequest to see which path each hall loads its
 * groups from.
 */
package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.main.R;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The services hall asks for the service groups and shows one page per group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ServiceListFragmentTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void groupsBecomePages() throws Exception {
        // Level 2 with two groups of one service each, so the pager should end with exactly 2
        // pages.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"level\":2,\"list\":["
                + "{\"groupname\":\"社保\",\"serviceList\":[{\"servicename\":\"社保查询\"}]},"
                + "{\"groupname\":\"交通\",\"serviceList\":[{\"servicename\":\"公交线路\"}]}]}"));
        ServiceListFragment fragment = new ServiceListFragment();
        Bundle args = new Bundle();
        args.putString("tabName", "服务");
        fragment.setArguments(args);
        show(fragment);

        ViewPager pager = fragment.getView().findViewById(R.id.service_viewpager);
        // The condition checks the adapter for null first, since the pager may not have one when
        // the check runs.
        rule.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(2, pager.getAdapter().getCount());
        // The first recorded request must be the level-and-service list; takeRequest waits up to
        // five seconds for it.
        assertEquals("/serviceapi/api/service/getLevelAndServiceList",
                rule.server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().encodedPath());
    }

    /** The LJ site's hall: its page opens (its tab strip's card threw on inflating) and asks for its groups. */
    @Test
    public void ljHallOpensAndAsksForItsGroups() throws Exception {
        // No response is queued in this test; it checks only the inflated view and the path of the
        // request.
        LjServiceListFragment fragment = new LjServiceListFragment();
        fragment.setArguments(new Bundle());
        show(fragment);

        assertTrue(fragment.getView().findViewById(R.id.service_magic_indicator) != null);
        assertEquals("/upload/citycard/json/service/subject/subject.json",
                rule.server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().encodedPath());
    }

    /** The LJ site's hall: a link group gets its page beside the others (its page's layout lacked iv_img, and the pager then threw "Fragment already added"). */
    @Test
    public void ljHallShowsALinkGroupsPage() throws Exception {
        // Two top groups: recommend, with one child group, and xwmLink, with an empty
        // childGroupList; each must still get its own page, giving a count of 2.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":["
                + "{\"groupname\":\"推荐\",\"groupcode\":\"recommend\",\"childGroupList\":[{\"groupname\":\"交通\",\"serviceList\":[{\"id\":\"s1\",\"servicename\":\"公交线路\"}]}]},"
                + "{\"groupname\":\"链接\",\"groupcode\":\"xwmLink\",\"childGroupList\":[]}]}"));
        LjServiceListFragment fragment = new LjServiceListFragment();
        fragment.setArguments(new Bundle());
        // show returns the host, so its decor view can be laid out below.
        AppCompatActivity host = show(fragment);

        ViewPager pager = fragment.getView().findViewById(R.id.service_viewpager);
        rule.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        View root = host.getWindow().getDecorView();
        // Lays out the whole window at 480x800 so the second page's views are measured and placed
        // before their visibility is checked.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // The hall's second child fragment is taken as the link group's page, and its tv_tab must
        // be shown.
        assertTrue(fragment.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.tv_tab).isShown());
    }

    /** The LJ site's hall: an empty group list leaves it without pages (reading the first group threw). */
    @Test
    public void ljHallTakesAnEmptyGroupList() throws Exception {
        // An empty group list: the adapter must still be set, with zero pages.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[]}"));
        LjServiceListFragment fragment = new LjServiceListFragment();
        fragment.setArguments(new Bundle());
        show(fragment);

        ViewPager pager = fragment.getView().findViewById(R.id.service_viewpager);
        // The wait is only for the adapter, because a count of 0 alone can't tell a loaded, empty
        // hall from one not yet loaded.
        rule.await(() -> pager.getAdapter() != null);
        assertEquals(0, pager.getAdapter().getCount());
    }

    /** Shows the fragment in a plain AppCompat activity, the app's routes registered. */
    private AppCompatActivity show(androidx.fragment.app.Fragment fragment) {
        // Routes are registered before ARouter.init, the same order used in SecurityCenterTest and
        // TbsReaderActivityTest.
        RouteIndex.register();
        ARouter.init(rule.app);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() creates the activity, because the AppCompat views need
        // an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }
}
