/*
 * Moves the font-size bar to its far end on one settings screen, then checks that a newly built
 * screen previews its text at 20 sp. The current version code and an empty template are stored
 * before the first screen is built.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The text size picked on the bar is kept and previewed when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FontSizeSettingActivityTest {

    @Test
    public void largestSizeIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, "{}");

        FontSizeSettingActivity first = Robolectric.buildActivity(FontSizeSettingActivity.class).setup().get();
        View bar = first.findViewById(R.id.rangeBar);
        bar.layout(0, 0, 400, 40); // the bar has no size of its own in the layout
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP one pixel inside the right edge picks the last step. With the
        // 400-pixel layout that is x = 399, and y = 1 stays within the 40-pixel height.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() - 1, 1, 0));

        // A second activity is built, not recreated, so the size can only come from what the first
        // one stored.
        FontSizeSettingActivity again = Robolectric.buildActivity(FontSizeSettingActivity.class).setup().get();
        TextView preview = again.findViewById(R.id.tv_detail);
        // getTextSize is in pixels, so dividing by scaledDensity gives sp; 20 sp is expected
        // within 0.01.
        assertEquals(20f, preview.getTextSize() / app.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }
}
