/*
 * Hands LocalSearchActivity a list of named ChannelBeans under KEY_DATA, types a key, and taps
 * search. The test then counts what the result list's adapter holds.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The local search lists only the handed-over entries whose names hold the key, in any case. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LocalSearchActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /**
     * Only the name is set, because the search compares names and nothing else.
     */
    private static ChannelBean channel(String name) {
        ChannelBean bean = new ChannelBean();
        bean.setName(name);
        return bean;
    }

    @Test
    public void searchKeepsTheMatchingEntries() {
        ArrayList<ChannelBean> entries = new ArrayList<>();
        entries.add(channel("Bus Station"));
        entries.add(channel("Library"));
        entries.add(channel("school bus"));
        Bundle extras = new Bundle();
        // The entries go in as a parcelable list under KEY_DATA, the extra the activity is started
        // with.
        extras.putParcelableArrayList("KEY_DATA", entries);
        Intent intent = new Intent(rule.app, LocalSearchActivity.class).putExtras(extras);
        LocalSearchActivity activity = Robolectric.buildActivity(LocalSearchActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_search)).setText("BUS");
        activity.findViewById(R.id.tv_search).performClick();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter count is read straight after the tap, with no wait.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
