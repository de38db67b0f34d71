package com.dravator.basic.dao.presenter.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

/**
 * Points the backend at a MockWebServer, gives the app a saved theme and binds presenters to the
 * real logic service.
 */
class LogicServiceRule extends ExternalResource {
    final MockWebServer server = new MockWebServer();
    Application app;

    @Override
    protected void before() throws Throwable {
        server.start();
        System.setProperty(BackendHost.PROPERTY, server.url("/").toString());
        app = ApplicationProvider.getApplicationContext();
        // request params read the site id from the theme, which loads the last saved one
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, "{}");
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

    void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
