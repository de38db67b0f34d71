/*
 * Builds PhotoDetailActivity under Robolectric with three comma-separated picture URLs and a
 * starting index, then reads the page counter. The app theme is loaded from the JSON template file
 * and ARouter is set up before the activity is built. The counter is checked once after setup and
 * again after the pager is moved in code, so the test relies on the pager's page-change handling
 * updating that same TextView.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.ViewPagerFixed;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A picture set opened as a web page's preview does (picString, photo_index) counts its pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PhotoDetailActivityTest {

    @Test
    public void opensAtTheTappedPictureAndCountsOnSwipe() throws Exception {
        // RuntimeEnvironment returns the BaseApplication named in @Config, which serves as the
        // Context for ARouter.init and for the intent.
        Application app = RuntimeEnvironment.getApplication();
        // the app template, as the start applies it from the stand-in
        AppThemeInstance.getInstance().setAppTheme(JsonParser.fromJson(
                new String(Files.readAllBytes(Paths.get("stubs/server/data/apptpl.json")), StandardCharsets.UTF_8),
                AppTheme.class));
        // as BasicApplication.initArouter does
        RouteIndex.register();
        ARouter.init(app);
        // The photo_index value is zero-based. Index 1 picks the second of the three URLs in
        // picString, and the counter shows it as "2/3".
        Intent intent = new Intent(app, PhotoDetailActivity.class)
                .putExtra("picString", "https://portal.example/img/a.png,https://portal.example/img/b.png,"
                        + "https://portal.example/img/c.png")
                .putExtra("photo_index", 1);
        PhotoDetailActivity activity = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        TextView counter = activity.findViewById(R.id.tv_num);
        assertEquals("2/3", counter.getText().toString());

        ((ViewPagerFixed) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Item 2 is the third URL, so the counter becomes "3/3". No looper idling happens between
        // setCurrentItem and this check, so the counter has to change during that call.
        assertEquals("3/3", counter.getText().toString());
    }
}
