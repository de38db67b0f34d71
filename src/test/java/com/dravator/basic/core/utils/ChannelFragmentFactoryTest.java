package com.dravator.basic.core.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.dao.model.response.ChannelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelFragmentFactoryTest {

    /** A channel type the app has no page for gets a placeholder page that names the type. */
    @Test
    public void unsupportedSourceTypeGetsANamedPlaceholder() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChannelBean channel = new ChannelBean();
        channel.setSourceType("showlive");

        Fragment page = ChannelFragmentFactory.createFragment(host, channel);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals("unsupport showlive", ((TextView) page.getView()).getText().toString());
    }
}
