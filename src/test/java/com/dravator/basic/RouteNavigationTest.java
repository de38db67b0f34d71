package com.dravator.basic;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A route path reaches its screen through the route index, with no dex files to scan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class RouteNavigationTest {

    @Test
    public void pathOpensTheRegisteredFragment() {
        // As BasicApplication.initArouter does.
        RouteIndex.register();
        ARouter.init(RuntimeEnvironment.getApplication());

        Fragment page = (Fragment) ARouter.getInstance().build("/core/TestFragment")
                .withString("text", "暂无内容")
                .navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals("暂无内容", ((TextView) page.getView()).getText().toString());
    }
}
