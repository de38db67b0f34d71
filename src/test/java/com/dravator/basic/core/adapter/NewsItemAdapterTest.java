/*
 * Exercises NewsItemAdapter through real RecyclerView layouts. themedActivity reads the theme JSON
 * from the repository's stubs folder, stores it in preferences and AppThemeInstance, and then
 * builds a FragmentActivity. layOut measures and lays out a list so the adapter creates and binds
 * rows, and card builds minimal items. Each test appends cards and lays them out, then checks
 * which holder getHolder returns for a numeric key and card id, or what a bound row displays.
 */
package com.dravator.basic.core.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsNoPicHolder;
import com.dravator.basic.core.holder.NewsThreePicHolder;
import com.dravator.basic.core.holder.NewsThreePicL1R2Holder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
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
import java.util.Arrays;

/** A news card's content type and list pattern choose the holder that binds it in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NewsItemAdapterTest {

    @Test
    public void contentTypeAndListPatternChooseTheHolder() throws Exception {
        FragmentActivity activity = themedActivity();
        NewsItemAdapter adapter = new NewsItemAdapter(activity);
        // a picture article in three-picture pattern, and a plain article without a picture
        adapter.appendItems(Arrays.asList(card("pics", 2, 3), card("text", 1, 4)));
        // The holder lookups come after layout, once the list has bound the rows.
        layOut(activity, adapter);

        // Each holder is found by a numeric key and the card's id. The test expects key 301 for
        // the picture card and 4 for the plain card.
        assertTrue(adapter.getHolder(301, "pics") instanceof NewsThreePicL1R2Holder);
        assertTrue(adapter.getHolder(4, "text") instanceof NewsNoPicHolder);
    }

    /** In a list of pattern 111, a three-picture card shows its praise count. */
    @Test
    public void threePicCardShowsPraiseCountInPattern111List() throws Exception {
        FragmentActivity activity = themedActivity();
        NewsItemAdapter adapter = new NewsItemAdapter(activity);
        // The list type is set before the card is appended and bound.
        adapter.setListType(111);
        // a plain article in three-picture pattern with 12 praises
        NewsItemBean item = card("pics", 1, 3);
        item.setPraiseCount(12);
        adapter.appendItems(Arrays.asList(item));
        RecyclerView list = layOut(activity, adapter);

        // In this list the plain three-picture card resolves to NewsThreePicHolder under key 3,
        // not to the L1R2 holder the picture card gets in the first test.
        assertTrue(adapter.getHolder(3, "pics") instanceof NewsThreePicHolder);
        TextView praise = list.getChildAt(0).findViewById(R.id.tv_praise_count);
        assertEquals(View.VISIBLE, praise.getVisibility());
        assertEquals("12", praise.getText().toString());
    }

    /** Removing the last card drops that card's binder and keeps the other card's. */
    @Test
    public void removingTheLastCardDropsItsBinder() throws Exception {
        FragmentActivity activity = themedActivity();
        NewsItemAdapter adapter = new NewsItemAdapter(activity);
        adapter.appendItems(Arrays.asList(card("pics", 2, 3), card("text", 1, 4)));
        layOut(activity, adapter);

        // Index 1 is the text card, which was appended second.
        adapter.removeItemAt(1);

        assertEquals(1, adapter.getItemCount());
        assertNull(adapter.getHolder(4, "text"));
        assertTrue(adapter.getHolder(301, "pics") instanceof NewsThreePicL1R2Holder);
    }

    /** A subscribed account's live stream that is on air carries the live badge. */
    @Test
    public void subscribedLiveOnAirShowsTheLiveBadge() throws Exception {
        FragmentActivity activity = themedActivity();
        NewsItemAdapter adapter = new NewsItemAdapter(activity);
        // The live card's on-air state comes only from the MediaBean parsed below, where castState
        // is 1.
        NewsItemBean item = card("live", 17, 0);
        item.setMediaBean(new Gson().fromJson("{\"castState\":1,\"mediaName\":\"city tv\"}", MediaBean.class));
        adapter.appendItems(Arrays.asList(item));
        RecyclerView list = layOut(activity, adapter);

        // The badge text is compared with the live_living string resource, not with a literal.
        TextView badge = list.getChildAt(0).findViewById(R.id.tv_atlas);
        assertEquals(activity.getString(R.string.live_living), badge.getText().toString());
    }

    /** An activity under the site's theme as the stand-in server serves it, saved as the config request leaves it. */
    private static FragmentActivity themedActivity() throws Exception {
        // The relative path resolves against the working directory, so the test must run from the
        // directory that holds stubs/server/data.
        String theme = new String(Files.readAllBytes(Paths.get("stubs/server/data/apptpl.json")), StandardCharsets.UTF_8);
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putInt(app, "app_version_code", DensityUtils.getVersionCode(app));
        SpUtils.putString(app, AppThemeInstance.APP_THEME_LAST, theme);
        // The same JSON that was stored as text is also parsed into an AppTheme and set on the
        // AppThemeInstance singleton.
        AppThemeInstance.getInstance().setAppTheme(new Gson().fromJson(theme, AppTheme.class));
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** A list showing the adapter's cards, laid out 1080 px wide. */
    private static RecyclerView layOut(FragmentActivity activity, NewsItemAdapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // EXACTLY specs fix the list at 1080 by 4000 px, which is tall enough for the few cards in
        // these tests to be laid out and bound in one pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Each card gets an empty NewsArticleBean and uses its id as the title, so holders that read
     * either value find a non-null one.
     */
    private static NewsItemBean card(String id, int contentType, int listPattern) {
        NewsItemBean item = new NewsItemBean();
        item.setId(id);
        item.setContentType(contentType);
        item.setListpattern(listPattern);
        item.setTitle(id);
        item.setArticleBean(new NewsArticleBean());
        return item;
    }
}
