/*
 * Tests the followed-users screen, with LogicServiceRule supplying the mock server and the await
 * helper. One page holding a single user is queued, and the test waits for the row to be bound,
 * then checks the request path and the shown name. It taps the row and checks that the user page
 * is started for a result with the user's id. Feeding back the activity's cancel-attention result
 * code must then empty the list.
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
import com.dravator.basic.dao.presenter.LogicServiceRule;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import net.dravator.topics.R;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyAttentionActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    // My attention lists the users I follow; unfollowing one on the user page takes the row away.
    @Test
    public void unfollowedUserLeavesTheList() throws Exception {
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        AppThemeInstance.getInstance().setAppTheme(theme);
        // The row's id u7 is what the tap must pass on as KEY_USER_ID.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"pages\":1,\"pageNum\":1,"
                + "\"list\":[{\"id\":\"u7\",\"username\":\"台胞小林\",\"fansNum\":12}]}"));

        MyAttentionActivity activity = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        // Both the list view and a bound holder at position 0 are waited on, since the list can
        // exist before its first row is laid out.
        rule.await(() -> activity.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        assertEquals("/communityapi/api/strait/getFollowUserList",
                rule.server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().encodedPath());
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("台胞小林", name.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Moves the main looper's clock on by a second, so runnables posted with a delay after the
        // click run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getNextStartedActivityForResult gives the intent together with its request code, which
        // receiveResult below uses to route the answer back.
        Intent userPage = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UserPageActivity.class.getName(), userPage.getComponent().getClassName());
        assertEquals("u7", userPage.getStringExtra("KEY_USER_ID"));

        // The data intent is null, so the result code alone has to remove the row.
        shadowOf(activity).receiveResult(userPage, MyAttentionActivity.RESULT_CANCEL_ATTENTION_SUC, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, list.getAdapter().getItemCount());
    }
}
