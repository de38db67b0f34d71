/*
 * Checks the read-aloud path of VideoManager and its ListAudioPlayer on a bare host activity.
 * Articles are built from JSON with their text in txt. The first article holds two parts separated
 * by a blank line, and each item's paramIdx records the paragraph it reached. Each test clears the
 * player, starts playVoiceList at a given index, idles the main looper so the speech callbacks
 * run, and then reads back the positions.
 */
package com.dravator.basic.core.widget.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Read aloud speaks an article paragraph by paragraph, then goes on to the next article. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class ReadAloudTest extends AudioPlayerHost {

    @Test
    public void paragraphsAreSpokenInTurnThenTheNextArticle() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<NewsItemBean> items = new ArrayList<>();
        // Two paragraphs separated by a blank line, so reading both leaves paramIdx at 1, the
        // second paragraph's index.
        items.add(JsonParser.fromJson("{\"id\":\"a1\",\"title\":\"Bridge\",\"contentType\":1,\"articleBean\":{},\"txt\":\"The bridge opens.\\n\\nTraffic returns.\"}", NewsItemBean.class));
        items.add(JsonParser.fromJson("{\"id\":\"a2\",\"title\":\"Park\",\"contentType\":1,\"articleBean\":{},\"txt\":\"The park reopens.\"}", NewsItemBean.class));
        // Starts with no player, as on a first tap, so playVoiceList sets up its own.
        VideoManager.getInstance().setAudioPlayer(null);
        VideoManager.getInstance().playVoiceList(host, host.hashCode(), items, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // the synthesizer (no audio here) finishes each text at once: both paragraphs of the
        // first article were spoken, then the second article
        assertEquals(1, items.get(0).getParamIdx());
        // Play position 1 shows the player moved on to the second article, whose single paragraph
        // leaves paramIdx at 0.
        assertEquals(1, VideoManager.getInstance().getAudioPlayer().getPlayPosition());
        assertEquals(0, items.get(1).getParamIdx());
    }

    @Test
    public void aRefreshedListKeepsTheArticleBeingRead() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<NewsItemBean> items = new ArrayList<>();
        items.add(JsonParser.fromJson("{\"id\":\"a1\",\"title\":\"Bridge\",\"contentType\":1,\"articleBean\":{},\"txt\":\"The bridge opens.\"}", NewsItemBean.class));
        items.add(JsonParser.fromJson("{\"id\":\"a2\",\"title\":\"Park\",\"contentType\":1,\"articleBean\":{},\"txt\":\"The park reopens.\"}", NewsItemBean.class));
        VideoManager.getInstance().setAudioPlayer(null);
        // Start index 1 begins reading at the second article, a2.
        VideoManager.getInstance().playVoiceList(host, host.hashCode(), items, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // the list is refreshed with a new story on top while the second article is read
        List<NewsItemBean> refreshed = new ArrayList<>();
        refreshed.add(JsonParser.fromJson("{\"id\":\"a0\",\"title\":\"Fair\",\"contentType\":1,\"articleBean\":{},\"txt\":\"The fair starts.\"}", NewsItemBean.class));
        // The old items follow the new one, so a2 moves from index 1 to index 2.
        refreshed.addAll(items);
        ListAudioPlayer player = VideoManager.getInstance().getAudioPlayer();
        player.setVoicePlayList(refreshed);
        // The current article is followed by its id, so the refresh keeps a2 and not a1, which now
        // sits at the old index 1.
        assertEquals("a2", player.getCurrentPositionId());
    }
}
