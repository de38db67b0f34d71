/*
 * Opens the comment list with an intent that carries no extras, pulls to refresh, and checks that
 * the activity is still open afterwards.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The comment list of a content item, opened from its detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class NewsCommentsActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void pullingToRefreshWithoutAnItemKeepsTheScreenOpen() {
        // Built with no item extra and no server answers set, so the refresh has no item to load
        // comments for.
        ActivityController<NewsCommentsActivity> controller = Robolectric.buildActivity(
                NewsCommentsActivity.class, new Intent(rule.app, NewsCommentsActivity.class)).setup();
        SmartRefreshLayout refresh = controller.get().findViewById(R.id.smart_refresh);

        refresh.autoRefresh();
        // The main looper's clock is advanced five seconds, so the refresh and any delayed work it
        // posts run before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
