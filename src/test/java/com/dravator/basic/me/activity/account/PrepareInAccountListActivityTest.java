/*
 * Robolectric test that loading more on PrepareInAccountListActivity does not repeat records. Two
 * CoinRecordBean records are saved through LocalDataManager before the activity is built, on a
 * fixed 360x760dp screen. The test checks the adapter holds two items, triggers load-more on the
 * refresh layout, and lets the main looper run. The count must still be two afterwards.
 */
package com.dravator.basic.me.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h760dp")
public class PrepareInAccountListActivityTest {

    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /** Pulling the saved records' list up for more keeps each record once. */
    @Test
    public void pullingTheListShowsEachRecordOnce() throws Exception {
        List<CoinRecordBean> records = new ArrayList<>();
        // Records i=1 and i=2 have coin numbers 10 and 20, and create-time strings ending in days
        // 01 and 02.
        for (int i = 1; i <= 2; i++) {
            CoinRecordBean record = new CoinRecordBean();
            record.setObjValue(2);
            record.setCoinNumber(10 * i);
            record.setCreateTime("2024-05-0" + i + " 10:00");
            records.add(record);
        }
        // Saved before buildActivity so the screen's setup already finds both records.
        new LocalDataManager(rule.app).saveOrderList(records);
        rule.routes();
        PrepareInAccountListActivity screen = Robolectric.buildActivity(PrepareInAccountListActivity.class).setup().get();
        assertEquals(2, screen.adapter.getDataCount());

        // autoLoadMore starts the load-more path. Idling the main looper for five seconds of
        // simulated time runs its delayed work before the count is read again.
        screen.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(2, screen.adapter.getDataCount());
    }
}
