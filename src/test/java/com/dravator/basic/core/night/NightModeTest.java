/*
 * Checks that the stored night-mode setting controls a tagged overlay view in an activity's window
 * decor, running under Robolectric with the core application. A minimal BaseActivity subclass
 * supplies only a layout, so any overlay comes from the base activity's lifecycle and not from
 * screen code. The setting is turned on before the activity is built, then off before a pause and
 * resume, and the overlay is looked up by its tag after each step.
 */
package com.dravator.basic.core.night;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class NightModeTest {

    /**
     * Minimal screen with an existing layout and an empty initView2, so only the base class
     * touches the window.
     */
    public static class PlainActivity extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.pop_title_confirm;
        }

        @Override
        protected void initView2() {
        }
    }

    /** The stored setting lays the night overlay over a screen when it comes back, and lifts it again. */
    @Test
    public void storedSettingShadesAndUnshadesTheScreenOnResume() {
        NightModeSettings.setNightModeEnabled(RuntimeEnvironment.getApplication(), true);
        // setup() runs create through resume, so the setting has to be stored before this call for
        // the overlay to be there on the first resume.
        ActivityController<PlainActivity> controller = Robolectric.buildActivity(PlainActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        assertNotNull(decor.findViewWithTag(NightModeLifecycleCallbacks.NIGHT_MODE_TAG));

        NightModeSettings.setNightModeEnabled(RuntimeEnvironment.getApplication(), false);
        // The change is checked after a pause and resume, the point at which the overlay is
        // expected to be gone.
        controller.pause().resume();
        assertNull(decor.findViewWithTag(NightModeLifecycleCallbacks.NIGHT_MODE_TAG));
    }
}
