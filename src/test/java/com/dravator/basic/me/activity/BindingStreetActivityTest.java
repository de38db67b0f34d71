/*
 * Checks that BindingStreetActivity, started with a KEY_TEMPLATE extra, requests the town list for
 * that template and lists only the entries whose template matches. A theme with a site id and a
 * sign is stored and loaded first. Three towns are returned, two of them for the yw template.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.me.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Bind to a street: the town list of the screen's template is loaded and only its streets are shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BindingStreetActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void showsStreetsOfTemplate() throws Exception {
        // the screen sends every common param, so the site and sign must be known
        SpUtils.putString(rule.app, AppThemeInstance.APP_THEME_LAST, "{\"siteId\":\"s1\",\"apiSign\":\"k\",\"style\":{\"themeColor\":{\"code\":\"redcolor\"}}}");
        AppThemeInstance.getInstance().init();
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":["
                + "{\"id\":1,\"displayName\":\"东街\",\"template\":\"yw\"},"
                + "{\"id\":2,\"displayName\":\"西街\",\"template\":\"other\"},"
                + "{\"id\":3,\"displayName\":\"南街\",\"template\":\"yw\"}]}"));
        // The yw template chooses both the request path and which entries are kept.
        Intent intent = new Intent(rule.app, BindingStreetActivity.class).putExtra("KEY_TEMPLATE", "yw");
        BindingStreetActivity screen = Robolectric.buildActivity(BindingStreetActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        // The poll waits for any row at all; the exact count is checked once the request has been
        // confirmed.
        rule.await(() -> list.getAdapter().getCount() > 0);

        RecordedRequest request = rule.server.takeRequest(5, TimeUnit.SECONDS);
        // The template appears as a path segment of the request.
        assertEquals("/auxiliaryapi/yw/get/town-list", request.getRequestUrl().encodedPath());
        // Of the three towns, the two marked yw remain and the one marked other is dropped.
        assertEquals(2, list.getAdapter().getCount());
    }
}
