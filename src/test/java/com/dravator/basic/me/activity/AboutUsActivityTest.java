/*
 * Checks that the about-us row in SettingActivity starts AboutUsActivity, and that this screen
 * shows a fixed label followed by the app's version name. Robolectric records started activities
 * without launching them, so the test reads the recorded intent and builds the next activity from
 * it.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.me.R;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** "About us" in the settings opens the about screen, which shows the running version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AboutUsActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void opensFromSettings() throws Exception {
        rule.routes();

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_about_us).performClick();
        // Idling the main looper runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(rule.app).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());

        // The about screen is built from the recorded intent, so any extras the settings screen
        // passed reach it.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        // The expected text is the label, a space, and the version name read through
        // AppContextUtils for the same application.
        assertEquals("版本 " + AppContextUtils.getVersionName(rule.app), ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
