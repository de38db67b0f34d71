/*
 * Puts one read item into the reading history and opens the history screen. It checks the empty
 * layout's state, presses the right title button, and checks that the state changes. It then
 * checks that both the singleton's history and the stored "history_cache" list are empty.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ReadHistory;
import com.dravator.basic.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Reading history: a read item is listed, and clear empties the list and the stored copy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HistoryActivityTest {

    @Test
    public void listsThenClears() {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, "{}");
        ARouter.init(app);
        NewsItemBean read = new NewsItemBean();
        read.setId("h1");
        // ReadHistory is a shared instance, so it is cleared before the add; otherwise items left
        // by other tests would be counted.
        ReadHistory.getInstance().clearHistory();
        ReadHistory.getInstance().addHistory(read);

        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        EmptyLayout empty = screen.findViewById(R.id.empty_view);
        // The empty layout's state is compared as raw numbers: 4 while the one item is listed,
        // then 9 after the clear.
        assertEquals(4, empty.getErrorState());
        screen.findViewById(R.id.right_btn).performClick();
        // runs the click debouncer's re-enable, which later tests' clicks need
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(9, empty.getErrorState());
        assertTrue(ReadHistory.getInstance().getHistory().isEmpty());
        // The saved list is read back from preferences under "history_cache", so the check covers
        // the stored copy and not just the singleton.
        assertTrue(SpUtils.getList(app, "history_cache", NewsItemBean.class).isEmpty());
    }
}
