/*
 * Starts the app's main screen against a stub backend and checks that exactly one priralorInit
 * request goes out, with the manifest access id. When the server refuses, no licence string is
 * saved in preferences. Singletons from earlier tests are pointed at this test's application by
 * reflection before the screen starts.
 */
package net.dravator.priralor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.StartDriver;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.stub.server.StubServer;
import com.dravator.xinhuasdk.utils.SpUtils;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen starts the SDK with the manifest's credentials; the licence server refuses and no licence is kept. */
@RunWith(RobolectricTestRunner.class)
public class PriraLorStartTest {
    private final StubServer server = new StubServer();

    @After
    public void tearDown() {
        server.stop();
        // Clears the backend property so later tests do not send requests to this stopped server.
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void theStartAsksForTheLicenceAndKeepsNoneWhenRefused() throws Exception {
        // The value start(0) returns is used as the port in the backend URL.
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
        // the theme and the router are singletons made with the first test's application: they read this one's
        Field themeContext = AppThemeInstance.class.getDeclaredField("mContext");
        themeContext.setAccessible(true);
        // set(null, …) writes a static field, so this replaces the context the theme singleton
        // already holds.
        themeContext.set(null, RuntimeEnvironment.getApplication());
        AppThemeInstance.getInstance().init();
        RouteIndex.register();
        ARouter.init(RuntimeEnvironment.getApplication());
        // The router keeps its context in a static field of its internal class, which is reached
        // only by name through reflection.
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        UserInfoManager.getInstance().saveUserInfo(null); // a new user: the singleton outlives earlier tests
        StartDriver.toMain();
        // Allows up to 100 settle rounds of 100 ms each, and stops once the stub has recorded a
        // priralorInit call.
        for (int i = 0; i < 100 && server.store().records("priralorInit").isEmpty(); i++) {
            StartDriver.settle(100);
        }
        // One more settle gives the refusal time to be handled before the test checks that nothing
        // was stored.
        StartDriver.settle(500);

        List<JsonObject> asked = server.store().records("priralorInit");
        assertEquals(1, asked.size());
        assertEquals("placeholder", asked.get(0).get("accessId").getAsString());
        // The licence key reads back as an empty string, which means nothing was saved under it.
        assertTrue(SpUtils.getString(RuntimeEnvironment.getApplication(), "KEY_PRIRALOR_LICENSE").isEmpty());
    }
}
