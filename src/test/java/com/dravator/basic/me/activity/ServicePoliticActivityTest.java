/*
 * Opens the politics screen with every request answered by an empty one-page list. It checks that
 * the pager holds one page per title in main_politics_type, that the first page is a
 * PoliticFragment, and that the last page's "type" argument equals the number of titles.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.me.R;
import com.dravator.module_politics.fragment.PoliticFragment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The politics tabs in "Me" hold one politics list per title, each of its own type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ServicePoliticActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void oneListPerTitle() throws Exception {
        // The dispatcher gives the same answer to every request, however many the pages send.
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":[]}");
            }
        });
        RouteIndex.register();
        ARouter.init(rule.app);
        ServicePoliticActivity activity = Robolectric.buildActivity(ServicePoliticActivity.class).setup().get();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The expected page count comes from the string array, so the test follows the titles.
        int titles = activity.getResources().getStringArray(R.array.main_politics_type).length;
        assertEquals(titles, pager.getAdapter().getCount());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof PoliticFragment);
        // The last page sits at index titles - 1 and must carry type titles; with 5 titles, page 4
        // must have type 5.
        assertEquals(titles, ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(titles - 1).getArguments().getInt("type"));
    }
}
