/*
 * Checks which page ChannelFragmentFactory builds from a channel's source type, hosting it in a
 * bare FragmentActivity. An unknown type yields a placeholder whose root view is a TextView naming
 * the type. The bbs type yields the community fragment, and ARouter has to be set up before that
 * page is created.
 */
package com.dravator.basic.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.community.fragment.CommunityFragment;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelFragmentFactoryTest {

    /** A channel type the app has no page for gets a placeholder page that names the type. */
    @Test
    public void unsupportedSourceTypeGetsANamedPlaceholder() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChannelBean channel = new ChannelBean();
        channel.setSourceType("showlive");

        Fragment page = ChannelFragmentFactory.createFragment(host, channel);
        // commitNow attaches the fragment synchronously, so its view exists when the assertion
        // reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // The placeholder text is a fixed prefix followed by the raw source type, so "showlive"
        // gives "unsupport showlive".
        assertEquals("unsupport showlive", ((TextView) page.getView()).getText().toString());
    }

    /** A bbs channel is the community page in its forum mode. */
    @Test
    public void bbsChannelIsTheCommunityForum() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Route tables are registered and ARouter initialised before the factory resolves the bbs
        // page.
        RouteIndex.register();
        ARouter.init(app);
        // The static mContext field of ARouter's internal class is set directly to the test
        // application, so route lookups in this test run against it.
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChannelBean channel = new ChannelBean();
        channel.setSourceType("bbs");

        Fragment page = ChannelFragmentFactory.createFragment(host, channel);

        assertEquals(CommunityFragment.class, page.getClass());
        // The default passed here is true, so the check fails if the flag is missing: forum mode
        // has to be an explicit false.
        assertFalse(page.getArguments().getBoolean("community_type", true));
    }
}
