/*
 * Checks that CircleProgressView, built from an empty attribute set with no value text set, can be
 * measured, laid out and drawn. It renders with native graphics into a 100 by 100 bitmap, and the
 * test passes if drawing finishes without throwing.
 */
package com.dravator.basic.core.widget;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleProgressViewTest {

    /** A ring built from layout attributes draws before any value text is set. */
    @Test
    public void drawsBeforeValueTextIsSet() {
        CircleProgressView view = new CircleProgressView(RuntimeEnvironment.getApplication(),
            Robolectric.buildAttributeSet().build());
        // Exact 100-pixel specs fix the size before drawing, so the draw runs over a non-empty
        // area.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);

        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }
}
