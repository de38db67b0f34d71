/*
 * Checks that the radio on-demand detail page asks the server for a programme's episodes and shows
 * and plays the first one. LogicServiceRule supplies the application and a mock web server. A
 * Dispatcher records every request in a thread-safe list and answers by path. The first test hands
 * a ProgramBean under KEY_DATA and registers both episode URLs with ShadowMediaPlayer so the
 * player can prepare them. The second test names the programme through programId and channelId
 * extras instead. Both tests then find the getVodProgramList request among the recorded ones and
 * check its programId query parameter.
 */
package com.dravator.basic.rft.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.widget.RadioDetailPlayer;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A radio programme on demand lists its episodes from the server and plays the first one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RtfRadioVodDetailActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void firstEpisodeOfTheProgrammeIsPlayed() throws Exception {
        // The play URLs point back at the mock server, so they match the data sources registered
        // with ShadowMediaPlayer below.
        String episodes = "{\"status\":200,\"total\":2,\"list\":["
                + "{\"id\":\"v1\",\"title\":\"第1期\",\"playUrl\":\"" + rule.server.url("/v1.mp3") + "\"},"
                + "{\"id\":\"v2\",\"title\":\"第2期\",\"playUrl\":\"" + rule.server.url("/v2.mp3") + "\"}]}";
        // The dispatcher runs on the server's thread while the test streams over the list, so a
        // copy-on-write list avoids concurrent modification.
        List<RecordedRequest> asked = new CopyOnWriteArrayList<>();
        // the chat tab asks the server too
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request);
                // Only episode-list requests get the two episodes; every other path, such as the
                // chat tab's, gets a bare {"status":200}.
                return new MockResponse().setBody(request.getPath().contains("getVodProgramList") ? episodes : "{\"status\":200}");
            }
        });
        // the platform player of the stand-in engine knows the two episodes
        for (String path : new String[]{"/v1.mp3", "/v2.mp3"}) {
            // MediaInfo(60000, 0) gives each episode a 60 000 ms duration and no preparation
            // delay, so preparing it completes at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(rule.server.url(path).toString()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        RouteIndex.register();
        ARouter.init(rule.app);
        ProgramBean program = new ProgramBean();
        program.setId("p5");
        // The programme goes in under KEY_DATA, and only its id p5 is set.
        Intent intent = new Intent(rule.app, RtfRadioVodDetailActivity.class).putExtra("KEY_DATA", program);
        RtfRadioVodDetailActivity activity = Robolectric.buildActivity(RtfRadioVodDetailActivity.class, intent).setup().get();

        TextView title = activity.findViewById(R.id.tv_title);
        // The title changes to the first episode only after the list response is handled, so the
        // checks below run after that point.
        rule.await(() -> "第1期".contentEquals(title.getText()));
        // findFirst().get() throws if no episode-list request was recorded, which fails the test.
        RecordedRequest request = asked.stream().filter(r -> r.getPath().contains("getVodProgramList")).findFirst().get();
        assertEquals("p5", request.getRequestUrl().queryParameter("programId"));
        assertEquals("第1期", title.getText().toString());
        RadioDetailPlayer player = activity.findViewById(R.id.player);
        // The player holds the id of the episode it plays, v1 for the first list entry.
        assertEquals("v1", player.getPlayId());
    }

    /** The radio page's programme rows hand programId and channelId, not KEY_DATA. */
    @Test
    public void programmeNamedByExtrasListsItsEpisodes() throws Exception {
        List<RecordedRequest> asked = new CopyOnWriteArrayList<>();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request);
                // An empty list is enough here, because only the request's parameters are checked.
                return new MockResponse().setBody("{\"status\":200,\"list\":[]}");
            }
        });
        RouteIndex.register();
        ARouter.init(rule.app);
        // No KEY_DATA is given, so the programme id can only come from the programId extra.
        Intent intent = new Intent(rule.app, RtfRadioVodDetailActivity.class).putExtra("programId", "r1").putExtra("channelId", "fm1");
        Robolectric.buildActivity(RtfRadioVodDetailActivity.class, intent).setup();

        // Other requests may arrive first, so the wait is for any recorded request whose path
        // holds getVodProgramList.
        rule.await(() -> asked.stream().anyMatch(r -> r.getPath().contains("getVodProgramList")));
        RecordedRequest request = asked.stream().filter(r -> r.getPath().contains("getVodProgramList")).findFirst().get();
        assertEquals("r1", request.getRequestUrl().queryParameter("programId"));
    }
}
