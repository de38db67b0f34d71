/*
 * Launches O2OClientActivity with a page address under KEY_O2O_URL and checks that the web view at
 * the front of frame_layout loads that address with setTheme=0 added as a query parameter.
 */
package com.dravator.basic.core.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.web.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Points mall / O2O client: the page handed over under KEY_O2O_URL opens in the client's web view. */
@RunWith(RobolectricTestRunner.class)
public class O2OClientActivityTest {
    @Test
    public void theShopPageOpensInTheWebView() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), O2OClientActivity.class)
                .putExtra("KEY_O2O_URL", "https://portal.example/html/mall.html");
        O2OClientActivity activity = Robolectric.buildActivity(O2OClientActivity.class, intent).setup().get();

        FrameLayout frame = activity.findViewById(R.id.frame_layout);
        // The frame's first child is cast to X5WebView, so the web view must be the first view the
        // activity adds there.
        assertEquals("https://portal.example/html/mall.html?setTheme=0", ((X5WebView) frame.getChildAt(0)).getUrl());
    }
}
