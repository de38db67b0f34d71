/*
 * Starts SubstationActivity with channelCode hill while rule.server answers the channel request
 * with a 500. The test then expects the activity's EmptyLayout to reach EmptyLayout.NODATA.
 */
package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.SubstationActivity;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SubstationFragmentTest {

    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /** A failed channel list shows the no-data state instead of a blank page. */
    @Test
    public void aFailedChannelListShowsNoData() throws Exception {
        rule.server.enqueue(new MockResponse().setResponseCode(500));
        rule.routes();
        // The activity is built from an explicit Intent, so its channelCode extra is already
        // present when setup() runs onCreate.
        SubstationActivity station = Robolectric.buildActivity(SubstationActivity.class,
                new Intent(rule.app, SubstationActivity.class).putExtra("channelCode", "hill")).setup().get();

        EmptyLayout empty = station.findViewById(R.id.empty_layout);
        // The wait compares with the NODATA constant, and the assertion below repeats the same
        // check.
        rule.await(() -> empty.getErrorState() == EmptyLayout.NODATA);
        assertEquals(EmptyLayout.NODATA, empty.getErrorState());
    }
}
