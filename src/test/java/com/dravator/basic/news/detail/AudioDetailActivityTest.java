/*
 * Drives the audio detail screen under Robolectric against the rule's mock server. One test opens
 * a type 5 item whose detail answer carries three praises, then taps the praise icon. Another
 * calls the list presenter's cancel-praise request directly. A third opens the screen with an
 * empty item list. The screen tests set the server's answers before building the activity, wait on
 * the rule until the views show the expected text, and end the activity through pause, stop and
 * destroy.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.presenter.news.AudioListPresenter;
import com.dravator.basic.dao.wrapper.news.AudioListWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Listen to audio news: the player shows the item's praises and a praise counts up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class AudioDetailActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void audioItemShowsItsPraisesAndAPraiseCountsUp() throws Exception {
        // Only paths ending in /getContentDetail get the detail body with praiseCount 3. The
        // praise request falls to the default status 200 answer. The returned list records every
        // path asked, in arrival order.
        List<String> paths = DetailAnswers.answer(rule,
                "/getContentDetail", "{\"status\":200,\"data\":{\"id\":\"au1\",\"title\":\"早间新闻\","
                        + "\"contentType\":5,\"praiseCount\":3,\"openPraise\":1,\"isComment\":1,"
                        + "\"audioUrl\":\"https://media.example/au1.mp3\"}}");
        // as NewsRouter opens a type 5 item on its own (AudioBean from type 1)
        NewsItemBean item = JsonParser.fromJson("{\"id\":\"au1\",\"contentType\":5,\"articleBean\":{\"id\":\"au1\","
                + "\"title\":\"早间新闻\",\"openPraise\":1}}", NewsItemBean.class);
        Intent intent = new Intent(rule.app, AudioDetailActivity.class)
                .putExtra("newsItemBean", item).putExtra("audio_connect_type", new AudioBean(1));
        ActivityController<AudioDetailActivity> controller =
                Robolectric.buildActivity(AudioDetailActivity.class, intent).setup();
        // The view is checked for null before its text is read, since the condition may run before
        // the detail answer has filled the screen.
        rule.await(() -> controller.get().findViewById(R.id.tv_audio_detail_praise) != null
                && "3".contentEquals(((TextView) controller.get().findViewById(R.id.tv_audio_detail_praise)).getText()));
        TextView praise = controller.get().findViewById(R.id.tv_audio_detail_praise);
        assertEquals("3", praise.getText().toString());

        // The tap should raise the count from 3 to 4 and send a request whose full path the
        // dispatcher records.
        controller.get().findViewById(R.id.iv_audio_praise).performClick();
        rule.await(() -> "4".contentEquals(praise.getText()));
        assertEquals("4", praise.getText().toString());
        assertTrue(paths.contains("/contentapi/api/content/addPraise"));
        controller.pause().stop().destroy();
    }

    @Test
    public void withdrawingAMediaPraiseSendsTheCancel() throws Exception {
        // This test queues a single body for the cancel request instead of going through
        // DetailAnswers.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        AddPraiseParams params = new AddPraiseParams();
        params.setContentId("m1");
        rule.keep(new AudioListPresenter(rule.app, rule.view(AudioListWrapper.View.class))).requestCancelMediaPraise(params);
        // Waits until at least one request has reached the server, so takeRequest below has a
        // request to return.
        rule.await(() -> rule.server.getRequestCount() > 0);

        assertEquals("/mpapi/api/mp/praise/delPraise", rule.server.takeRequest().getRequestUrl().encodedPath());
    }

    @Test
    public void anEmptyListOpensWithoutCrashing() throws Exception {
        // Called with no pairs, every path gets the default status 200 body.
        DetailAnswers.answer(rule);
        // The intent carries an empty NewsItemBeans list and no newsItemBean extra; the screen
        // must still be open after setup.
        Intent intent = new Intent(rule.app, AudioDetailActivity.class)
                .putParcelableArrayListExtra("NewsItemBeans", new ArrayList<NewsItemBean>());
        ActivityController<AudioDetailActivity> controller =
                Robolectric.buildActivity(AudioDetailActivity.class, intent).setup();
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
