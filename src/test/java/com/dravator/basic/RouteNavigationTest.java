package com.dravator.basic;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A route path reaches its screen through the route index that BasicApplication (the manifest's
 * application) registers, with no dex files to scan.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteNavigationTest {

    @Test
    public void pathOpensTheRegisteredFragment() {
        Fragment page = (Fragment) ARouter.getInstance().build("/core/TestFragment")
                .withString("text", "暂无内容")
                .navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals("暂无内容", ((TextView) page.getView()).getText().toString());
    }
}
