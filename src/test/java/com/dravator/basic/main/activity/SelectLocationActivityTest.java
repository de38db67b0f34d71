/*
 * Starts SelectLocationActivity for a parent channel with sub-places shown and xc as the current
 * place, and lets the mock server answer its request with two places. It then taps the first row
 * and checks that a ChangeChannel event for dc was posted and that the activity is finishing. The
 * server reply, the expected item count and the tap position are tied together: the reply lists dc
 * then xc, so position 0 is dc.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.main.R;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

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

/** A (location switch): the places under a channel are listed with the current one marked; a tap switches to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SelectLocationActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    private final List<ChannelBean> switched = new ArrayList<>();

    @Subscribe
    public void onChange(ChangeChannel event) {
        switched.add(event.getChannelBean());
    }

    private static ChannelBean channel(String alias) {
        ChannelBean bean = new ChannelBean();
        bean.setAlias(alias);
        return bean;
    }

    @Test
    public void placesAreListedAndATapSwitches() throws Exception {
        // Every request gets the same body whatever its path, so the listed places do not depend
        // on which endpoint the screen calls.
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"status\":200,\"version\":1,\"list\":["
                        + "{\"id\":\"1\",\"name\":\"东城\",\"alias\":\"dc\"},{\"id\":\"2\",\"name\":\"西城\",\"alias\":\"xc\"}]}");
            }
        });
        ChannelBean parent = channel("city");
        parent.setIsShowSub(1);
        Intent intent = new Intent(rule.app, SelectLocationActivity.class)
                .putExtra("channel", parent).putExtra("current_channel", channel("xc"));
        SelectLocationActivity activity = Robolectric.buildActivity(SelectLocationActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.rec_channel);
        // The places arrive asynchronously; the assertion after the wait fails the test if the
        // count never reaches 2.
        rule.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Registered after the load and unregistered in finally, so only the tap's event is
        // collected and this instance never stays on the default bus.
        EventBus.getDefault().register(this);
        try {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            // Position 0 is dc, not the current xc, so the posted alias shows the tapped row was
            // sent rather than the current one.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("dc", switched.get(0).getAlias());
        assertTrue(activity.isFinishing());
    }
}
