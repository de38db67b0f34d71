/*
 * Checks that the VR video player fetches its article's detail from a local stub backend and shows
 * the praise count. Before each test, setup points BackendHost at the stub server through a system
 * property, loads the app theme from a JSON file, and registers the routes before initialising
 * ARouter. It then binds ALogicService so the activity's requests reach the stub server. The test
 * launches VRVideoActivity for one article and repeatedly drains the main looper until the praise
 * view reads "4" or ten seconds pass.
 */
package com.dravator.basic.news.vr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.vr.activity.VRVideoActivity;
import com.dravator.stub.server.StubServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The VR player loads its article's detail from the backend and shows the praise count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VRVideoActivityTest {

    /**
     * Each test gets its own server, because JUnit builds a new test instance for every test
     * method.
     */
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        // The port that start returns is appended to the host, so the backend address follows the
        // server's actual port.
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
        Application app = RuntimeEnvironment.getApplication();
        // the app template, as the start applies it from the stand-in
        AppThemeInstance.getInstance().setAppTheme(JsonParser.fromJson(
                new String(Files.readAllBytes(Paths.get("stubs/server/data/apptpl.json")), StandardCharsets.UTF_8),
                AppTheme.class));
        // Routes are registered before ARouter.init so the router has them from the start.
        RouteIndex.register();
        ARouter.init(app);
        // presenters send their requests to the app's request service
        ALogicService service = Robolectric.buildService(ALogicService.class).create().get();
        // With this Robolectric shadow, a bindService call for ALogicService on the application
        // receives this binder, so no real service connection is needed.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ALogicService.class),
                service.onBind(new Intent()));
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the property keeps the next test from reaching this
        // server's address.
        server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void showsThePraiseCountOfTheArticle() throws Exception {
        NewsArticleBean article = new NewsArticleBean();
        article.setId("n4");
        article.setContentType(4);
        // The article travels under the "data" extra; only its id and content type 4 are set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VRVideoActivity.class).putExtra("data", article);
        // setup() takes the activity through create, start, resume and visible, so its view tree
        // exists when the praise view is looked up.
        VRVideoActivity activity = Robolectric.buildActivity(VRVideoActivity.class, intent).setup().get();
        TextView praise = activity.findViewById(R.id.vr_praise_number);

        // The request is answered on another thread, so each pass idles the main looper to run
        // posted callbacks and then sleeps 20 ms. For example, if the reply lands after 300 ms,
        // about fifteen passes run before the text reads "4".
        long deadline = System.currentTimeMillis() + 10000;
        while (!"4".contentEquals(praise.getText()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // On a timeout, the assert reports the text the view actually holds.
        assertEquals("4", praise.getText().toString());
    }
}
