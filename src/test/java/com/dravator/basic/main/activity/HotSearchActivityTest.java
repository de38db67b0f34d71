/*
 * Starts HotSearchActivity through Robolectric with the toolType extra set to news, while the
 * rule's mock server answers the hot-word request. One test waits for two words, taps the second,
 * and reads the history stored under HISTOTY_news. The other test stores a history entry first and
 * lays the whole window out. It then checks that the records list takes space and shows that
 * entry.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.main.R;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hot words come from the server; a tapped word is searched and heads that tool's history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HotSearchActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void tappedHotWordIsSearchedAndRemembered() throws Exception {
        // The reply is a bare JSON array of two words. The adapter count of 2 awaited below
        // matches it.
        rule.server.enqueue(new MockResponse().setBody("[\"天气\",\"医保\"]"));
        // Routes are registered and ARouter initialised before the activity is built, in the same
        // order in both tests.
        RouteIndex.register();
        ARouter.init(rule.app);
        Intent intent = new Intent(rule.app, HotSearchActivity.class).putExtra("toolType", "news");
        HotSearchActivity activity = Robolectric.buildActivity(HotSearchActivity.class, intent).setup().get();

        // The first request must be for the hot-words file. takeRequest waits at most 5 seconds
        // and gives null on timeout, which then fails on getRequestUrl.
        assertEquals("/json/hotWords.json", rule.server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().encodedPath());
        RecyclerView hot = activity.findViewById(R.id.rv_hot_search);
        rule.await(() -> hot.getAdapter().getItemCount() == 2);
        // Measure and layout create the RecyclerView's children. Without them
        // findViewHolderForAdapterPosition returns null and the click below cannot happen.
        hot.measure(0, 0);
        hot.layout(0, 0, 480, 800);
        // Position 1 is the second word, so the history head checked next must be that word, not
        // the first.
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The history is read under HISTOTY_ followed by the toolType extra, at index 0.
        assertEquals("医保", SpUtils.getList(rule.app, "HISTOTY_news").get(0));
    }

    /** A saved search is listed when the page opens (its chips' list had no height of its own). */
    @Test
    public void savedSearchIsListed() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("[\"天气\"]"));
        // A one-entry history is saved before the activity starts, so the page has it when it
        // opens.
        SpUtils.putList(rule.app, "HISTOTY_news", new java.util.ArrayList<>(java.util.Collections.singletonList("医保")));
        RouteIndex.register();
        ARouter.init(rule.app);
        Intent intent = new Intent(rule.app, HotSearchActivity.class).putExtra("toolType", "news");
        HotSearchActivity activity = Robolectric.buildActivity(HotSearchActivity.class, intent).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        // Exact 480 by 800 specs lay out the whole window, so the records list is measured against
        // a real screen size.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        RecyclerView records = activity.findViewById(R.id.rv_search_records);
        // isShown alone would pass for an empty list; a positive height shows the list takes
        // space, and child 0 holds the saved search.
        assertTrue(records.isShown() && records.getHeight() > 0);
        assertEquals("医保", ((android.widget.TextView) records.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
