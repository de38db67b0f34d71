/*
 * Builds AdDetailActivity from an ADDetailResponse parsed from JSON, with adType 3 and two
 * pictures that each have a summary. It then checks the title line as the pager moves. The title
 * reads "position/total", followed by two tabs and the summary of the picture on show.
 */
package com.dravator.basic.news.live;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Open an advert's detail: a picture advert pages through its pictures with their notes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AdDetailActivityTest {

    @Test
    public void pictureAdvertCountsItsPicturesWithTheirNotes() {
        Application app = RuntimeEnvironment.getApplication();
        RouteIndex.register();
        ARouter.init(app);
        // Both pictures carry a path and a summary. The summary is the note shown after the
        // counter.
        ADDetailResponse ad = JsonParser.fromJson("{\"adType\":3,\"imgList\":["
                + "{\"path\":\"https://media.example/ad/1.png\",\"summary\":\"新店开业\"},"
                + "{\"path\":\"https://media.example/ad/2.png\",\"summary\":\"全场八折\"}]}", ADDetailResponse.class);
        // The parsed object is passed whole under the key "ADDetailResponse".
        Intent intent = new Intent(app, AdDetailActivity.class).putExtra("ADDetailResponse", ad);
        AdDetailActivity activity = Robolectric.buildActivity(AdDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        // Page 0 is shown as "1/2", followed by two tabs and the first picture's summary.
        assertEquals("1/2\t\t新店开业", title.getText().toString());

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The assertion follows setCurrentItem(1) with no idling, so the title updates during that
        // call.
        assertEquals("2/2\t\t全场八折", title.getText().toString());
    }
}
