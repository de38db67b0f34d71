package com.dravator.basic.core.widget.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** An audio item played from a list opens the small floating player with its title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class FloatAudioPlayerTest extends AudioPlayerHost {

    @Test
    public void playingAnAudioItemShowsTheFloatPlayerWithItsTitle() throws Exception {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Host host = controller.setup().get();
        List<NewsItemBean> items = new ArrayList<>();
        items.add(JsonParser.fromJson("{\"id\":\"au1\",\"title\":\"早间新闻\",\"contentType\":5,\"articleBean\":{\"id\":\"au1\","
                + "\"title\":\"早间新闻\",\"audioUrl\":\"https://media.example/au1.mp3\"}}", NewsItemBean.class));
        // as the news list's audio item does on a tap of its play icon, with no player yet
        VideoManager.getInstance().setAudioPlayer(null);
        VideoManager.getInstance().playAudioList(host, "c1", host.hashCode(), items, 0);

        ListAudioPlayer player = VideoManager.getInstance().getAudioPlayer();
        // the float window is shown 100 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // the float view holding the player is shown in the activity's window
        assertSame(host.getWindow().getDecorView(), player.getRootView());
        assertEquals("早间新闻", player.getTitleTextView().getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.audio_bottom).getVisibility());
        controller.pause().stop().destroy();
    }
}
