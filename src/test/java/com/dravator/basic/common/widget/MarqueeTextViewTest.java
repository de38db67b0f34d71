/*
 * Checks that a marquee stopped before its first frame never scrolls: the view is attached to a
 * real activity, a listener counts onMarqueeStart calls, start and stop run back to back, and the
 * main looper is drained before the count is read.
 */
package com.dravator.basic.common.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarqueeTextViewTest {

    /** A marquee stopped before its first frame does not start scrolling afterwards. */
    @Test
    public void stopBeforeFirstFrameKeepsTheMarqueeStill() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        MarqueeTextView view = new MarqueeTextView(activity);
        view.setText("headline");
        activity.setContentView(view);
        // A one-element array lets the anonymous listener increment a counter held in a local
        // variable.
        int[] starts = {0};
        view.setOnMarqueeListener(new MarqueeTextView.OnMarqueeListener() {
            @Override
            public void onMarqueeStart() {
                starts[0]++;
            }

            @Override
            public void onMarqueeEnd() {
            }
        });

        view.startMarquee();
        view.stopMarquee();
        // Runs every task queued on the main looper, so any callback the view scheduled has fired
        // before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, starts[0]);
    }
}
