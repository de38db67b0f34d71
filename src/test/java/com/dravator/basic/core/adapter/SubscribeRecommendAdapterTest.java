/*
 * Checks that the horizontal strip of SubscribeRecommendAdapter shrinks when its items are
 * replaced by a shorter list. The test loads the theme JSON into preferences and AppThemeInstance
 * and builds the adapter with three accounts. It lays out the strip wide enough to show them all,
 * then calls updateItems with one account, lays out again and expects a single child view.
 */
package com.dravator.basic.core.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The recommended accounts strip follows its list when a refresh brings fewer accounts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SubscribeRecommendAdapterTest {

    @Test
    public void refreshWithFewerAccountsShowsOnlyThose() throws Exception {
        // This is the same theme setup as themedActivity in the news adapter test. The path is
        // relative to the working directory.
        String theme = new String(Files.readAllBytes(Paths.get("stubs/server/data/apptpl.json")), StandardCharsets.UTF_8);
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, theme);
        AppThemeInstance.getInstance().setAppTheme(new Gson().fromJson(theme, AppTheme.class));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubscribeRecommendAdapter adapter = new SubscribeRecommendAdapter(activity, accounts(3));
        RecyclerView strip = new RecyclerView(activity);
        // The strip is horizontal and 4000 px wide, so every account fits and the child count
        // equals the item count.
        strip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        strip.setAdapter(adapter);
        layOut(strip);
        assertEquals(3, strip.getChildCount());

        adapter.updateItems(true, accounts(1));
        // A second measure and layout pass lets the RecyclerView apply the update and drop the
        // extra child views before they are counted.
        layOut(strip);

        assertEquals(1, strip.getChildCount());
    }

    private static void layOut(RecyclerView strip) {
        strip.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 4000, 600);
    }

    /**
     * Each item only wraps a SubscribeBean with a matching id and name: a count of 3 gives m0, m1
     * and m2.
     */
    private static List<NewsItemBean> accounts(int count) {
        List<NewsItemBean> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            SubscribeBean account = new Gson().fromJson("{\"id\":\"m" + i + "\",\"name\":\"account " + i + "\"}", SubscribeBean.class);
            NewsItemBean item = new NewsItemBean();
            item.setSubscribeBean(account);
            items.add(item);
        }
        return items;
    }
}
