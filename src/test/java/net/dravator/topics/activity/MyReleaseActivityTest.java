/*
 * Tests the my-releases screen against the rule's mock server. The first test loads one post and
 * taps it. It checks that the detail intent carries the post as a parcelable, then feeds result
 * code 66 back and expects an empty list. The second test keeps a pull-to-refresh request
 * unanswered and checks that the header is still refreshing after two seconds of looper time. It
 * then answers that request and checks that the new page replaces the old one.
 */
package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.strait.PostData;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import net.dravator.topics.R;
import net.dravator.topics.adapter.PostReleaseAdapter;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyReleaseActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    // My releases list my posts; a post deleted on its detail screen leaves the list.
    @Test
    public void deletedPostLeavesTheList() throws Exception {
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        AppThemeInstance.getInstance().setAppTheme(theme);
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pages\":1,\"pageNum\":1,"
                + "\"list\":[{\"id\":\"p4\",\"content\":\"金门游记\",\"state\":1}]}"));

        MyReleaseActivity activity = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting for a bound holder, and not just an item count, also makes sure row 0 has been
        // laid out before it is clicked.
        rule.await(() -> list.findViewHolderForAdapterPosition(0) != null);

        assertEquals("/communityapi/api/strait/getPostList",
                rule.server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().encodedPath());
        TextView content = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals("金门游记", content.getText().toString());

        // The one-second idle lets any delayed click handling start the detail screen before its
        // intent is taken.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The post travels as a PostData parcelable under KEY_POST_DATA, and its id has to match
        // the tapped row.
        assertEquals("p4", detail.<PostData>getParcelableExtra("KEY_POST_DATA").getId());

        // 66: the detail screen deleted the post
        shadowOf(activity).receiveResult(detail, 66, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Nothing more is queued on the server, so the empty list comes from the row being removed
        // and not from a reload.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // A pull to refresh keeps the header refreshing until the new page has arrived.
    @Test
    public void pullToRefreshLastsUntilThePageArrives() throws Exception {
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        AppThemeInstance.getInstance().setAppTheme(theme);
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pages\":1,\"pageNum\":1,"
                + "\"list\":[{\"id\":\"p4\",\"content\":\"金门游记\",\"state\":1}]}"));
        MyReleaseActivity activity = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        rule.await(() -> list.findViewHolderForAdapterPosition(0) != null);

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // autoRefresh starts the header's refresh and the list's second request, the first being
        // the initial load.
        refresh.autoRefresh();
        // the server holds the refresh request until a response is queued
        rule.await(() -> rule.server.getRequestCount() == 2);
        // Two seconds of looper time would let any timed close of the header run; the state must
        // still be Refreshing because no page has arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.Refreshing, refresh.getState());

        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pages\":1,\"pageNum\":1,"
                + "\"list\":[{\"id\":\"p5\",\"content\":\"厦门游记\",\"state\":1}]}"));
        // Queuing the response completes the held request, and the header returns to None.
        rule.await(() -> refresh.getState() == RefreshState.None);
        // p5 at position 0 shows the refreshed page took the place of p4 and was not added after
        // it.
        assertEquals("p5", ((PostReleaseAdapter) list.getAdapter()).getItem(0).getId());
    }
}
