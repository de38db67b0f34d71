package com.dravator.basic.dao.presenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;

import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

/**
 * Points the backend at a MockWebServer, gives the app a saved theme and binds presenters to the
 * real logic service. view(..) stands in for a screen and keeps the arguments of each call.
 */
public class LogicServiceRule extends ExternalResource {
    public final MockWebServer server = new MockWebServer();
    public Application app;
    private final Map<String, List<Object[]>> calls = new HashMap<>();
    // presenters hold their connection and reply stub weakly: the test keeps them, as a screen does
    private final List<Object> presenters = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        server.start();
        System.setProperty(BackendHost.PROPERTY, server.url("/").toString());
        // the fast-click guard keeps the last tap's time across tests, whose clocks start anew
        ClickUtils.reset();
        app = ApplicationProvider.getApplicationContext();
        // request params read the site id from the theme, which loads the last saved one
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, "{\"style\":{\"themeColor\":{\"code\":\"redcolor\"},\"newsList\":{},\"topNav\":{}}}");
        // the theme is a singleton made with the first test's application: it reads this one's
        Field themeContext = AppThemeInstance.class.getDeclaredField("mContext");
        themeContext.setAccessible(true);
        themeContext.set(AppThemeInstance.getInstance(), app);
        AppThemeInstance.getInstance().init();
        ALogicService service = Robolectric.buildService(ALogicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ALogicService.class), service.onBind(new Intent()));
    }

    @Override
    protected void after() {
        System.clearProperty(BackendHost.PROPERTY);
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    public <P> P keep(P presenter) {
        presenters.add(presenter);
        return presenter;
    }

    @SuppressWarnings("unchecked")
    public <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
            }
            calls.computeIfAbsent(method.getName(), k -> new ArrayList<>()).add(args);
            return null;
        });
    }

    /** The first argument of the n-th call (from 0) of the view method, waiting for it. */
    @SuppressWarnings("unchecked")
    public <T> T arg(String method, int n) throws InterruptedException {
        await(() -> calls.containsKey(method) && calls.get(method).size() > n);
        if (!calls.containsKey(method) || calls.get(method).size() <= n) {
            throw new AssertionError(method + " not called; calls: " + calls.keySet());
        }
        return (T) calls.get(method).get(n)[0];
    }

    public void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Registers the route index for ARouter, which keeps the first test's application: this test's is given to it. */
    public void routes() throws Exception {
        RouteIndex.register();
        ARouter.init(app);
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
    }
}
