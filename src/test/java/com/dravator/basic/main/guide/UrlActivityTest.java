/*
 * Builds UrlActivity from an explicit intent carrying a WebBean of type 0. It expects the
 * activity's X5WebView to load the bean's URL with setTheme=0 appended as a query parameter.
 */
package com.dravator.basic.main.guide;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H5 container: the page named by the route's web bean opens in the web view, with the theme flag. */
@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {
    @Test
    public void webBeanPageLoadsWithTheThemeFlag() {
        // The extra name web_bean is the same one SecurityCenterTest passes through the /main/url
        // route; here the activity is started without a route.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UrlActivity.class)
                .putExtra("web_bean", new WebBean(0, "活动", "https://portal.example/h5/a.html"));
        UrlActivity activity = Robolectric.buildActivity(UrlActivity.class, intent).setup().get();

        X5WebView webView = activity.findViewById(R.id.webView);
        // The bean's URL has no query of its own, so the flag is appended after a ?.
        assertEquals("https://portal.example/h5/a.html?setTheme=0", webView.getUrl());
    }
}
