/*
 * Starts a local StubServer, opens the push list, waits until at least two messages are listed and
 * clicks the first, expecting PushDetailActivity to start. The router's context is set to this
 * test's application by reflection before the screen is built. find walks the window's views to
 * get the list by type rather than by id. tearDown stops the server and clears the host property.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.stub.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Push messages: a text message (type "1") opens its detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PushListActivityTest {

    private final StubServer server = new StubServer();

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void aTextMessageOpensItsDetail() throws Exception {
        // The host property is set before any screen is built, so its requests go to this server's
        // port.
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, "{}");
        RouteIndex.register();
        ARouter.init(app);
        // the router is a singleton made with the first test's application: it starts screens from this one
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);

        PushListActivity screen = Robolectric.buildActivity(PushListActivity.class).setup().get();
        RecyclerView list = find(screen.getWindow().getDecorView());
        // Waits up to 50 rounds of 100 ms, about 5 seconds, idling the main looper each round. It
        // stops early once the adapter exists and holds at least two items.
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The screen's click handler is called directly with a null view, so only the adapter and
        // position 0 pick the message.
        screen.onItemClick(adapter, null, 0);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PushDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * Depth-first search that checks the view itself, then its children in order, returning the
     * first RecyclerView found or null if there is none.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
