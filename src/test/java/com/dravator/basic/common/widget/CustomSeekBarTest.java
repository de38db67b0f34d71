package com.dravator.basic.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomSeekBarTest {

    /** Progress given against a max of 1000 puts the thumb halfway, not at the end of a 100 bar. */
    @Test
    public void updateProgressUsesTheGivenMax() {
        CustomSeekBar bar = new CustomSeekBar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat));
        bar.updateProgress(500, 1000, 5000, 10000);

        assertEquals(0.5f, bar.getProgress() / (float) bar.getMax(), 0.001f);
    }
}
