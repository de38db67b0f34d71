/*
 * Hands SelectChannelActivity two channels through the "channel" extra, taps the row showing 本地,
 * and checks that a ChannelSelectEvent carrying that channel reached the test's subscriber and
 * that the activity is finishing. The test instance is itself the EventBus subscriber and fills
 * picked while registered, so the assertions read only what the tap posted.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.main.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A (channel selection): the handed-over channels are listed; the tapped one is sent back and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SelectChannelActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /**
     * Filled by onSelect; if nothing is posted it stays empty and picked.get(0) throws rather than
     * the name assertion failing.
     */
    private final List<ChannelBean> picked = new ArrayList<>();

    @Subscribe
    public void onSelect(ChannelSelectEvent event) {
        picked.add(event.getChannelBean());
    }

    @Test
    public void tappedChannelIsSentBack() {
        ArrayList<ChannelBean> channels = new ArrayList<>();
        for (String name : new String[]{"要闻", "本地"}) {
            ChannelBean bean = new ChannelBean();
            bean.setName(name);
            channels.add(bean);
        }
        Intent intent = new Intent(rule.app, SelectChannelActivity.class).putParcelableArrayListExtra("channel", channels);
        SelectChannelActivity activity = Robolectric.buildActivity(SelectChannelActivity.class, intent).setup().get();
        // Registered only after setup, so only events from the tap below are collected;
        // unregistering in finally keeps this instance off the default bus for later tests even
        // when a lookup throws.
        EventBus.getDefault().register(this);
        try {
            RecyclerView list = activity.findViewById(R.id.rec_channel);
            // measure(0, 0) passes unspecified specs; the fixed 480 by 800 layout then binds the
            // rows so they can be found by text rather than by an adapter position offset by the
            // header.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            // the list's adapter wraps the channel adapter between its header and footer
            ArrayList<View> hits = new ArrayList<>();
            list.findViewsWithText(hits, "本地", View.FIND_VIEWS_WITH_TEXT);
            ((View) list.findContainingItemView(hits.get(0))).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("本地", picked.get(0).getName());
        assertTrue(activity.isFinishing());
    }
}
