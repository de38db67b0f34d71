/*
 * Runs LiveActivity against a dispatcher that answers the live detail, gift list, gift-reward
 * config and give-present requests, and queues the body of each give-present post. With a user
 * saved and routes registered, the test waits for the gift list and the gift button and opens the
 * panel. It lays out the first grid page, selects the first gift, presses its send view and waits
 * for a post containing presentId=P7. tearDown then clears the saved user.
 */
package com.dravator.basic.core.gift.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.news.live.LiveActivity;

import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live room's gift panel lists the gifts from the server; sending one posts its id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LiveGiftPanelTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /**
     * The user sits in the UserInfoManager singleton, so clearing it after each test keeps it out
     * of later tests.
     */
    @After
    public void tearDown() {
        UserInfoManager.getInstance().saveUserInfo(null);
    }

    @Test
    public void panelListsGiftsAndSendsTheTappedOne() throws Exception {
        // A concurrent queue, because the mock server calls the dispatcher on its own thread while
        // the test reads the queue on its thread.
        LinkedBlockingQueue<String> sent = new LinkedBlockingQueue<>();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Paths are matched by prefix or suffix because they carry query strings. Anything
                // unmatched, including the give-present post, gets a bare status 200 body.
                if (path.startsWith("/sceneapi/api/scene/live/getLiveDetail?")) {
                    return new MockResponse().setBody("{\"status\":200,\"data\":{\"id\":\"L1\",\"allTitle\":\"灯会\","
                            + "\"state\":2,\"type\":2,\"addressType\":\"0\"}}");
                }
                if (path.endsWith("/present.json")) {
                    return new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"g1\",\"presentId\":\"P7\","
                            + "\"presentName\":\"鲜花\",\"presentType\":2,\"cost\":1,\"groupCount\":1}]}");
                }
                if (path.startsWith("/sceneapi/config/queryGiftReward")) {
                    return new MockResponse().setBody("{\"status\":200,\"giftReward\":true}");
                }
                if (path.startsWith("/sceneapi/api/scene/live/givePresent")) {
                    sent.add(request.getBody().readUtf8());
                }
                return new MockResponse().setBody("{\"status\":200}");
            }
        });
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\",\"username\":\"阿明\"}", UserInfoBean.class));
        RouteIndex.register();
        ARouter.init(rule.app);
        Intent intent = new Intent(rule.app, LiveActivity.class).putExtra("contentId", "L1");
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        View giftButton = activity.findViewById(com.dravator.basic.news.R.id.iv_gift);
        // Waits until the activity has a gift list and shows the gift button, the state the tap
        // below relies on.
        rule.await(() -> activity.giftList != null && giftButton.getVisibility() == View.VISIBLE);

        // Moves the main looper clock forward one second so tasks delayed within that time run
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        giftButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The panel's first child fragment holds the ViewPager, whose first child is the
        // RecyclerView grid of the first page.
        ViewPager gifts = activity.giftPanel.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.viewPager);
        RecyclerView grid = (RecyclerView) gifts.getChildAt(0);
        // Zero specs mean UNSPECIFIED; measuring and then laying out at 1080 by 600 makes the grid
        // create and bind its rows.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 600);
        assertEquals("鲜花", ((TextView) grid.getChildAt(0).findViewById(R.id.live_id_gift_name)).getText().toString());
        grid.getChildAt(0).performClick();
        // The grid is laid out again after the selection so the row is rebound before its send
        // view is clicked.
        grid.layout(0, 0, 1080, 600);
        grid.getChildAt(0).findViewById(R.id.sendTv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        rule.await(() -> !sent.isEmpty());
        assertTrue(sent.peek(), sent.peek().contains("presentId=P7"));
    }
}
