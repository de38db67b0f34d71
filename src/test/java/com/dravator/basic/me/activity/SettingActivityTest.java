/*
 * Loads the site's app template from the StubServer data folder, stores it for the current version
 * and sets it as the live theme. It then turns the wi-fi only switch on in one settings screen and
 * checks it is on in a newly built one.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.me.R;
import com.dravator.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A switch turned on in the settings is on again the next time the settings open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingActivityTest {

    @Test
    public void wifiOnlySwitchIsRemembered() throws Exception {
        // The site's app template from the backend stand-in, as the app keeps the last one.
        Application app = RuntimeEnvironment.getApplication();
        String template = new String(Files.readAllBytes(Paths.get(StubServer.DEFAULT_DATA_DIR, "apptpl.json")), StandardCharsets.UTF_8);
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        // The same text is both stored under APP_THEME_LAST with the current version code and
        // parsed into AppThemeInstance, so the saved and in-memory themes agree.
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, template);
        AppThemeInstance.getInstance().setAppTheme(JsonParser.fromJson(template, AppTheme.class));
        // As BasicApplication.initArouter does.
        RouteIndex.register();
        ARouter.init(app);

        SettingActivity first = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MyToggleButton wifi = first.findViewById(R.id.btn_wifi_switch);
        // The switch must start off, so the later on state can only come from the click.
        assertFalse(wifi.isChecked());
        wifi.performClick();

        // A new activity is built rather than recreated, so the checked state can only come from
        // what was stored.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((MyToggleButton) again.findViewById(R.id.btn_wifi_switch)).isChecked());
    }
}
